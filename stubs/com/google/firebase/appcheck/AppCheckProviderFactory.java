/*
 * Stand-in for Firebase App Check's provider factory interface (firebase-appcheck, not served).
 */
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public interface AppCheckProviderFactory {
    AppCheckProvider create(FirebaseApp firebaseApp);
}
