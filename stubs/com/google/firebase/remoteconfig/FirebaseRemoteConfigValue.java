/*
 * Stand-in for Firebase Remote Config's value type (firebase-config, not served): one value of
 * FirebaseRemoteConfig.getAll(), here always an in-app default.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
