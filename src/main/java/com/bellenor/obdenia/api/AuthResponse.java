/*
 * Simple XML mapping of an auth response root: guest session id, error, a detal field and the
 * latest app version, each optional. @Root is strict by default, so an unmapped child element
 * fails deserialization; getError passes error through CommonUtils.getStringOrEmpty.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.utils.CommonUtils;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "root")
public class AuthResponse implements Serializable {

    @Element(required = false, name = "sid_guest")
    private String sid_guest;

    @Element(required = false, name = "error")
    private String error;

    @Element(required = false, name = "detal")
    private String detal;

    @Element(required = false, name = "app_last_version")
    private String appLastVersion;

    public String getSid_guest() {
        return sid_guest;
    }

    public String getError() {
        return CommonUtils.getStringOrEmpty(error);
    }

    public String getAppLastVersion() {
        return appLastVersion;
    }
}
