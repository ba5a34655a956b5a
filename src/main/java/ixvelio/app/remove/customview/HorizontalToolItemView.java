/*
 * Builds a compound view that inflates a layout with an icon and a label into itself, binds both
 * children, and fills them from XML attributes while it is constructed. After construction,
 * binding holds the two children, and each setter writes straight to one of them, replacing what
 * the attributes set.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;


import ixvelio.app.remove.R;

import toolitem.HorizontalToolItemBinding;

public final class HorizontalToolItemView extends ConstraintLayout {
    public final HorizontalToolItemBinding binding;

    public HorizontalToolItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.horizontal_tool_item_view, this);
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first child that was not found, either the icon or the text.
        int missingId = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (imageView != null) {
            missingId = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.text);
            if (textView != null) {
                HorizontalToolItemBinding horizontalToolItemBinding = new HorizontalToolItemBinding(this, imageView, textView);
                this.binding = horizontalToolItemBinding;
                // The attributes are read with no default style attribute or resource. Index 1
                // supplies the label and index 0 the icon; an attribute left out of the XML gives
                // null, which leaves the label empty or the image cleared.
                TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HorizontalToolItemView, 0, 0);
                try {
                    String string = typedArray.getString(1);
                    Drawable drawable = typedArray.getDrawable(0);
                    horizontalToolItemBinding.text.setText(string);
                    horizontalToolItemBinding.icon.setImageDrawable(drawable);
                } finally {
                    // Recycling in finally returns the TypedArray even when setText or
                    // setImageDrawable throws.
                    typedArray.recycle();
                }
                // The return skips the throw below, which is reached only when a lookup returned
                // null.
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setDrawableRes(int resId) {
        this.binding.icon.setImageResource(resId);
    }

    public final void setText(int resId) {
        this.binding.text.setText(resId);
    }

    public final void setText(CharSequence charSequence) {
        this.binding.text.setText(charSequence);
    }
}
