/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served by any
 * registry here). Tokens come from the installed provider factory (the local Play Integrity
 * stand-in makes them on this machine); a token is reused until shortly before it expires unless a
 * refresh is forced. Nothing is sent anywhere.
 */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

public final class FirebaseAppCheck {
    private static final long REFRESH_MARGIN_MILLIS = 5 * 60 * 1000L;
    private static FirebaseAppCheck instance;

    private final FirebaseApp firebaseApp;
    private AppCheckProvider provider;
    private AppCheckToken cachedToken;

    private FirebaseAppCheck(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck(FirebaseApp.getInstance());
        }
        return instance;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        provider = factory.create(firebaseApp);
        cachedToken = null;
    }

    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (provider == null) {
            return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
        }
        AppCheckToken token = cachedToken;
        if (!forceRefresh && token != null
                && token.getExpireTimeMillis() - System.currentTimeMillis() > REFRESH_MARGIN_MILLIS) {
            return Tasks.forResult(token);
        }
        return provider.getToken().addOnSuccessListener(Runnable::run, fresh -> {
            synchronized (FirebaseAppCheck.this) {
                cachedToken = fresh;
            }
        });
    }
}
