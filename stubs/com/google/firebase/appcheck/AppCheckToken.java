/*
 * Stand-in for Firebase App Check's token type (firebase-appcheck, not served by any registry
 * here).
 */
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();

    /** Epoch milliseconds at which the token expires. */
    public abstract long getExpireTimeMillis();
}
