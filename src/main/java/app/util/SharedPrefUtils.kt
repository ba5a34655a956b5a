package app.util

import android.content.Context
import android.content.SharedPreferences
import ixvelio.app.remove.IxveLioApplication

/** The app's "snap_edit" preferences. */
object SharedPrefUtils {
    @JvmField
    val instance: SharedPrefUtils = this

    fun getApplication(): Context = IxveLioApplication.instance

    /**
     * Looked up on every read; Android returns the same instance per name within a process.
     */
    val preferences: SharedPreferences
        get() = getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /** Set once the backend accepted this device's registration. */
    val isDeviceRegistered: Boolean
        get() = preferences.getBoolean("REGISTERED_DEVICE_TOKEN", false)

    /**
     * Null, not an empty string, when the key is absent.
     */
    fun getString(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

    fun getString2(context: Context, key: String): String? =
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString(key, null)

    /**
     * 0 when the key is absent.
     */
    fun getLong2(context: Context, key: String): Long =
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong(key, 0L)

    fun putString2(context: Context, key: String, value: String?) {
        // apply makes the value readable at once and writes it to disk in the background.
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun putLong2(context: Context, key: String, value: Long) {
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    /** Whether a subscription check ever found a paid plan (its title is kept). */
    fun previouslyPaid(): Boolean = !preferences.getString("SUBSCRIPTION_TYPE", null).isNullOrEmpty()

    /** The plan stored by the last subscription check, its kind read from the plan's title. */
    fun getSubscriptionType(): util.StoredSubscription {
        // A missing title reads as empty and gives UNDEFINED, as does a title with none of the
        // words.
        val title = preferences.getString("SUBSCRIPTION_TYPE", null) ?: ""
        val lower = title.lowercase()
        // First match wins: "Yearly" is ANNUALLY, "Monthly" MONTHLY, "Lifetime" ONE_TIME; "one"
        // also matches inside longer words.
        val type = when {
            title.isEmpty() -> util.SubscriptionType.UNDEFINED
            "year" in lower || "annual" in lower -> util.SubscriptionType.ANNUALLY
            "month" in lower -> util.SubscriptionType.MONTHLY
            "life" in lower || "one" in lower -> util.SubscriptionType.ONE_TIME
            else -> util.SubscriptionType.UNDEFINED
        }
        return util.StoredSubscription(title, type)
    }
}
