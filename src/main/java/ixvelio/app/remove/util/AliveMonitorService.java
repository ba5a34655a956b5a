/*
 * Bound service that hands clients a plain local binder and does nothing when started. Its one
 * effect is in onTaskRemoved, which runs when the app's task is removed: it logs the event and
 * stores first_launch as false in the snap_edit preferences, then passes on to the default
 * handling.
 */
package ixvelio.app.remove.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;

public final class AliveMonitorService extends Service {
    public final LocalBinder binder = new LocalBinder();

    public final class LocalBinder extends Binder {
        public LocalBinder() {
        }
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate the service after killing it for memory unless a new start
        // request arrives.
        return START_NOT_STICKY;
    }

    @Override // android.app.Service
    public void onTaskRemoved(Intent intent) {
        Timber.Forest logWriter = Timber.Forest;
        logWriter.tag("LogService");
        logWriter.d("onTaskRemoved");
        Context context = IxveLioApplication.instance;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // apply commits the edit in memory at once and writes it to disk asynchronously, so the
        // call returns without waiting for storage.
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("first_launch", false).apply();
        super.onTaskRemoved(intent);
    }
}
