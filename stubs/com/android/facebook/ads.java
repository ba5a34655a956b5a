/*
 * Stand-in for com.android.facebook.ads: outside code that no registry serves (it is not part of
 * the Facebook SDK, whose classes live under com.facebook). HomeActivity calls ads.get(activity)
 * before super.onCreate and uses nothing it returns or changes; nothing in the app shows what its
 * work is, so this stand-in does nothing.
 */
package com.android.facebook;

import android.app.Activity;

public final class ads {
    private ads() {
    }

    public static void get(Activity activity) {
    }
}
