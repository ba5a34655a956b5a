/*
 * Holds a Wi-Fi lock and two flags. updateWifiLock acquires wifiLock when isEnabled and isActive
 * are both true, and releases it otherwise, once callers have set those fields.
 */
package app.callbacks;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiLockHolder {
    public boolean isActive;
    public boolean isEnabled;
    public final WifiManager wifiManager;
    public WifiManager.WifiLock wifiLock;

    public WifiLockHolder(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }

    public final void updateWifiLock() {
        WifiManager.WifiLock wifiLock = this.wifiLock;
        // Does nothing until wifiLock is assigned; the flags are applied on the first call after
        // that.
        if (wifiLock == null) {
            return;
        }
        if (this.isEnabled && this.isActive) {
            wifiLock.acquire();
        } else {
            wifiLock.release();
        }
    }
}
