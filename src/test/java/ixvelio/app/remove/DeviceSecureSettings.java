package ixvelio.app.remove;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Gives the Robolectric device an ANDROID_ID, as every real device has one (Robolectric's own
 * settings start empty); the backend registers devices by it.
 */
@Implements(Settings.Secure.class)
public class DeviceSecureSettings extends ShadowSettings.ShadowSecure {
    static final String ANDROID_ID = "5c1e0d6a2b3f4e71";

    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        // Falls back to the fixed id only when no value is stored, so a test that sets ANDROID_ID
        // still sees its own value.
        return orDeviceId(name, ShadowSettings.ShadowSecure.getString(cr, name));
    }

    @Implementation
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        // The same fallback for per-user lookups.
        return orDeviceId(name, ShadowSettings.ShadowSecure.getStringForUser(cr, name, userHandle));
    }

    private static String orDeviceId(String name, String value) {
        // Any other setting name returns its stored value unchanged, null included.
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : value;
    }
}
