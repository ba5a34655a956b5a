/*
 * Stand-in for the Kotlin extension of Firebase Remote Config (firebase-config-ktx, not served):
 * `Firebase.remoteConfig` (RemoteConfigKt.getRemoteConfig(Firebase) from Java) gives the local
 * FirebaseRemoteConfig stand-in.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
