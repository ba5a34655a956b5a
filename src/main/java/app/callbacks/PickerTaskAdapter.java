/*
 * Adapts an owner object to three callbacks, with kind choosing the branch inside g. An Epoxy
 * click goes to ImagePickerController.onEmptyClick, and a listener receives an n1.c_2. For kind 1
 * the task continuation works on a file taken from the task's result. For other kinds it clears a
 * cached task and a stored file, then passes parsed JSON entries to config.b.
 */
package app.callbacks;

import android.view.View;

import app.ui.epoxy.EmptyImageEpoxyModel;
import app.ui.epoxy.EmptyImageModelBase;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import ixvelio.app.remove.screen.picker.ImagePickerController;

public final class PickerTaskAdapter implements o1.n_2.a_2, vb.a_2, OnModelClickListener {
    public final int kind;
    public final Object owner;

    public PickerTaskAdapter(Object obj, int i10) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public void onClick(EpoxyModel epoxyModel, Object obj, View view, int i10) {
        ImagePickerController.onEmptyClick((ImagePickerController) this.owner, (EmptyImageEpoxyModel) epoxyModel, (EmptyImageModelBase.EmptyImageHolder) obj, view, i10);
    }

    @Override // o1.n_2.a_2
    public final void c(Object obj) {
        // Only the default branch exists, so every kind sends the owner to the listener's f.
        switch (this.kind) {
            default:
                n1.c_2 stateItem = (n1.c_2) this.owner;
                ((m1.s0_2.d_2) obj).f(stateItem);
                return;
        }
    }

    @Override // vb.a_2
    public final Object g(vb.i_2 task) {
        // Every path returns a Boolean, and FALSE comes only when task.r() is false.
        switch (this.kind) {
            case 1:
                yd.j0 coordinator = (yd.j0) this.owner;
                Objects.requireNonNull(coordinator);
                if (!task.r()) {
                    task.m();
                    return Boolean.FALSE;
                }
                yd.a0_2 report = (yd.a0_2) task.n();
                report.c();
                File file = report.b();
                // TRUE is returned whether or not the delete succeeds.
                if (file.delete()) {
                    file.getPath();
                    return Boolean.TRUE;
                }
                file.getPath();
                return Boolean.TRUE;
            default:
                nf.b_2 config = (nf.b_2) this.owner;
                Objects.requireNonNull(config);
                if (task.r()) {
                    of.e_2 cacheClient = config.d;
                    // The cache reset and the file delete each run under that object's own
                    // monitor. They therefore do not interleave with other code synchronized on
                    // cacheClient or storage.
                    synchronized (cacheClient) {
                        cacheClient.c = vb.l_2.e(null);
                    }
                    of.j_2 storage = cacheClient.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    // Once the clearing has run, the result is TRUE even when there is no result
                    // value or no config.b, or when parsing throws hd.a_2 or JSONException. In
                    // those cases config.b.c is not called.
                    if (task.n() == null) {
                        return Boolean.TRUE;
                    }
                    JSONArray entries = ((of.f_2) task.n()).d;
                    if (config.b == null) {
                        return Boolean.TRUE;
                    }
                    try {
                        List<Map<String, String>> parseEntries = nf.b_2.e(entries);
                        config.b.c(parseEntries);
                        return Boolean.TRUE;
                    } catch (hd.a_2 e) {
                        return Boolean.TRUE;
                    } catch (JSONException e) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
        }
    }
}
