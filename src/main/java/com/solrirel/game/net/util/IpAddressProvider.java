/*
 * Looks up the WifiManager, takes the current connection's address as an int and formats it with
 * Formatter.formatIpAddress.
 */
package com.solrirel.game.net.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

/**
 * This device's IPv4 address on the WiFi network, in dotted form; "0.0.0.0" when there is none.
 * It serves as the lobby id and as the join player id, so both must come from here.
 */
public class IpAddressProvider {

    public String getLocalIp(Context context) {
        // Going through the application context keeps the service lookup off any shorter-lived
        // context that is passed in.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
    }
}
