/*
 * Shows a panel that lists detected objects, with a People/Other switch, a close button and a
 * count line. The constructor inflates the layout, gathers seven required children into a
 * DetectedObjectsBinding, attaches the list adapter and click listeners, and shows a count of
 * zero. Callers fill the objects list and then call updateForType. That method restyles the
 * switch, keeps the objects whose type string equals the chosen ObjectType's name, and pushes them
 * into the adapter. The Kotlin function fields are stored here and read through their getters.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bk.DetectedObjectsBinding;

import app.player.controls.ActionClickListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.ObjectType;

import objectlist.ObjectListAdapter;

import app.remove.listener.ResultClickListener;
import app.remove.listener.ObjectSelectCallback;
import app.remove.listener.ObjectDetectClickListener;

public final class DetectedObjectsView extends ConstraintLayout {
    /**
     * One adapter for the view's whole lifetime; updateForType replaces its items in place rather
     * than swapping in a new adapter.
     */
    public final ObjectListAdapter adapter = new ObjectListAdapter();

    /**
     * Set once by the constructor; getBinding throws if it is read while still null.
     */
    public DetectedObjectsBinding binding;

    /**
     * Current filter for the list; updateForType overwrites it before filtering and restyling.
     */
    public ObjectType objectType = ObjectType.person;

    public Function0<Unit> onPeopleSelect;
    public Function0<Unit> onOtherSelect;
    public Function0<Unit> onClose;
    public Function2<? super String, ? super Boolean, Unit> onObjectSelect;

    /**
     * Full, unfiltered list from the caller. Changing it has no visible effect until updateForType
     * runs again.
     */
    public List<DetectObjectModel> objects = new ArrayList<>();

    public DetectedObjectsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Inflated without attaching and then added, so the result is the layout root that becomes
        // the binding's root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.detected_object_layout, this, false);

        addView(view);

        // Holds the id of the view that is reported if a lookup fails.
        int missingId = R.id.btnOther;
        // missingId is updated before each lookup, so the exception names the first child the
        // layout lacks, checked in this order.
        Button btnOther = ViewBindings.findChildViewById(view, R.id.btnOther);
        if (btnOther != null) {
            missingId = R.id.btnPeople;
            Button btnPeople = ViewBindings.findChildViewById(view, R.id.btnPeople);
            if (btnPeople != null) {
                missingId = R.id.imgClose;
                ImageView imgClose = ViewBindings.findChildViewById(view, R.id.imgClose);
                if (imgClose != null) {
                    missingId = R.id.rcvObjects;
                    RecyclerView rcvObjects = ViewBindings.findChildViewById(view, R.id.rcvObjects);
                    if (rcvObjects != null) {
                        missingId = R.id.tvDetectedObject;
                        TextView tvDetectedObject = ViewBindings.findChildViewById(view, R.id.tvDetectedObject);
                        if (tvDetectedObject != null) {
                            missingId = R.id.vDetectedObjects;
                            ConstraintLayout vDetectedObjects = ViewBindings.findChildViewById(view,
                                    R.id.vDetectedObjects);
                            if (vDetectedObjects != null) {
                                missingId = R.id.vNoObjects;
                                LinearLayout vNoObjects = ViewBindings.findChildViewById(view, R.id.vNoObjects);
                                if (vNoObjects != null) {
                                    // The binding must be set before any getBinding call below;
                                    // each of those calls would otherwise throw.
                                    setBinding(new DetectedObjectsBinding((ConstraintLayout) view, btnOther, btnPeople,
                                            imgClose, rcvObjects, tvDetectedObject, vDetectedObjects, vNoObjects));
                                    getBinding().rcvObjects.setLayoutManager(new LinearLayoutManager(getContext()));
                                    getBinding().rcvObjects.setAdapter(adapter);
                                    // Shows the zero-count text until the caller reports a real
                                    // count.
                                    setDetectedCount(0);

                                    getBinding().btnPeople.setOnClickListener(new ActionClickListener2(this, 1));
                                    getBinding().btnOther.setOnClickListener(new ObjectDetectClickListener(this, 0));
                                    getBinding().imgClose.setOnClickListener(new ResultClickListener(this, 0));
                                    // The adapter reports selections through a callback that holds
                                    // this view.
                                    adapter.selectionListener = new ObjectSelectCallback(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; missingId still holds the id of that absent child.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final DetectedObjectsBinding getBinding() {
        // Throws NullPointerException rather than returning null, so callers can rely on a
        // non-null binding once construction has succeeded.
        return Objects.requireNonNull(binding);
    }

    public final Function0<Unit> getOnClose() {
        return onClose;
    }

    public final Function2<String, Boolean, Unit> getOnObjectSelect() {
        // The cast drops the wildcards. The stored function still accepts String and Boolean
        // arguments, because its parameter types are supertypes of them.
        return (Function2<String, Boolean, Unit>) onObjectSelect;
    }

    public final Function0<Unit> getOnOtherSelect() {
        return onOtherSelect;
    }

    public final Function0<Unit> getOnPeopleSelect() {
        return onPeopleSelect;
    }

    public final void updateForType(ObjectType type) {
        objectType = type;
        // person selects the People styling; every other ObjectType value goes to the default
        // branch and selects Other.
        switch (objectType) {
            case person:
                getBinding().btnPeople.setBackgroundResource(R.drawable.bg_rounded_switch_enable);
                getBinding().btnPeople.setTextAppearance(R.style.switch_button_enable);
                // The unselected button gets a transparent colour rather than a drawable, so only
                // the selected one shows the rounded background.
                getBinding().btnOther.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                getBinding().btnOther.setTextAppearance(R.style.switch_button_disable);
                break;
            default:
                getBinding().btnOther.setBackgroundResource(R.drawable.bg_rounded_switch_enable);
                getBinding().btnOther.setTextAppearance(R.style.switch_button_enable);
                getBinding().btnPeople.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                getBinding().btnPeople.setTextAppearance(R.style.switch_button_disable);
                break;
        }
        List<DetectObjectModel> items = new ArrayList<>();
        for (DetectObjectModel object : objects) {
            // Matches by name: with objectType person, only objects whose getType() returns the
            // string person are kept. Objects.equals means a null type is excluded rather than
            // throwing.
            if (Objects.equals(object.getType(), objectType.name())) {
                items.add(object);
            }
        }
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout when items exist.
        getBinding().vNoObjects.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        // The adapter's list is refilled in place. Both sync calls run after the new items are in
        // and before notifyDataSetChanged, so the redraw sees the synced state.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.syncRemovedState();
        adapter.syncSelectedState();
        adapter.notifyDataSetChanged();
    }

    public final void setBinding(DetectedObjectsBinding binding) {
        this.binding = binding;
    }

    public final void setOnClose(Function0<Unit> onClose) {
        this.onClose = onClose;
    }

    public final void setOnObjectSelect(Function2<? super String, ? super Boolean, Unit> onObjectSelect) {
        this.onObjectSelect = onObjectSelect;
    }

    public final void setOnOtherSelect(Function0<Unit> onOtherSelect) {
        this.onOtherSelect = onOtherSelect;
    }

    public final void setOnPeopleSelect(Function0<Unit> onPeopleSelect) {
        this.onPeopleSelect = onPeopleSelect;
    }

    public final void setDetectedCount(int count) {
        // The count is passed as the format argument of the string resource; the constructor
        // passes 0.
        getBinding().tvDetectedObject.setText(getContext().getString(R.string.editor_prompt_listing_detected_objects, count));
    }
}
