/*
 * Walks every network interface and each of its addresses in the order the system lists them. It
 * returns the first non-loopback address of the requested family as text, or "" when none matches
 * or enumeration fails; a null enumeration makes Collections.list throw NullPointerException,
 * which ends the same way.
 */
package com.bellenor.obdenia.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

public class NetworkUtils {

    /**
     * The first non-loopback address of the device's network interfaces (IPv4 or IPv6 as asked),
     * "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    String sAddr = addr.getHostAddress();
                    if (sAddr == null) continue;
                    // The family is read from the text alone: IPv6 text always holds ':' and
                    // dotted IPv4 text never does.
                    boolean isIPv4 = sAddr.indexOf(':') < 0;
                    if (useIPv4 && isIPv4) return sAddr;
                    if (!useIPv4 && !isIPv4) {
                        int delim = sAddr.indexOf('%');
                        // Drops the zone suffix, so "fe80::1%wlan0" becomes "FE80::1".
                        return (delim < 0 ? sAddr : sAddr.substring(0, delim)).toUpperCase(Locale.ROOT);
                    }
                }
            }
        } catch (SocketException | NullPointerException ignored) {
        }
        return "";
    }
}
