package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's mail app on a new message to [address] with [subject].
 */
public final class EmailUtils {
    private EmailUtils() {
    }

    public static void sendEmail(Context context, String address, String subject) {
        // ACTION_SENDTO with a mailto: uri limits the handlers to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The chooser has no title, and the user picks the app each time.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
