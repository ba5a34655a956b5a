/*
 * Stand-in for Firebase App Check's Play Integrity provider (firebase-appcheck-playintegrity, not
 * served; Play Integrity itself can't be reached). Its provider makes each token on this machine:
 * an unsigned JWT (alg "none") naming the Firebase app id, issued now and valid for one hour.
 */
package com.google.firebase.appcheck.playintegrity;

import android.util.Base64;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;

import java.nio.charset.StandardCharsets;

public final class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckProvider create(FirebaseApp firebaseApp) {
        String appId = firebaseApp.getOptions().getApplicationId();
        return () -> Tasks.forResult(makeToken(appId, System.currentTimeMillis()));
    }

    private static AppCheckToken makeToken(String appId, long nowMillis) {
        long expireMillis = nowMillis + TOKEN_LIFETIME_MILLIS;
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload = "{\"sub\":\"" + appId + "\",\"iat\":" + nowMillis / 1000
                + ",\"exp\":" + expireMillis / 1000 + "}";
        String jwt = base64Url(header) + "." + base64Url(payload) + ".";
        return new AppCheckToken() {
            @Override
            public String getToken() {
                return jwt;
            }

            @Override
            public long getExpireTimeMillis() {
                return expireMillis;
            }
        };
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
