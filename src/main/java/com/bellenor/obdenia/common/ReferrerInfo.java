/*
 * Holds a partner and a marker id and joins them with ";" into the text that Receiver stores.
 */
package com.bellenor.obdenia.common;

public class ReferrerInfo {
	private final String partner;
	private final String markerId;	
	
	public ReferrerInfo (String partner, String markerId) {
		this.partner = partner;
		this.markerId = markerId;
	}
	
	public String getPartner() {
		return this.partner;
	}
	
	public String getMarkerId() {
		return this.markerId;
	}
	
	public String asString() {
		return partner + ";" + markerId;
	}
}
