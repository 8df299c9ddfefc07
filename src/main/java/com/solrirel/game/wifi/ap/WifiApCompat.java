/*
 * Calls the hotspot methods of WifiManager through reflection. isWifiApSupported looks them up
 * once into apMethods and records whether WifiConfiguration has an mWifiApProfile field; the
 * instance methods read from that map, so before a successful check they return -1, null or false.
 * Hotspot state numbers live in static fields that getWifiApState may switch to a 10-based set.
 */
package com.solrirel.game.wifi.ap;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for phone's wifi manage status.
 * 
 */
class WifiApCompat {
	/**
	 * Null until the first isWifiApSupported call; after that the lookup is never repeated.
	 */
	private static Boolean apSupportCache;
	/**
	 * Set only during the first isWifiApSupported call; false before it or when the field is
	 * absent.
	 */
	private static boolean profileFieldPresent;

	/**
	 * Not final: getWifiApState replaces all five with 10 to 14 once any state of 10 or more is
	 * read, and this holds for every instance afterwards.
	 */
	public static int STATE_DISABLING = 0;
	public static int STATE_DISABLED = 1;
	public static int STATE_ENABLING = 2;
	public static int STATE_ENABLED = 3;
	public static int STATE_FAILED = 4;

	private static final Map<String, Method> apMethods = new HashMap<String, Method>();

	private final WifiManager wifiManager;

	/**
	 * getMethod throws when a method is absent, and the catch then marks the device unsupported.
	 * Synchronized so concurrent first calls do not fill the cache at the same time.
	 */
	public static final synchronized boolean isWifiApSupported() {
		boolean isSupported = false;

		if (apSupportCache != null) {
			isSupported = apSupportCache;
		} else {
			try {
				// getDeclaredField throws when the field is missing, leaving profileFieldPresent
				// false.
				profileFieldPresent = WifiConfiguration.class.getDeclaredField("mWifiApProfile") == null ? false : true;
			} catch (Exception e) {
			}
			
			try {
				Method method = WifiManager.class.getMethod("getWifiApState");
				if (method == null) {
					isSupported = false;
					apSupportCache = false;
					return false;
				}
				apSupportCache = true;
				apMethods.put("getWifiApState", method);

				method = WifiManager.class.getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
				if (method == null) {
					isSupported = false;
					apSupportCache = false;
					return false;
				}
				apSupportCache = true;
				apMethods.put("setWifiApEnabled", method);

				method = WifiManager.class.getMethod("isWifiApEnabled");
				if (method == null) {
					isSupported = false;
					apSupportCache = false;
					return false;
				}
				apSupportCache = true;
				apMethods.put("isWifiApEnabled", method);

				method = WifiManager.class.getMethod("getWifiApConfiguration");
				if (method == null) {
					isSupported = false;
					apSupportCache = false;
					return false;
				}
				apSupportCache = true;
				apMethods.put("getWifiApConfiguration", method);
							
				isSupported = apSupportCache;
			} catch (Exception ex) {
				isSupported = false;
				apSupportCache = false;
			}
		}
		
		return isSupported;
	}

	public WifiApCompat(Context context) {
		this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * isWifiApSupported runs first, which also fills the map getWifiApState uses.
	 */
	public boolean isWifiApEnabled() {
		boolean isEnabled = false;
		
		if (isWifiApSupported()) {
			int state = getWifiApState();
			isEnabled = (state == STATE_ENABLING || state == STATE_ENABLED);
		}
		
		return isEnabled;
	}

	public String getWifiApSsid() {
		String ssid = null;
		try {
			// A missing map entry or a failed call is swallowed and gives null.
			WifiConfiguration wifiConfig = (WifiConfiguration) apMethods.get("getWifiApConfiguration").invoke(wifiManager);
			if (wifiConfig != null) {
				ssid = wifiConfig.SSID;
			}
		} catch (Exception ex) {
		}
		return ssid;
	}

	public int getWifiApState() {
		// -1 means the call failed or the support check has not filled the map.
		int wifiApState = -1;
		try {
			wifiApState = (Integer) apMethods.get("getWifiApState").invoke(wifiManager);
			// some devices report the states shifted by 10
			if (wifiApState >= 10) {
				STATE_DISABLING = 10;
				STATE_DISABLED = 11;
				STATE_ENABLING = 12;
				STATE_ENABLED = 13;
				STATE_FAILED = 14;
			}
		} catch (Exception ex) {
		}
		return wifiApState;
	}

	public boolean setWifiApEnabled(WifiConfiguration wifiConfig, boolean enabled) {
		boolean success = false;
		try {
			// The profile copy is applied only when the support check found mWifiApProfile.
			if (isProfileFieldPresent()) {
				applyProfileFields(wifiConfig);
			}
			success = (Boolean) apMethods.get("setWifiApEnabled").invoke(wifiManager, wifiConfig, enabled);
		} catch (Exception ex) {
		}
		return success;
	}
	
	/**
	 * Copies SSID and BSSID into the profile and sets secureType to "open" and dhcpEnable to 1. A
	 * missing field or access error stops the copy silently, leaving the later fields unset.
	 */
	private void applyProfileFields(WifiConfiguration wifiConfig) {
		try {
			Field field = WifiConfiguration.class.getDeclaredField("mWifiApProfile");
			field.setAccessible(true);
			Object profile = field.get(wifiConfig);
			field.setAccessible(false);
			if (profile != null) {
				
				field = profile.getClass().getDeclaredField("SSID");
				field.setAccessible(true);
				field.set(profile, wifiConfig.SSID);
				field.setAccessible(false);
				
				field = profile.getClass().getDeclaredField("BSSID");
				field.setAccessible(true);
				field.set(profile, wifiConfig.BSSID);
				field.setAccessible(false);
				
				field = profile.getClass().getDeclaredField("secureType");
				field.setAccessible(true);
				field.set(profile, "open");
				field.setAccessible(false);
				
				field = profile.getClass().getDeclaredField("dhcpEnable");
				field.setAccessible(true);
				field.setInt(profile, 1);
				field.setAccessible(false);
			}
		} catch (Exception ex) {
		}
	}

	public static boolean isProfileFieldPresent() {
		return profileFieldPresent;
	}
}
