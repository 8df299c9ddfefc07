/*
 * Switches the device between client Wi‑Fi, a game hotspot and a joined open network, and can
 * restore the Wi‑Fi state recorded earlier. Each public request sets pendingTask, then either
 * reports at once through finishTask when the device is already in the wanted state, or sets
 * taskRunning and runs a WifiOperationTask whose blocking polling loops run off the main thread.
 * When that task ends, onPostExecute clears taskRunning and calls finishTask, which clears
 * pendingTask and passes the result to the listener. rememberWifiState should run before
 * restoreWifiState; otherwise both saved flags stay false and a restore turns the hotspot or Wi‑Fi
 * off. Hotspot calls go through WifiApCompat.
 */
package com.solrirel.game.wifi.ap;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.format.Formatter;
import android.util.Log;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.activities.CardLayoutHelper;
import com.solrirel.game.doudizhu.activities.UserPrefs;

import java.net.InetAddress;

/**
 * 机器的wifi连接管理
 *
 */
public class WifiAp {
	/**
	 * One WifiAp runs at most one background WifiOperationTask at a time and reports each public
	 * request to the listener once, via finishTask. A request made while a task runs is refused
	 * and not reported, so the running task keeps its own result.
	 */
	private Context context;
	private WifiManager wifiManager;
	private WifiApCompat apHelper;
	private WifiTaskListener listener;
	
	/**
	 * Written by rememberWifiState and read only by restoreWifiState; both start false.
	 */
	private boolean wifiWasEnabled;
	/**
	 * Recorded only when client Wi‑Fi was off; when Wi‑Fi was on it keeps its earlier value.
	 */
	private boolean apWasEnabled;
	
	/**
	 * Set before an operation task starts and cleared in onPostExecute on the main thread; while
	 * set, the public requests are refused.
	 */
	private boolean taskRunning;
	/**
	 * Non-null from the moment a request is accepted until finishTask runs, including requests
	 * that finish at once without a task.
	 */
	private WifiTask pendingTask;
	
    /**
     * Requests as reported to the listener; each is carried out by at most one WifiOperation.
     */
    public enum WifiTask {
    	TASK_RESTORE_WIFI_STATE,
    	TASK_ENABLE_DEVICE_WIFI,
    	TASK_ENABLE_AP_WIFI,
    	TASK_JOIN_WIFI,
    }
    
    /**
     * Called from finishTask after pendingTask is cleared, either synchronously from the request
     * when no work is needed or from onPostExecute on the main thread; taskRunning is false in
     * both cases, so notifyResult may start another request.
     */
    public interface WifiTaskListener {
    	void notifyResult(WifiTask task, boolean success);
    }
	
	public WifiAp(Context context) {
		this.context = context;
		this.wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		this.apHelper = new WifiApCompat(context);
	}
	
	public void setListener(WifiTaskListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Records whether client Wi‑Fi is on or enabling and, only if it is not, whether the hotspot
	 * is on, so restoreWifiState can return to that mode later.
	 */
	public void rememberWifiState() {
		CardLayoutHelper.update();
		this.wifiWasEnabled = isWifiEnabled();
		if (!wifiWasEnabled) {
			this.apWasEnabled = apHelper.isWifiApEnabled();
		}
		
		if(DebugLog.enabled) Log.d("JuneGame", "WifiAP. Remember wifi state. wifi:" + wifiWasEnabled + ", ap:" + apWasEnabled);
	}
	
	/**
	 * Picks one operation from the saved flags and the current state. Example: saved Wi‑Fi off and
	 * hotspot on, hotspot now off, gives ENABLE_AP_WIFI; saved both off with Wi‑Fi now on gives
	 * DISABLE_WIFI; nothing to change reports success at once.
	 */
	public void restoreWifiState() {
		if(DebugLog.enabled) Log.d("JuneGame", "WifiAP. Restore Wifi state start...");
		
		CardLayoutHelper.update();
		if (taskRunning) {
			return;
		}
		this.pendingTask = WifiTask.TASK_RESTORE_WIFI_STATE;
		
		if (wifiWasEnabled) {
			if (isWifiEnabled()) {
				if(DebugLog.enabled) Log.d("JuneGame", "WifiAP. Restore Wifi state. Need enable wifi, wifi is already enabled. end");
				finishTask(true);
			} else {
				startTask(WifiOperation.ENABLE_WIFI);
			}
		} else {
			// Hotspot differences are handled first; client Wi‑Fi is turned off only when the
			// hotspot already matches the saved state.
			boolean apEnabled = apHelper.isWifiApEnabled();
			if(DebugLog.enabled) Log.d("JuneGame", "WifiAP. Restore Wifi state, wifi state:" + wifiManager.getWifiState());
			
			if (apWasEnabled && !apEnabled) {
				startTask(WifiOperation.ENABLE_AP_WIFI);
			} else if (!apWasEnabled && apEnabled) {
				startTask(WifiOperation.DISABLE_AP_WIFI);
			} else if (isWifiEnabled()) {
				startTask(WifiOperation.DISABLE_WIFI);
			} else {
				finishTask(true);
			}
		}
	}
	
	/**
	 * Reports success at once if Wi‑Fi is on or enabling; otherwise the ENABLE_WIFI task first
	 * turns a running hotspot off. A call made while a task runs is ignored with no report.
	 */
	public void enableDeviceWifi() {
		if (taskRunning) {
			return;
		}
		this.pendingTask = WifiTask.TASK_ENABLE_DEVICE_WIFI;
		
		if (isWifiEnabled()) {
			finishTask(true);
		} else {
			startTask(WifiOperation.ENABLE_WIFI);	
		}
	}
	
	/**
	 * True from the moment a request is accepted until finishTask clears pendingTask.
	 */
	public boolean isTaskRunning() {
		CardLayoutHelper.update();
		return this.pendingTask != null;
	}
	
	/**
	 * Returns true when no background task was started, either because one was already running (no
	 * report follows) or because the result was already reported; false means the listener hears
	 * later. An enabled hotspot counts as ready only when its SSID has the June_ form.
	 */
	public boolean enableApWifi() {
		CardLayoutHelper.update();
		
		boolean started = false;
		
		if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enableApWifi: start");
		
		if (taskRunning) {
			return true;
		}
		this.pendingTask = WifiTask.TASK_ENABLE_AP_WIFI;
		
		// isWifiApSupported also fills WifiApCompat's method map, which getWifiApSsid in
		// isJuneGameApActive reads.
		if (!WifiApCompat.isWifiApSupported()) {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enableApWifi: device is not support");
			finishTask(false);
		} else if (apHelper.isWifiApEnabled() && isJuneGameApActive()) {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enableApWifi: ap is enabled");
			finishTask(true);
		} else {
			startTask(WifiOperation.ENABLE_AP_WIFI);
			started = true;
		}
		
		return !started;
	}
	
	/**
	 * Same return convention as enableApWifi. The quick check runs isConnectedTo, including its
	 * gateway reachability test, on the calling thread.
	 */
	public boolean joinNetwork(String ssid, String bssid) {
		CardLayoutHelper.update();
		
		boolean started = false;
		
		if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, joinNetwork: start");
		
		if (taskRunning) {
			return true;
		}
		this.pendingTask = WifiTask.TASK_JOIN_WIFI;
		
		if (isConnectedTo(ssid, bssid)) {
			finishTask(true);
		} else {
			// Started here rather than through startTask because the task needs its target network
			// set before execute.
			this.taskRunning = true;
			
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, start a " + WifiOperation.JOIN_WIFI + " task.");
			
			WifiOperationTask task = new WifiOperationTask(WifiOperation.JOIN_WIFI);
			task.setNetwork(ssid, bssid);
			task.execute(new Void[0]);
			started = true;
		}
		
		return !started;
	}
	
	/**
	 * The SSID must split on "_" into at least three parts whose first is "June" ignoring
	 * case, e.g. "June_Pixel 7_1a2b3c4d". A model name containing "_" just adds parts.
	 */
	private boolean isJuneGameApActive() {
		boolean active = false;
		String ssid = apHelper.getWifiApSsid();
		if (ssid != null) {
			// split keeps inner empty parts, so an SSID like "June__1a2b3c4d" with an empty model
			// still yields three parts.
			String[] parts = ssid.split("_");
			if (parts.length >= 3 && parts[0].equalsIgnoreCase("June")) {
				active = true;
			}
		}
		return active;
	}
	
	/**
	 * Called only after the public request has checked that no task is running.
	 */
	private void startTask(WifiOperation operation) {
		CardLayoutHelper.update();
		
		this.taskRunning = true;
		
		if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, start a " + operation + " task.");
		
		new WifiOperationTask(operation).execute(new Void[0]);
	}
	
	/**
	 * pendingTask is cleared before notifying so a listener that calls isTaskRunning or starts a
	 * new request sees no task in progress. With no listener the result is dropped.
	 */
	private void finishTask(boolean result) {
		if (DebugLog.enabled) Log.d("JuneGame", "WifiAP. Task:" + this.pendingTask + " is finished.");
		
		WifiTask finishedTask = this.pendingTask;
		this.pendingTask = null;
		
		if (listener != null) {
			listener.notifyResult(finishedTask, result);
		}
	}
	
	private boolean isWifiEnabled() {
		// ENABLING counts as enabled, so a radio that is still starting is treated as on and no
		// second enable is issued.
		return wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED || wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING; 
	}
	
	/**
	 * True only for a connected Wi‑Fi network whose SSID and BSSID match case-insensitively, with
	 * a DHCP lease giving non-zero gateway and local addresses, and a gateway that answers within
	 * 100 ms; any other case gives false.
	 */
	private boolean isConnectedTo(String ssid, String bssid) {
		boolean connected = true;
		
		ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean wifiEnabled = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
		if (!wifiEnabled) {
			connected = false;
		} else {
			WifiInfo info = wifiManager.getConnectionInfo();
			
			if (info != null) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp. Connected wifi info. bssid:" + info.getBSSID() + ",ssid:" + info.getSSID());
				
				String connectSsid = info.getSSID();
				String connectBssid = info.getBSSID();
				if (connectSsid == null || connectBssid == null) {
					return false;
				}
				// getSSID wraps named networks in double quotes, so they are removed before
				// comparing with the plain ssid argument.
				connectSsid = connectSsid.replace("\"", "");
				
				if (ssid.equalsIgnoreCase(connectSsid) && bssid.equalsIgnoreCase(connectBssid)) {
					DhcpInfo dhcp = wifiManager.getDhcpInfo();
					String gatewayIp = dhcp == null ? null : Formatter.formatIpAddress(dhcp.gateway);
					String localIp = dhcp == null ? null : Formatter.formatIpAddress(dhcp.ipAddress);
					
					if (dhcp == null || !isValidIp(gatewayIp) || !isValidIp(localIp)) {
						connected = false;
					} else {
						boolean gatewayValid = false;
						try {
							// isReachable blocks up to the 100 ms timeout; a failed lookup or I/O
							// error counts as unreachable.
							gatewayValid = InetAddress.getByName(gatewayIp).isReachable(100);
						} catch (Exception e) {
							gatewayValid = false;
							if(DebugLog.enabled) Log.d("JuneGame", "Inetaddress can't be reachable:" + e);
						}
						if (gatewayValid) {
							if(DebugLog.enabled) Log.d("JuneGame", "Receive wifi state result. dpci is valid, gateway:" + gatewayIp + ",local:" + localIp);
							connected = true;
						} else {
							connected = false;
						}
					}
				} else {
					connected = false;
				}
			} else {
				connected = false;
			}
		}
		
		return connected;
	}
	
	private boolean isValidIp(String ip) {
		return ip != null && !ip.equals("0.0.0.0");
	}
	
	/**
	 * Low-level steps a WifiOperationTask can run; runOperation dispatches on these.
	 */
	enum WifiOperation {
		ENABLE_WIFI,
		DISABLE_WIFI,
		ENABLE_AP_WIFI,
		DISABLE_AP_WIFI,
		JOIN_WIFI,
	}
	
	/**
	 * Runs one WifiOperation: doInBackground stores the outcome in result on the worker thread and
	 * onPostExecute hands it to finishTask on the main thread. Its method names match WifiAp's
	 * public ones, but calls inside the task resolve to the task's own versions.
	 */
	class WifiOperationTask extends AsyncTask<Void, Void, Void> {
		WifiOperation operation;
		boolean result;
		/**
		 * Set only for JOIN_WIFI, through setNetwork before execute.
		 */
		String ssid, bssid;
		
		public WifiOperationTask(WifiOperation operation) {
			this.operation = operation;
			this.result = false;
		}
		
		public void setNetwork(String ssid, String bssid) {
			this.ssid = ssid;
			this.bssid = bssid;
		}
		
		@Override
		protected void onPostExecute(Void v) {
			super.onPostExecute(v);
			
			// Cleared before finishTask so a request made from the listener callback is accepted.
			taskRunning = false;
			
			WifiAp.this.finishTask(result);
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			result = runOperation();
			return null;
		}
		
		/**
		 * An operation with no branch here leaves success false.
		 */
		private boolean runOperation() {
			boolean success = false;
			if (operation == WifiOperation.DISABLE_WIFI) {
				success = disableWifi();
			} else if (operation == WifiOperation.ENABLE_WIFI) {
				success = enableWifi();
			} else if (operation == WifiOperation.DISABLE_AP_WIFI) {
				success = disableApWifi();
			} else if (operation == WifiOperation.ENABLE_AP_WIFI) {
				success = enableApWifi();
			} else if (operation == WifiOperation.JOIN_WIFI) {
				success = joinWifi();
			}
			return success;
		}
		
		private boolean disableWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, disable wifi task, start.");
			
			boolean success = false;
			if (!WifiAp.this.isWifiEnabled()) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, disable wifi task, end, wifi is already disabled");
				success = true;
			} else {
				success = loopDisableWifi();
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, disable wifi task end, result:" + success);
			}
			return success;
		}
		
		private boolean enableWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable wifi task, start.");
			
			boolean success = false;
			
			if (WifiAp.this.isWifiEnabled()) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, disable wifi task, end, wifi is already enabled");
				success = true;
			} else {
					// Client Wi‑Fi is enabled only after the hotspot is fully off; a failed
					// hotspot shutdown ends the task with false without touching Wi‑Fi.
					if (apHelper.isWifiApEnabled()) {
						if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable wifi task, need disable ap wifi first.");
						if (!loopDisableApWifi()) {
							if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable wifi task end, disable ap failed.");
							return false;
						}
					}

					success = loopEnableWifi();
					
					if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable wifi task end, result:" + success);
			}			
			return success;
		}
		
		private boolean disableApWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, disable ap wifi task, start.");
			
			boolean success = false;
			if (!WifiApCompat.isWifiApSupported()) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, disable ap wifi task: device is not support");
			} else if (WifiAp.this.isWifiEnabled() || !apHelper.isWifiApEnabled()) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, disable ap wifi task, end, wifi is already enabled or ap is already disabled");
				success = true;
			} else {
				success = loopDisableApWifi();
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, disable ap wifi task end, result:" + success);
			}
			return success;
		}
		
		private boolean enableApWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable ap wifi task, start.");
			
			boolean success = false;
			if (!WifiApCompat.isWifiApSupported()) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable ap wifi task: device is not support");
			} else if (apHelper.isWifiApEnabled()) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable ap wifi task, end, ap wifi is already enabled");
				success = true;
			} else {
				// Client Wi‑Fi must reach DISABLED before the hotspot is started; if that fails
				// the task returns false.
				if (WifiAp.this.isWifiEnabled()) {
					if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable ap wifi task, need disable wifi first.");
					if (!loopDisableWifi()) {
						if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable ap wifi task end, disable wifi failed.");
						return success;
					}
				}
	
				success = loopEnableApWifi();
				
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, enable ap wifi task end, result:" + success);
			}
			return success;
		}
		
		private boolean joinWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, join wifi task, start.");
			
			// A radio that is still enabling counts as enabled here, so the wait for ENABLED is
			// skipped in that case.
			if (!WifiAp.this.isWifiEnabled()) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, join wifi task, need to enable wifi first.");
				if (!loopEnableWifi()) {
					if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, join wifi task end, enable wifi failed.");
					return false;
				}
			}

			boolean success = loopJoinWifi();
			
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, join wifi task end, result:" + success);
			
			return success;
		}
		
		private boolean loopEnableWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopEnableWifi, start...");
			
			boolean result = true;
			
			// The return value of setWifiEnabled is ignored; the state is polled every 100 ms for
			// up to 300 counted sleeps, about 30 s, and only the final state decides the result.
			wifiManager.setWifiEnabled(true);
			
			// an interrupted sleep does not count as a waiting step
			for (int i = 300; i > 0 && wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED; ) {
				try {
					Thread.sleep(100L);
					i--;
				} catch (Exception e) {
				}
			}
			
			if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopEnableWifi, end, failed");
				result = false;
			} else {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopEnableWifi, end, success");
			}
			
			return result;
		}
		
		private boolean loopDisableWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopDisableWifi, start...");
			
			boolean result = false;
			wifiManager.setWifiEnabled(false);
			// Same 300-step, 100 ms poll as loopEnableWifi, waiting for DISABLED.
			for (int i = 300; i > 0 && wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED; ) {
				try {
					Thread.sleep(100L);
					i--;
				} catch (Exception e) {
				}
			}
			if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopDisableWifi, end, failed");
			} else {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopDisableWifi, end, success");
				result = true;
			}
			return result;
		}
		
		private boolean loopEnableApWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopEnableApWifi, start......");
			
			WifiConfiguration config = new WifiConfiguration();
			// SSID is "June_" + model with non-ASCII characters removed + "_" + first 8 UUID
			// characters, e.g. model "Pixel 7" and UUID "1a2b3c4d..." give "June_Pixel
			// 7_1a2b3c4d", the form isJuneGameApActive accepts. The UUID must have at least 8
			// characters.
			String modelSSID = Build.MODEL;
			if (modelSSID == null || modelSSID.length() == 0) {
				modelSSID = "PhoneGame";
			}
			modelSSID = modelSSID.replaceAll("[^\\x00-\\x7F]", "");
			String deviceId = UserPrefs.getUserUuid(context).substring(0, 8);
			modelSSID = "June_" + modelSSID + "_" + deviceId;
			config.SSID = modelSSID;
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			
			apHelper.setWifiApEnabled(config, true);
			
			// Sleeps before each check; stops on ENABLED, on FAILED or -1 (the reflective call
			// failed), or after 300 counted sleeps, about 30 s.
			for (int i = 300; i > 0; ) {
				try {
					Thread.sleep(100L);
					i--;
				} catch (Exception e) {
				}
				
				// The state is read before comparing because getWifiApState may switch the STATE_
				// constants to the 10-based set, and the comparisons below must use the switched
				// values.
				int state = apHelper.getWifiApState();
				if (state == WifiApCompat.STATE_ENABLED) {
					if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopEnableApWifi, end, success");
					return true;
				} else if (state == WifiApCompat.STATE_FAILED || state == -1) {
					if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopEnableApWifi, end, failed, state:" + state);
					return false;
				}
			}
			
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopEnableApWifi, end, failed, time out");
			
			return false;
		}
		
		/**
		 * The config sent with the disable request is named "JuneGame_" + player name + "_" + 4 UUID
		 * chars, e.g. "JuneGame_Player_1a2b".
		 */
		private boolean loopDisableApWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopDisableApWifi, start...");
			
			WifiConfiguration config = new WifiConfiguration();
			String name = UserPrefs.getPlayerName(context);
			// The UUID must have at least 4 characters.
			String deviceId = UserPrefs.getUserUuid(context).substring(0, 4);
			name = "JuneGame" + "_" + name + "_" + deviceId;
			config.SSID = name;
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			
			apHelper.setWifiApEnabled(config, false);
			
			// Same polling as loopEnableApWifi, succeeding on DISABLED instead of ENABLED.
			for (int i = 300; i > 0; ) {
				try {
					Thread.sleep(100L);
					i--;
				} catch (Exception e) {
				}
				
				int state = apHelper.getWifiApState();
				if (state == WifiApCompat.STATE_DISABLED) {
					if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopDisableApWifi, end, success");
					return true;
				} else if (state == WifiApCompat.STATE_FAILED || state == -1) {
					if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopDisableApWifi, end, failed, state:" + state);
					return false;
				}
			}
			
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopDisableApWifi, end, failed, time out");
			
			return false;
		}
		
		private boolean loopJoinWifi() {
			if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopJoinWifi, start...");
			
			WifiConfiguration config = new WifiConfiguration();
			// A plain network name must be wrapped in double quotes in WifiConfiguration.SSID;
			// KeyMgmt.NONE matches the open hotspot.
			config.SSID = "\"" + ssid + "\"";
			config.BSSID = bssid;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			
			// addNetwork returns -1 on failure, and the task then fails without waiting.
			int networkId = wifiManager.addNetwork(config);
			if (networkId != -1) {
				wifiManager.enableNetwork(networkId, true);
				// Up to 100 counted sleeps of 100 ms, about 10 s plus the time each isConnectedTo
				// reachability check takes.
				for (int i = 100; i > 0; ) {
					try {
						Thread.sleep(100L);
						i--;
					} catch (Exception e) {
					}
					
					if (WifiAp.this.isConnectedTo(ssid, bssid)) {
						if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopJoinWifi, end, successs.");
						return true;
					}
				}
				
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopJoinWifi, end, failed, time out");
				return false;
			} else {
				if (DebugLog.enabled) Log.d("JuneGame", "WifiAp, loopJoinWifi, addNetwork failed, end.");
				return false;
			}
		}
	}
}
