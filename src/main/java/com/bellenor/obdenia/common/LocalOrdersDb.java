/*
 * Keeps orders in a map keyed by order id and mirrors it to the file OrdersDb.obj. Synchronized
 * methods change the map and then start an asynchronous write through fileObjsCallback, which also
 * refills the map when the constructor loads the file. Callers get sorted snapshots from
 * generateOrderInfos rather than the map itself.
 */
package com.bellenor.obdenia.common;

import static com.bellenor.obdenia.lib.utils.FileUtils.readObjsFromFile;
import static com.bellenor.obdenia.lib.utils.FileUtils.writeObjsToFileAsync;

import android.content.Context;
import android.util.Log;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.utils.FileUtils.FileObjsCallback;
import com.bellenor.obdenia.lib.utils.FileUtils.FileObjsStaticInfo;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class LocalOrdersDb {


    private final Context context;
    private final FileObjsStaticInfo info = new FileObjsStaticInfo(getLock(), "OrdersDb.obj", 3, false);

    private final HashMap<String, OrderInfo> orderInfos = new HashMap<String, OrderInfo>();

    public LocalOrdersDb(GlobalContext gct) {
        this.context = gct.getAndroidContext();
        readObjsFromFile(context, info, fileObjsCallback);
    }

    private void flushAsync() {
        writeObjsToFileAsync(context, info, fileObjsCallback);
    }

    public synchronized ImmutableList<OrderInfo> generateOrderInfos(boolean recentFirst) {
        ArrayList<OrderInfo> sorted = new ArrayList<OrderInfo>(orderInfos.values());
        if (recentFirst) {
            // Order comes from OrderInfo's natural ordering; recentFirst just reverses it.
            Collections.sort(sorted, Collections.reverseOrder());
        } else {
            Collections.sort(sorted);
        }
        return ImmutableList.copyOf(sorted);
    }

    public synchronized void add(OrderInfo orderInfo) {
        // An order whose id is already stored replaces the stored one.
        orderInfos.put(orderInfo.getOrderId(), orderInfo);
        flushAsync();
    }

    public synchronized void clear() {
        orderInfos.clear();
        flushAsync();
    }

    private final FileObjsCallback fileObjsCallback = new FileObjsCallback() {

        @Override
        public void setDefaults() {
            orderInfos.clear();
        }

        @Override
        public void readObjects(ApiDataInput d) {
            orderInfos.clear();
            // Expects a count followed by that many orders; if an id repeats, the last one read
            // wins.
            int count = d.readInt();
            for (int i = 0; i < count; i++) {
                OrderInfo orderInfo = d.readObject(OrderInfo.CREATOR);
                orderInfos.put(orderInfo.getOrderId(), orderInfo);
            }
        }

        @Override
        public void writeObjects(ApiDataOutput d) {
            // HashMap value order is unspecified, so the saved order carries no meaning;
            // generateOrderInfos sorts on the way out.
            d.write(orderInfos.values(), 0);
        }

    };

    public void changeStatusOfOrderWithId(String key, String status) {

        // An unknown key makes get return null, so setStatus throws; the exception is caught and
        // logged, and nothing is saved.
        try {
            OrderInfo orderInfo = orderInfos.get(key);
            orderInfo.setStatus(status);
            flushAsync();
        } catch (RuntimeException e) {
            Log.e("Error", "  while change order in OrderDb ");
        }

    }

    private Object getLock() {
        return this;
    }

}
