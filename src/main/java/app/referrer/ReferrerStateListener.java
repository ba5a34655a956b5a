/*
 * Stores the install referrer in the private snap_edit preferences under REFERRER once the
 * referrer client reports its setup result, then closes the connection. The success path reads the
 * referrer from the client, while the failure codes, a RemoteException and a dropped service
 * connection write an empty value. Both callbacks read installReferrerClient and the static
 * IxveLioApplication.instance, and throw UninitializedPropertyAccessException when one they reach
 * is unset.
 */
package app.referrer;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final IxveLioApplication application;

    public ReferrerStateListener(IxveLioApplication ixveLioApplication) {
        this.application = ixveLioApplication;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Only OK reads a referrer; an unavailable service or an unsupported feature stores an
        // empty string, and any other code stores nothing.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // Lets the RemoteException handler below compile whatever the client method declares.
                if (false) {
                    throw (RemoteException) null;
                }
                IxveLioApplication ixveLioApplication = this.application;
                InstallReferrerClient installReferrerClient = ixveLioApplication.installReferrerClient;
                if (installReferrerClient != null) {
                    // getInstallReferrer asks the store service for the details; a null referrer
                    // string is replaced, so the stored value is never null.
                    String referrer = installReferrerClient.getInstallReferrer().getInstallReferrer();
                    if (referrer == null) {
                        referrer = "";
                    }
                    Context context = IxveLioApplication.instance;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so this callback does not block on storage.
                    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", referrer).apply();
                } else {
                    // Reached only when the client field is unset; the throw null after the call
                    // is unreachable.
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
            } catch (RemoteException unused) {
                Context context3 = IxveLioApplication.instance;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                context3.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
            }
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
            Context context4 = IxveLioApplication.instance;
            if (context4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            context4.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            Context context5 = IxveLioApplication.instance;
            if (context5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            context5.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
        }
        // The connection is ended after every response code, including the codes that store
        // nothing, so the client does not stay bound to the service.
        IxveLioApplication ixveLioApplication2 = this.application;
        InstallReferrerClient installReferrerClient2 = ixveLioApplication2.installReferrerClient;
        if (installReferrerClient2 != null) {
            installReferrerClient2.endConnection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // A lost connection also overwrites REFERRER, even if a referrer was saved earlier, and
        // then ends the connection rather than reconnecting.
        Context context = IxveLioApplication.instance;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
        IxveLioApplication ixveLioApplication = this.application;
        InstallReferrerClient installReferrerClient = ixveLioApplication.installReferrerClient;
        if (installReferrerClient != null) {
            installReferrerClient.endConnection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
    }
}
