/*
 * Toggles one row's selection when its layout is clicked, unless the row's mask id is in the
 * adapter's removed set. The new state is written through the adapter and then passed to the
 * adapter's selection callback, if one is set.
 */
package objectlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ixvelio.app.remove.network.model.DetectObjectModel;

public final class ObjectClickListener implements View.OnClickListener {
    public final ObjectListAdapter adapter;
    public final DetectObjectModel model;
    public final int position;

    public ObjectClickListener(ObjectListAdapter adapter, DetectObjectModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ObjectListAdapter objectListAdapter = this.adapter;
        DetectObjectModel model = this.model;
        int position = this.position;
        Intrinsics.checkNotNullParameter(objectListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(model, "$obj");
        // Removed rows ignore clicks. The check uses the removed id set, not the model's removed
        // flag.
        if (!objectListAdapter.removedIds.contains(model.getMaskId())) {
            boolean wasSelected = true;
            // The current state is read from the item at the position captured at bind time.
            if (!objectListAdapter.items.get(position).isSelected()) {
                wasSelected = false;
            }
            boolean selected = !wasSelected;
            objectListAdapter.setItemSelected(model.getMaskId(), selected);
            Function2<? super String, ? super Boolean, Unit> function2 = objectListAdapter.selectionListener;
            if (function2 != null) {
                function2.invoke(model.getMaskId(), Boolean.valueOf(selected));
            }
        }
    }
}
