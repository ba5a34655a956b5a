/*
 * Adapts one stored target object to several callback interfaces. Each method casts the target to
 * the type it needs, so an instance works only through the method that matches the object it was
 * built with. The largest path, send, encodes the request's payload as gzip-compressed JSON and
 * POSTs it over HttpURLConnection. It then turns the HTTP outcome into a result holding a status
 * code, an optional redirect URL and a wait time in milliseconds. The other methods forward a
 * home-screen click, hand a value to a listener, recompute display frame timing, or store a
 * provider's value.
 */
package app.callbacks;

import android.view.Display;
import android.view.View;

import app.ui.tools.ToolModel;
import app.ui.tools.ToolModelBase;

import h9.o;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ixvelio.app.remove.screen.home.HomeActivity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public final class CctTransportBackendAdapter implements o1.n_2.a_2, c2.h_2.b_2.a_2, qe.a_2.a_3, OnModelClickListener {
    public final Object target;

    public CctTransportBackendAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * Requires target to be a g9.b_2 and obj a g9.b_2.a_2; a wrong type fails at once with
     * ClassCastException. Any Throwable, checked ones included, leaves unwrapped through
     * sneakyThrow.
     */
    public Object send(Object obj) throws IOException {
        try {
            g9.b_2 backend = (g9.b_2) this.target;
            g9.b_2.a_2 request = (g9.b_2.a_2) obj;
            Objects.requireNonNull(backend);
            n9.a_2.d("CctTransportBackend", "Making request to: %s", request.a);
            HttpURLConnection httpURLConnectionOpen = (HttpURLConnection) request.a.openConnection();
            // Connecting waits at most 30000 ms (30 s), while the read timeout comes from
            // backend.g.
            httpURLConnectionOpen.setConnectTimeout(30000);
            httpURLConnectionOpen.setReadTimeout(backend.g);
            httpURLConnectionOpen.setDoOutput(true);
            // Redirects are not followed here; 301, 302 and 307 go back to the caller with their
            // Location URL instead.
            httpURLConnectionOpen.setInstanceFollowRedirects(false);
            httpURLConnectionOpen.setRequestMethod("POST");
            httpURLConnectionOpen.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
            httpURLConnectionOpen.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnectionOpen.setRequestProperty("Content-Type", "application/json");
            httpURLConnectionOpen.setRequestProperty("Accept-Encoding", "gzip");
            String str = request.c;
            // The API key header is sent only when the request carries a key; null means no
            // header.
            if (str != null) {
                httpURLConnectionOpen.setRequestProperty("X-Goog-Api-Key", str);
            }
            // Closing the GZIP stream at the end of this try writes the gzip trailer before the
            // response is read, and both streams are closed even if encoding throws.
            try (OutputStream outputStream = httpURLConnectionOpen.getOutputStream();
                 OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                je.a_2 encoder = backend.a;
                o logEvent = request.b;
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                ((le.d_2) encoder).a(logEvent, bufferedWriter);
            } catch (ConnectException | UnknownHostException e) {
                n9.a_2.c("CctTransportBackend");
                return new g9.b_2.b_3(500, null, 0L);
            } catch (je.c_2 | IOException e) {
                n9.a_2.c("CctTransportBackend");
                return new g9.b_2.b_3(400, null, 0L);
            }
            int responseCode = httpURLConnectionOpen.getResponseCode();
            n9.a_2.d("CctTransportBackend", "Status Code: %d", Integer.valueOf(responseCode));
            n9.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnectionOpen.getHeaderField("Content-Type"));
            n9.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnectionOpen.getHeaderField("Content-Encoding"));
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                String headerField = httpURLConnectionOpen.getHeaderField("Location");
                return new g9.b_2.b_3(responseCode, new URL(headerField), 0L);
            }
            // Any other non-200 code, e.g. 404 or 503, returns that code with no URL and a wait of
            // 0.
            if (responseCode != 200) {
                return new g9.b_2.b_3(responseCode, null, 0L);
            }
            // The body is gzip-decoded only when the server says so; the raw stream is closed as well.
            try (InputStream inputStream = httpURLConnectionOpen.getInputStream();
                 InputStream bodyStream = "gzip".equals(httpURLConnectionOpen.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bodyStream));
                // A 200 response is the only path whose wait value comes from the server, read
                // from the parsed body.
                long nextRequestWaitMillis = ((h9.m_2) h9.s_2.a(bufferedReader)).a;
                return new g9.b_2.b_3(responseCode, null, nextRequestWaitMillis);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i10) {
        HomeActivity activity = (HomeActivity) this.target;
        ToolModelBase model = (ToolModel) epoxyModel;
        ToolModelBase.ToolHolder holder = (ToolModelBase.ToolHolder) obj;
        fa.q0_2.g(activity, "this$0");
        HomeActivity.onToolSelected(activity, model.getTool().getService());
    }

    @Override // o1.n_2.a_2
    public final void c(Object obj) {
        r1.k1_2 info = (r1.k1_2) this.target;
        m1.s0_2.d_2 listener = (m1.s0_2.d_2) obj;
        listener.N(info.n);
    }

    /**
     * Converts the refresh rate in Hz into a frame period in nanoseconds. For example, 60 Hz gives
     * 1e9 / 60 = 16666666 ns in k, and 80% of that, 13333332 ns, in l.
     */
    public void updateRefreshRate(Display display) {
        c2.h_2 videoFrameReleaseHelper = (c2.h_2) this.target;
        Objects.requireNonNull(videoFrameReleaseHelper);
        // With no display, both fields get the same fixed value in place of a measured period, so
        // timings from an earlier display are not kept.
        if (display != null) {
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            videoFrameReleaseHelper.k = refreshRate;
            videoFrameReleaseHelper.l = (refreshRate * 80) / 100;
            return;
        }
        o1.o.g("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        videoFrameReleaseHelper.k = -9223372036854775807L;
        videoFrameReleaseHelper.l = -9223372036854775807L;
    }

    /**
     * Reads the provider's value once and passes it to set on valueHolder.b.
     */
    @Override // qe.a_2.a_3
    public void f(qe.b_2 provider) {
        vd.c_2 valueHolder = (vd.c_2) this.target;
        vd.a_2 value = (vd.a_2) provider.get();
        valueHolder.b.set(value);
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as it is.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th2) throws T {
        throw (T) th2;
    }
}
