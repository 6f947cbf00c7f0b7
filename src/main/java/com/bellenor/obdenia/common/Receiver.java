/*
 * Reads a ".referrer" extra from the broadcast, URL-decodes it, and takes its partner and
 * marker_id values. They are written as "partner;markerId" into the app-private file ".referrer".
 * Without the extra, or if decoding fails, referrer stays null and no file is written.
 */
package com.bellenor.obdenia.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Receiver extends BroadcastReceiver { 
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = null;

        try {        		
    		try {
    			if (intent.getExtras() != null && intent.getExtras().containsKey(".referrer")) {
    				referrer = URLDecoder.decode(intent.getExtras().getString(".referrer"), "UTF-8");
    			}
    		} catch (UnsupportedEncodingException e) {
    			Log.e("Referrer receiver", "Could not decode referrer query");
    		}
        } catch (Exception e) {
        	e.printStackTrace();
        }
		
    	if(referrer != null) {    		
    		// Example: "partner=abc&marker_id=7" gives partner "abc" and markerId "7", and the
    		// file holds "abc;7". Missing parameters stay "".
    		String[] extraParams = referrer.split("&");
    		String partner = "";
    		String markerId = "";
    		for(String param : extraParams) {	
    			// A parameter with no value after "=" is skipped like any other unknown part.
    			if(param.split("=").length < 2) continue;
    			// Matched by prefix, so for example "partnerX=1" also counts. A later matching
    			// parameter overwrites an earlier one.
    			if(param.startsWith("partner")){
    				// Only the part between the first and second "=" is kept.
    				partner = param.split("=")[1];
    			} else if(param.startsWith("marker_id")){
    				markerId = param.split("=")[1];
    			}
    		}
    		ReferrerInfo info = new ReferrerInfo(partner, markerId);
    		try {
    			FileOutputStream fos = context.openFileOutput(".referrer", Context.MODE_PRIVATE);
    			// getBytes uses the platform default charset.
    			byte[] infoByte = info.asString().getBytes();
    			fos.write(infoByte);
    			fos.close();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}    	
    		
    		Log.d("Referrer receiver", "Referrer is: " + referrer);
    	}
    }
}
