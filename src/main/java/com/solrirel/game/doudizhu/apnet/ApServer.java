/*
 * Mutable record of one discovered hotspot, and whether the last scan saw it.
 */
package com.solrirel.game.doudizhu.apnet;

public class ApServer {

    public String ssid;
    public String bssid;
    public String hostName;
    public boolean online;

}
