/*
 * Replaces the premium title text with a gradient-spanned version once the title view has been
 * laid out. A SettingActivity hands itself in so the listener can reach its binding and string
 * resources. On the first layout change the listener detaches itself, reads the title's width and
 * line height, and sets the styled text.
 */
package app.setting.premium;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import databinding.SettingBinding;

import app.util.GradientTextSpan;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class PremiumTitleLayoutListener implements View.OnLayoutChangeListener {
    /**
     * Kept for later use: the callback reads binding and resources from it long after
     * construction.
     */
    public final SettingActivity activity;

    public PremiumTitleLayoutListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs once: the gradient needs the title's measured width and line height
        view.removeOnLayoutChangeListener(this);
        SettingBinding binding = this.activity.binding;
        TextView textView = binding.tvProTitle;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String string = this.activity.getString(R.string.premium_plan_purchased_title);
        // The two parsed colors become the first two arguments of GradientTextSpan, ahead of width
        // and line height.
        int parseColor = Color.parseColor("#0DFFFF");
        int parseColor2 = Color.parseColor("#A400BF");
        SettingBinding widthBinding = this.activity.binding;
        // Read inside the layout callback because getWidth returns 0 before the view is measured
        // and laid out.
        int width = widthBinding.tvProTitle.getWidth();
        SettingBinding lineHeightBinding = this.activity.binding;
        // The span covers exactly the appended title string.
        spannableStringBuilder.append(string, new GradientTextSpan(parseColor, parseColor2, width, lineHeightBinding.tvProTitle.getLineHeight()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Wrapped as an immutable SpannedString, so later edits to the builder cannot change the
        // shown text.
        textView.setText(new SpannedString(spannableStringBuilder));
    }
}
