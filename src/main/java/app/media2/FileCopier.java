/*
 * Copies a file's bytes into an output stream that the caller supplies, and closes that stream
 * when the copy ends.
 */
package app.media2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileCopier {
    public final Context context;

    public FileCopier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void copyFile(OutputStream outputStream, File file) throws IOException {
        FileInputStream inputStream = new FileInputStream(file);
        try {
            // Reads at most 1024 bytes per pass, and a read of 0 or -1 ends the loop. Each write
            // uses only the count just read, so a 2500-byte file takes writes of 1024, 1024 and
            // 452.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            // Close the output stream on failure while keeping the original error.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(outputStream, e);
            }
        }
        // On success the output stream is closed before the input stream, so callers must not
        // reuse outputStream after this call.
        CloseableKt.closeFinally(outputStream, null);
        inputStream.close();
    }
}
