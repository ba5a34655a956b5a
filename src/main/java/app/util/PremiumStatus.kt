@file:JvmName("PremiumStatus")

package app.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.dataStore
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Whether the last subscription check found an active premium plan. */
val PRE_IS_PREMIUM_PLAN_KEY = booleanPreferencesKey("PRE_IS_PREMIUM_PLAN_KEY")

/** Reads the stored premium flag (blocking); false until a subscription check stored true. */
fun isProUser(): Boolean = runBlocking {
    IxveLioApplication.instance.dataStore.data.first()[PRE_IS_PREMIUM_PLAN_KEY] ?: false
}
