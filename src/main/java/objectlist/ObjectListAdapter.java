/*
 * Shows detected objects as RecyclerView rows, each with a capitalised name, an accuracy
 * percentage, a mask thumbnail, and removed and selected styling read from the model's flags. Mask
 * bitmaps are decoded on first bind and kept by mask id. Selection and removal are also held as id
 * sets: the sync methods copy the sets onto the models, and setItemSelected updates the set and
 * the matching models, then requests a rebind. Each bind attaches a new click listener that
 * toggles selection through this adapter.
 */
package objectlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import databinding.ObjectItemBinding;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import kotlin.Unit;

import imaging.BitmapUtils;

import com.bumptech.glide.request.RequestOptions;

public final class ObjectListAdapter extends RecyclerView.Adapter<ObjectListAdapter.ObjectViewHolder> {
    public List<DetectObjectModel> items = new ArrayList();
    /**
     * Decoded mask for each mask id. Nothing in this class removes entries, so the map grows with
     * each distinct id that is bound.
     */
    public Map<String, Bitmap> bitmapCache = new LinkedHashMap();
    /**
     * Ids treated as removed. Clicks on these rows are ignored, and syncRemovedState copies
     * membership onto each model's removed flag.
     */
    public Set<String> removedIds = new LinkedHashSet();
    public Set<String> selectedIds = new LinkedHashSet();
    /**
     * Optional callback that receives a mask id and its new selection state after a click. When it
     * is null, clicks only update the adapter.
     */
    public Function2<? super String, ? super Boolean, Unit> selectionListener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ObjectViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DetectObjectModel detectObjectModel = this.items.get(position);
        Intrinsics.checkNotNullParameter(detectObjectModel, "obj");
        ObjectItemBinding objectItemBinding = holder.binding;
        String objectName = detectObjectModel.getObjectName();
        // Capitalise the first letter of the object name
        if (objectName.length() > 0) {
            // Using the root locale keeps the upper-casing independent of the device language, so
            // "cup" becomes "Cup". An empty name is left as is.
            String first = String.valueOf(objectName.charAt(0)).toUpperCase(Locale.ROOT);
            String rest = objectName.substring(1);
            objectName = first + rest;
        }
        objectItemBinding.tvTitle.setText(objectName);
        TextView textView = objectItemBinding.tvRate;
        // The accuracy string is parsed and multiplied by 100, so "0.87" is passed to the format
        // string as 87.0. A non-numeric string makes parseFloat throw NumberFormatException.
        textView.setText(objectItemBinding.root.getContext().getString(R.string.editor_detected_object_description_accurate, Float.valueOf(Float.parseFloat(detectObjectModel.getAccuracy()) * ((float) 100))));
        // Each mask is decoded at most once while its id stays in the cache. Whatever decodeBitmap
        // returns is stored, so later binds reuse it without decoding again.
        if (!this.bitmapCache.containsKey(detectObjectModel.getMaskId())) {
            Map<String, Bitmap> map = this.bitmapCache;
            String maskId = detectObjectModel.getMaskId();
            String maskImageBase64 = detectObjectModel.getMaskImageBase64();
            Context context = objectItemBinding.root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            map.put(maskId, BitmapUtils.decodeBitmap(maskImageBase64, context));
        }
        Glide.with(objectItemBinding.root).load(this.bitmapCache.get(detectObjectModel.getMaskId())).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(objectItemBinding.imgThum);
        // Both branches set every view they touch, so a recycled holder keeps no styling from its
        // previous row. Removed rows dim the image, show the label, hide the check mark while
        // keeping its space, and grey the title.
        if (detectObjectModel.isRemoved()) {
            objectItemBinding.tvRemoved.setVisibility(View.VISIBLE);
            objectItemBinding.vDim.setVisibility(View.VISIBLE);
            objectItemBinding.imgCheck.setVisibility(View.INVISIBLE);
            TextView removedTitleView = holder.binding.tvTitle;
            Context removedContext = objectItemBinding.root.getContext();
            removedTitleView.setTextColor(ContextCompat.getColor(removedContext, R.color.light_gray));
        } else {
            objectItemBinding.tvRemoved.setVisibility(View.INVISIBLE);
            objectItemBinding.vDim.setVisibility(View.INVISIBLE);
            objectItemBinding.imgCheck.setVisibility(View.VISIBLE);
            TextView activeTitleView = holder.binding.tvTitle;
            Context activeContext = objectItemBinding.root.getContext();
            activeTitleView.setTextColor(ContextCompat.getColor(activeContext, R.color.black));
        }
        if (detectObjectModel.isSelected()) {
            objectItemBinding.imgCheck.setImageResource(R.drawable.ic_object_selected);
            ConstraintLayout selectedLayout = objectItemBinding.layout;
            selectedLayout.setBackgroundColor(ContextCompat.getColor(selectedLayout.getContext(), R.color.light_blue));
        } else {
            objectItemBinding.imgCheck.setImageResource(R.drawable.ic_object_unselect);
            ConstraintLayout unselectedLayout = objectItemBinding.layout;
            unselectedLayout.setBackgroundColor(ContextCompat.getColor(unselectedLayout.getContext(), R.color.white));
        }
        // A new listener is made on each bind, capturing this model and position so the click acts
        // on the row as last bound.
        objectItemBinding.layout.setOnClickListener(new ObjectClickListener(this, detectObjectModel, position));
    }

    @Override
    public ObjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.object_item_list, parent, false);
        // missingId always holds the id of the child being looked up. If any lookup fails, the
        // exception below names that view.
        int missingId = R.id.imgCheck;
        ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCheck);
        if (imgCheck != null) {
            missingId = R.id.imgThum;
            ImageView imgThum = (ImageView) ViewBindings.findChildViewById(view, R.id.imgThum);
            if (imgThum != null) {
                missingId = R.id.tvRate;
                TextView tvRate = (TextView) ViewBindings.findChildViewById(view, R.id.tvRate);
                if (tvRate != null) {
                    missingId = R.id.tvRemoved;
                    TextView tvRemoved = (TextView) ViewBindings.findChildViewById(view, R.id.tvRemoved);
                    if (tvRemoved != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            missingId = R.id.vDim;
                            View vDim = ViewBindings.findChildViewById(view, R.id.vDim);
                            if (vDim != null) {
                                // The inflated root is passed as both the binding's root and its
                                // layout field, which is the view that gets clicks and the
                                // background colour.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                return new ObjectViewHolder(new ObjectItemBinding(constraintLayout, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, constraintLayout));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Call this after changing removedIds so each model's removed flag, which binding reads,
     * matches the set. It does not notify, so the change shows only on a later rebind.
     */
    public final void syncRemovedState() {
        for (DetectObjectModel detectObjectModel : this.items) {
            detectObjectModel.setRemoved(this.removedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    public final void syncSelectedState() {
        for (DetectObjectModel detectObjectModel : this.items) {
            detectObjectModel.setSelected(this.selectedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    /**
     * Records the id's new state, then sets the flag on every item with that mask id and requests
     * a rebind of each matching row. Adding an id that is already present, or removing one that is
     * absent, leaves the set unchanged.
     */
    public final void setItemSelected(String masId, boolean selected) {
        Intrinsics.checkNotNullParameter(masId, "masId");
        if (selected) {
            this.selectedIds.add(masId);
        } else {
            this.selectedIds.remove(masId);
        }
        int index = 0;
        for (Object next : this.items) {
            int nextIndex = index + 1;
            // Guards the running index against int overflow, throwing instead of passing a
            // negative position.
            if (index >= 0) {
                DetectObjectModel detectObjectModel = (DetectObjectModel) next;
                if (Intrinsics.areEqual(detectObjectModel.getMaskId(), masId)) {
                    detectObjectModel.setSelected(selected);
                    // A one-item range with no payload, the same as notifyItemChanged, so
                    // onBindViewHolder restyles that row from the updated flag.
                    notifyItemRangeChanged(index, 1, (Object) null);
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    /**
     * Keeps the binding so a rebind reuses the child views found at creation instead of searching
     * again.
     */
    public final class ObjectViewHolder extends RecyclerView.ViewHolder {
        public final ObjectItemBinding binding;

        public ObjectViewHolder(ObjectItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
