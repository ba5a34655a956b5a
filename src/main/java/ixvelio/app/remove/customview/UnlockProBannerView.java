/*
 * Promotional banner inflated from a layout whose six child views are bound into a
 * ViewUnlockProBannerBinding in the constructor. setDiscount then switches between a sale badge
 * and a body text based on the discount value. A missing child makes construction throw with that
 * child's resource name.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewUnlockProBannerBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class UnlockProBannerView extends ConstraintLayout {

   /**
    * Assigned only once all six views are found; otherwise the constructor throws before setting
    * it.
    */
   public final ViewUnlockProBannerBinding binding;

   public UnlockProBannerView(final Context context, final AttributeSet attributeSet) {
       super(context, attributeSet);
       Intrinsics.checkNotNullParameter(context, "context");

       LayoutInflater.from(context).inflate(R.layout.view_unlock_pro_banner, this);

       // Each lookup first records its id in missingId, so the error after the chain names the
       // first view that was absent.
       int missingId = R.id.bottom_view;
       FrameLayout bottomView = (FrameLayout) ViewBindings.findChildViewById(this, R.id.bottom_view);
       if (bottomView != null) {
           missingId = R.id.ivIcon;
           ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.ivIcon);
           if (ivIcon != null) {
               missingId = R.id.ivUnlockProBanner;
               AppCompatImageView ivUnlockProBanner = (AppCompatImageView) ViewBindings.findChildViewById(this, R.id.ivUnlockProBanner);
               if (ivUnlockProBanner != null) {
                   missingId = R.id.tvBody;
                   TextView tvBody = (TextView) ViewBindings.findChildViewById(this, R.id.tvBody);
                   if (tvBody != null) {
                       missingId = R.id.tvSale;
                       TextView tvSale = (TextView) ViewBindings.findChildViewById(this, R.id.tvSale);
                       if (tvSale != null) {
                           missingId = R.id.tvTitle;
                           TextView tvTitle = (TextView) ViewBindings.findChildViewById(this, R.id.tvTitle);
                           if (tvTitle != null) {

                               final ViewUnlockProBannerBinding binding = new ViewUnlockProBannerBinding(this, bottomView, ivIcon, ivUnlockProBanner, tvBody, tvSale, tvTitle);
                               this.binding = binding;
                               return;
                           }
                       }
                   }
               }
           }
       }
       final String resourceName = this.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

    /**
     * Shows the sale badge only for a positive discount and the body text only for zero. So 30
     * shows the badge, 0 shows the body, and a negative value hides both. Visibility 8 is
     * View.GONE and 0 is View.VISIBLE.
     */
    public final void setDiscount(int discount) {
        TextView tvSale = this.binding.tvSale;
        Intrinsics.checkNotNullExpressionValue(tvSale, "");
        boolean matches;
        if (discount > 0) {
            matches = true;
        } else {
            matches = false;
        }

        boolean hidden;
        if (!matches) {
            hidden = true;
        } else {
            hidden = false;
        }

        byte visibility;
        if (hidden) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        tvSale.setVisibility(visibility);
        // The badge text is formatted with the discount even when the badge ends up hidden.
        String saleText = tvSale.getResources().getString(R.string.premium_plan_badge_sale_up_to, new Object[]{discount});
        tvSale.setText(saleText);
        TextView tvBody = this.binding.tvBody;
        Intrinsics.checkNotNullExpressionValue(tvBody, "binding.tvBody");
        // matches and hidden are reused here for the body text, whose test is equality with zero.
        if (discount == 0) {
            matches = true;
        } else {
            matches = false;
        }

        if (!matches) {
            hidden = true;
        } else {
            hidden = false;
        }

        if (hidden) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        tvBody.setVisibility(visibility);
    }
   
}
