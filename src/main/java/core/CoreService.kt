package core

import com.lyft.kronos.KronosClock

/**
 * Starts the app-wide services that run in the background: the NTP clock sync that the token
 * expiry checks read.
 */
class CoreService(private val kronosClock: KronosClock) {
    /**
     * Sync runs in the background, so this returns without waiting for it.
     */
    fun initialize() {
        kronosClock.syncInBackground()
    }
}
