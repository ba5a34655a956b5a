/*
 * Tool button made of an icon, a main text and an optional label, inflated from a layout and
 * filled from the XML attributes it was declared with. The constructor looks up the three child
 * views in a fixed order, then reads the styled attributes and applies them to those views. The
 * attribute array is recycled whether or not applying the values succeeds. If any child view is
 * absent, it throws an error naming the first missing id.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;


import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class ToolItemView extends ConstraintLayout {
    /**
     * Creates a new [ToolItemView] instance.
     *
     * @param context Current context
     * @param attributeSet Set of XML attributes
     */
    public ToolItemView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        // Inflates straight into this view, so the children are then looked up on this.
        LayoutInflater.from(context).inflate(R.layout.layout_tool_view, this);

        // missingId is advanced before each lookup, so on failure it names the view that was not
        // found.
        int missingId = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (icon != null) {
            missingId = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(this, R.id.label);
            if (label != null) {
                missingId = R.id.text;
                TextView text = (TextView) ViewBindings.findChildViewById(this, R.id.text);
                if (text != null) {
                    Resources.Theme theme = context.getTheme();
                    TypedArray typedArray = theme.obtainStyledAttributes(
                            attributeSet,
                            R.styleable.ToolItemView,
                            0,
                            0
                    );
                    Intrinsics.checkNotNullExpressionValue(
                            typedArray,
                            "context.theme.obtainStyl…eable.ToolItemView, 0, 0)"
                    );

                    try {
                        // Index 1 is the main text, index 0 is the icon and index 2 is the label.
                        // These indices must follow the order in R.styleable.ToolItemView.
                        String textString = typedArray.getString(
                               1
                        );
                        final Drawable iconDrawable = typedArray.getDrawable(
                                0
                        );
                        String text2String = typedArray.getString(
                                2
                        );

                        text.setText (textString);
                        icon.setImageDrawable(iconDrawable);
                        label.setText(text2String);

                        // The label is shown only when its text is non-empty. Null or empty text
                        // sets it to GONE, so it takes no space in the layout.
                        label.setVisibility((
                                text2String != null && text2String.length() != 0 ? 0 : 1
                        ) == 0 ? View.VISIBLE : View.GONE);
                    } finally {
                        // Recycling in finally returns the attribute array even if setting a view
                        // throws.
                        typedArray.recycle();
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        final String resourceName = this.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
