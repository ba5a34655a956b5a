@file:JvmName("PremiumStatus")

package app.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.dataStore
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** Whether the last subscription check found an active premium plan. */
val PRE_IS_PREMIUM_PLAN_KEY = booleanPreferencesKey("PRE_IS_PREMIUM_PLAN_KEY")

/** The stored premium flag as it changes; false until a subscription check stored true. */
val isProFlow: Flow<Boolean>
    get() = IxveLioApplication.instance.dataStore.data.map { it[PRE_IS_PREMIUM_PLAN_KEY] ?: false }.distinctUntilChanged()

/** Reads the stored premium flag (blocking). */
fun isProUser(): Boolean = runBlocking { isProFlow.first() }
