/*
 * Reads a weights file into named float tensors and renames them through a key mapping. It builds
 * a weights object from them, then for each item in the target list passes a rule file to a
 * callback, first handing it to a k7.h_2 task when needed. Data moves through three nullable
 * stages (map, renamed, weights), and a null at any stage skips every later one. A bad file
 * therefore leaves every item untouched. The same class also hands a r1.k1_2 field to a listener
 * and finishes an ImagePickerActivity when a result asks it to close.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.tools.StringUtil;
import app.util.MediaUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class SlaveFileLoader implements o1.n_2.a_2, k7.h_2.a_2, ActivityResultCallback {
    public final Object target;

    public SlaveFileLoader(Object obj) {
        this.target = obj;
    }

    /**
     * Requires target to be the item list and file to be non-null. Nothing is returned, so a
     * failure shows only as items left unprocessed.
     */
    @Override // k7.h_2.a_2
    public void a(File file) {
        List list = (List) this.target;
        fa.q0_2.g(list, "$slaves");
        fa.q0_2.g(file, "file");
        l7.b_2 instance = l7.b_2.m;
        // When t7.a_2.b reports true for l7.g_2, the file is not read at all and the method ends
        // without effect.
        boolean crashing = t7.a_2.b(l7.g_2.class);
        HashMap map = null;
        if (!crashing) {
            try {
                InputStream stream = new FileInputStream(file);
                // available() on the FileInputStream is used as the file length, and the whole
                // file is read into bytes before any parsing.
                int available = stream.available();
                DataInputStream dataStream = new DataInputStream(stream);
                byte[] bytes = new byte[available];
                dataStream.readFully(bytes);
                dataStream.close();
                // Layout: little-endian header length, JSON header of tensor shapes, then float data.
                if (available >= 4) {
                    ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, 4);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Example: if bytes 0..3 hold 20, the JSON header is bytes 4..23, so tensor
                    // data starts at offset 24.
                    int headerLength = buffer.getInt();
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        String header = new String(bytes, 4, headerLength, oh.a_2.b);
                        JSONObject object = new JSONObject(header);
                        JSONArray array = object.names();
                        int length = array.length();
                        String[] keys = new String[length];
                        for (int k = 0; k < length; k++) {
                            keys[k] = array.getString(k);
                        }
                        // Keys are sorted in String order because the data blocks follow in that
                        // order, not in the header's order.
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap parsed = new HashMap<>();
                        boolean complete = true;
                        for (int k = 0; k < length; k++) {
                            String key = keys[k];
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = object.getJSONArray(key);
                            int dimensions = shapeArray.length();
                            int[] shape = new int[dimensions];
                            int size = 1;
                            for (int d = 0; d < dimensions; d++) {
                                shape[d] = shapeArray.getInt(d);
                                // The element count is the product of the dimensions, e.g. shape
                                // [2, 3] gives 6 floats and 24 bytes; an empty shape gives 1.
                                size *= shape[d];
                            }
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            // A tensor that runs past the end of the file voids the whole parse,
                            // leaving map null instead of partial.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                            data.order(ByteOrder.LITTLE_ENDIAN);
                            l7.a_2 tensor = new l7.a_2(shape);
                            // Floats are copied little-endian into the tensor's c array. With the
                            // example above, a [2, 3] tensor takes bytes 24..47, and offset then
                            // moves to 48 for the next block.
                            data.asFloatBuffer().get(tensor.c, 0, size);
                            parsed.put(key, tensor);
                            offset = end;
                        }
                        if (complete) {
                            map = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                // Exceptions leave map null silently; other Throwables are also passed to t7.a_2.a
                // with l7.g_2.
                t7.a_2.a(e, l7.g_2.class);
            }
        }
        HashMap renamed = null;
        if (map != null) {
            HashMap result = new HashMap<>();
            Map<String, String> mapping;
            if (!t7.a_2.b(l7.b_2.class)) {
                try {
                    mapping = l7.b_2.n;
                } catch (Throwable e) {
                    t7.a_2.a(e, l7.b_2.class);
                    mapping = null;
                }
            } else {
                mapping = null;
            }
            boolean complete = true;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                // mapping is set to null on the fallback paths; keys are then kept as they are.
                if (mapping != null && mapping.containsKey(entry.getKey())) {
                    // A key that is in the mapping but maps to null abandons the whole rename, so
                    // no weights are built.
                    key = mapping.get(entry.getKey());
                    if (key == null) {
                        complete = false;
                        break;
                    }
                }
                result.put(key, entry.getValue());
            }
            if (complete) {
                renamed = result;
            }
        }
        l7.b_2 weights = null;
        if (renamed != null) {
            try {
                // A failing constructor also leaves weights null, which skips every rule file.
                weights = new l7.b_2(renamed, null);
            } catch (Exception e) {
            }
        }
        if (weights != null) {
            for (l7.e_2.b_2 slave : (List<l7.e_2.b_2>) list) {
                String fileName = StringUtil.append(new StringBuilder().append(slave.a).append('_'), slave.d, "_rule");
                String url = slave.c;
                s1.h0_2 callback = new s1.h0_2(slave, weights);
                File ruleFile = new File(l7.g_2.i(), fileName);
                // The k7.h_2 task runs only when a URL exists and the rule file is absent.
                // Otherwise callback.a gets the file at once, even when it does not exist because
                // the URL is null.
                if (url != null && !ruleFile.exists()) {
                    new k7.h_2(url, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.a(ruleFile);
            }
        }
    }

    @Override // o1.n_2.a_2
    public final void c(Object obj) {
        r1.k1_2 info = (r1.k1_2) this.target;
        m1.s0_2.d_2 listener = (m1.s0_2.d_2) obj;
        listener.e0(info.f);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Activity activity = (ImagePickerActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i10 = ImagePickerActivity.REQUEST_CODE;
        fa.q0_2.g(activity, "this$0");
        // Only an OK result (-1) finishes the activity, and only when MediaUtils.isTrue accepts
        // its extra_close value. A missing intent passes null to isTrue.
        if (activityResult.getResultCode() == -1) {
            Intent i11 = activityResult.getData();
            if (MediaUtils.isTrue(i11 != null ? Boolean.valueOf(i11.getBooleanExtra("extra_close", false)) : null)) {
                activity.finish();
            }
        }
    }
}
