/*
 * Holds a wake lock and two flags. updateWakeLock acquires the lock when isEnabled and isActive
 * are both true, and releases it otherwise. Callers set wakeLock and the flags directly, then call
 * updateWakeLock to apply them.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHolder {
    public boolean isActive;
    public boolean isEnabled;
    public final PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context) {
        this.powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    @SuppressLint({"WakelockTimeout"})
    public final void updateWakeLock() {
        PowerManager.WakeLock wakeLock = this.wakeLock;
        // With no lock assigned yet the call does nothing, so earlier flag changes take effect
        // only on a later call.
        if (wakeLock == null) {
            return;
        }
        if (this.isEnabled && this.isActive) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }
}
