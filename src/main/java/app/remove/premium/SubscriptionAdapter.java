/*
 * Shows billing plans as selectable rows in a RecyclerView and keeps one plan selected.
 * setProducts replaces the list and picks a selection automatically. A tap on a row runs
 * ProductClickListener, which calls SelectProductAction to store the tapped plan in
 * selectedProduct. Both paths rebind all rows and report the plan through onProductSelected, with
 * FALSE for automatic and TRUE for user choices. onBindViewHolder fills each row from its plan:
 * name and free trial, plain or discounted price, struck-through original price, save percentage,
 * per-month price for multi-month plans, and a billing description on the selected discounted row.
 */
package app.remove.premium;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.PeriodFormatter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BillingPlan;

import app.util.MediaUtils;

import com.android.billingclient.api.ProductDetails;

import com.android.billingclient.api.SkuDetails;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import common.ViewSubscriptionItemBinding;

import kotlin.jvm.functions.Function2;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.joda.time.Period;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import kotlin.collections.EmptyList;

public final class SubscriptionAdapter extends RecyclerView.Adapter {
    /**
     * Written by setProducts and SelectProductAction and compared by product ID when binding;
     * setProducts with an empty list leaves it null.
     */
    public BillingPlan selectedProduct;
    /**
     * Product IDs to preselect and to mark with the promoted badge; null disables both uses.
     */
    public List<String> selectedIds;
    /**
     * Receives the chosen plan plus TRUE for a user tap or FALSE for an automatic choice made in
     * setProducts.
     */
    public final Function2<BillingPlan, Boolean, Unit> onProductSelected;
    private List<BillingPlan> products;

    public SubscriptionAdapter(Function2<? super BillingPlan, ? super Boolean, Unit> function2) {
        this.onProductSelected = (Function2<BillingPlan, Boolean, Unit>) function2;
        // Starts empty, so getItemCount is 0 until setProducts runs.
        this.products = EmptyList.INSTANCE;
    }

    public final List<BillingPlan> getProducts() {
        return this.products;
    }

    /**
     * Keeps the selected plan when the new list still holds it; otherwise preselects the first
     * plan named in selectedIds, else the first plan, and tells the owner (not by the user).
     */
    public final void setProducts(List<BillingPlan> products) {
        this.products = products;
        // contains uses equals, so the old selection survives only if an equal plan is in the new
        // list.
        BillingPlan preselected = products.contains(this.selectedProduct) ? this.selectedProduct : null;
        // The null check on preselected keeps the first match in list order. For example, products
        // [a, b, c] with selectedIds [c, b] and no prior selection give b.
        for (BillingPlan plan : products) {
            if (preselected == null && this.selectedIds != null && this.selectedIds.contains(plan.productId())) {
                preselected = plan;
            }
        }
        // Falls back to the first plan; an empty list leaves the selection null and skips the
        // callback.
        if (preselected == null && !products.isEmpty()) {
            preselected = products.get(0);
        }
        this.selectedProduct = preselected;
        // Every row is rebound because the highlight may have moved.
        notifyDataSetChanged();
        if (preselected != null) {
            // Runs on every non-empty update, even when the selection did not change.
            this.onProductSelected.invoke(preselected, Boolean.FALSE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.products.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubscriptionViewHolder holder = (SubscriptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        BillingPlan item = this.products.get(position);
        BillingPlan selected = this.selectedProduct;
        // Matched by product ID rather than object equality, so a rebuilt plan with the same ID
        // still shows as selected.
        boolean areEqual = Intrinsics.areEqual(this.products.get(position).productId(), selected != null ? selected.productId() : null);
        List<String> list = this.selectedIds;
        // A fresh action per bind; it holds only the adapter, so it always writes the shared
        // selection.
        SelectProductAction action = new SelectProductAction(this);
        Intrinsics.checkNotNullParameter(item, "product");
        boolean hasDiscount = item.hasDiscount();
        // Computed for every row but shown only when hasDiscount. Float division is truncated by
        // the cast: 10,000,000 full and 7,490,000 paid micros give 0.251 × 100 = 25.1, shown as
        // "25%". A zero full price divides in float and does not throw.
        String discountPercent = ((int) ((float) (item.getPriceAmountMicros() - item.getPaidPriceAmountMicros()) / item.getPriceAmountMicros() * 100)) + "%";
        // setSelected on the layout and each text view lets selected-state resources style the
        // chosen row.
        holder.binding.subscriptionLayout.setSelected(areEqual);
        TextView promotedView = holder.binding.tvPromoted;
        promotedView.setSelected(areEqual);
        // A null selectedIds hides every badge. The badge keeps its space, so rows stay aligned.
        promotedView.setVisibility(MediaUtils.isTrue(list != null ? Boolean.valueOf(list.contains(item.productId())) : null) ? View.VISIBLE : View.INVISIBLE);
        TextView nameView = holder.binding.tvSubscriptionName;
        // With a free trial, the name becomes the title, " + ", and the localized trial text built
        // from the formatted trial period.
        if (!item.hasFreeTrial()) {
            nameView.setText(item.getTitle());
        } else {
            Resources resources = nameView.getResources();
            Object[] formatArgs = new Object[1];
            Resources periodResources = nameView.getResources();
            Intrinsics.checkNotNullExpressionValue(periodResources, "resources");
            formatArgs[0] = PeriodFormatter.formatPeriod(periodResources, item.getFreeTrialPeriod());
            String trialText = resources.getString(R.string.premium_plan_subtitle_free_trial_first, formatArgs);
            Intrinsics.checkNotNullExpressionValue(trialText, "resources.getString(\n   …  )\n                    )");
            nameView.setText(item.getTitle() + " + " + trialText);
        }
        nameView.setSelected(areEqual);
        TextView priceView = holder.binding.tvSubscriptionPrice;
        priceView.setSelected(areEqual);
        priceView.setText(item.getFormattedPrice());
        // Exactly one of the plain price and the discounted price is visible; GONE removes the
        // other from the layout.
        priceView.setVisibility(!hasDiscount ? View.VISIBLE : View.GONE);
        TextView discountPriceView = holder.binding.tvDiscountPrice;
        discountPriceView.setSelected(areEqual);
        discountPriceView.setText(item.getPaidFormattedPrice());
        discountPriceView.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        TextView monthlyPriceView = holder.binding.tvFreeTrialDuration;
        monthlyPriceView.setSelected(areEqual);
        // hasDiscount ^ true is !hasDiscount, so the per-month line appears only on rows without a
        // discount.
        monthlyPriceView.setVisibility(hasDiscount ^ true ? View.VISIBLE : View.GONE);
        long priceAmountMicros = item.getPriceAmountMicros();
        String subscriptionPeriod = item.getSubscriptionPeriod();
        String monthlyPrice = null;
        ProductDetails.PricingPhase pricingPhase = item.getPricingPhase();
        // Currency code comes from the pricing phase, then from the SkuDetails, then empty. An
        // empty code makes Currency.getInstance throw below, so no monthly price is shown.
        String currencyCode = pricingPhase != null ? pricingPhase.getPriceCurrencyCode() : null;
        String description = "";
        if (currencyCode == null) {
            SkuDetails skuDetails = item.sku;
            currencyCode = skuDetails != null ? skuDetails.getPriceCurrencyCode() : null;
            if (currencyCode == null) {
                currencyCode = "";
            }
        }
        // Price per month, shown only for plans longer than one month
        try {
            // Holds a month count, not years: years times 12, else the months field, else 0. P1Y
            // gives 12, P6M gives 6 and P1W gives 0, and P1Y6M gives 12 because months are read
            // only when years is 0.
            int years;
            try {
                Period period = Period.parse(subscriptionPeriod);
                years = period.getYears();
                if (years > 0) {
                    years *= 12;
                } else {
                    years = period.getMonths();
                    if (years <= 0) {
                        years = 0;
                    }
                }
            } catch (Exception e) {
                // An unparsable period is logged and counts as 0 months, so no monthly price.
                Timber.Forest.e(e);
                years = 0;
            }
            // Only plans over one month get a per-month price; P1M yields 1 and is skipped.
            if (years > 1) {
                // Integer division on micros happens before the float conversion: 59,990,000 over
                // 12 gives 4,999,166, i.e. 4.999166. The default-locale currency format with zero
                // fraction digits rounds that to 5.
                float monthlyMicros = priceAmountMicros / ((long) years);
                float monthlyAmount = monthlyMicros / 1_000_000.0f;
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                currencyInstance.setMaximumFractionDigits(0);
                currencyInstance.setCurrency(Currency.getInstance(currencyCode));
                monthlyPrice = currencyInstance.format(Float.valueOf(monthlyAmount));
            }
        } catch (Exception e) {
            // Catches currency lookup and formatting failures; monthlyPrice then stays null.
            Timber.Forest.e(e);
        }
        SpannedString spannedString = null;
        if (monthlyPrice != null) {
            // The formatted price is inserted into the string resource; only that substring is
            // bolded below.
            String monthlyText = holder.binding.root.getResources().getString(R.string.premium_plan_subtitle_monthly_price, monthlyPrice);
            Intrinsics.checkNotNullExpressionValue(monthlyText, "binding.root.resources.g…icePerMonth\n            )");
            try {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(monthlyText);
                // If the price text is not found, indexOf returns -1, setSpan throws, and the
                // catch leaves spannedString null, so the line is blank.
                int start = StringsKt.indexOf(monthlyText, monthlyPrice, 0, false);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, monthlyPrice.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedString = new SpannedString(spannableStringBuilder);
            } catch (Exception unused) {
            }
        }
        // A null text clears any value left from a recycled row.
        monthlyPriceView.setText(spannedString);
        TextView originalPriceView = holder.binding.tvOriginalPrice;
        // The full price is shown struck through next to the discounted one.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        originalPriceView.setText(item.getFormattedPrice());
        TextView discountPercentView = holder.binding.tvDiscountPercent;
        Intrinsics.checkNotNullExpressionValue(discountPercentView, "");
        discountPercentView.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        discountPercentView.setSelected(areEqual);
        discountPercentView.setText(discountPercentView.getResources().getString(R.string.premium_plan_save_label, discountPercent));
        TextView descriptionView = holder.binding.tvDescription;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "");
        // The billing description appears only on the selected row and only when it has a
        // discount.
        descriptionView.setVisibility((areEqual && hasDiscount) ? View.VISIBLE : View.GONE);
        // More than one introductory cycle gives the pay-as-you-go text over that many paid
        // periods; otherwise it gives the paid price upfront for one paid period. Without a
        // discount the description stays empty.
        if (item.hasDiscount()) {
            int introductoryPriceCycles = item.getIntroductoryPriceCycles();
            String paidSubscriptionPeriod = item.getPaidSubscriptionPeriod();
            Resources rootResources = holder.binding.root.getResources();
            if (introductoryPriceCycles > 1) {
                Intrinsics.checkNotNullExpressionValue(rootResources, "resources");
                description = rootResources.getString(R.string.premium_plan_subtitle_pay_as_you_go_first, PeriodFormatter.formatPeriods(rootResources, paidSubscriptionPeriod, introductoryPriceCycles));
                Intrinsics.checkNotNullExpressionValue(description, "{\n                // Pay…          )\n            }");
            } else {
                Intrinsics.checkNotNullExpressionValue(rootResources, "resources");
                String periodText = PeriodFormatter.formatPeriod(rootResources, paidSubscriptionPeriod);
                String paidFormattedPrice = item.getPaidFormattedPrice();
                description = rootResources.getString(R.string.premium_plan_subtitle_pay_upfront_first, paidFormattedPrice, periodText);
                Intrinsics.checkNotNullExpressionValue(description, "{\n                // Pay…          )\n            }");
            }
        }
        descriptionView.setText(description);
        // Each bind replaces the row's listener, so a recycled row reports the plan it now shows.
        holder.binding.root.setOnClickListener(new ProductClickListener(action, item));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_subscription_item, viewGroup, false);
        // missingId is advanced before each lookup so the exception below names the first view not
        // found.
        int missingId = R.id.subscriptionLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.subscriptionLayout);
        if (constraintLayout != null) {
            missingId = R.id.subscriptionPrice;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.subscriptionPrice);
            if (frameLayout != null) {
                missingId = R.id.tvDescription;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescription);
                if (tvDescription != null) {
                    missingId = R.id.tvDiscountPercent;
                    TextView tvDiscountPercent = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDiscountPercent);
                    if (tvDiscountPercent != null) {
                        missingId = R.id.tvDiscountPrice;
                        TextView tvDiscountPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDiscountPrice);
                        if (tvDiscountPrice != null) {
                            missingId = R.id.tvFreeTrialDuration;
                            TextView tvFreeTrialDuration = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFreeTrialDuration);
                            if (tvFreeTrialDuration != null) {
                                missingId = R.id.tvOriginalPrice;
                                TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOriginalPrice);
                                if (tvOriginalPrice != null) {
                                    missingId = R.id.tvPromoted;
                                    TextView tvPromoted = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPromoted);
                                    if (tvPromoted != null) {
                                        missingId = R.id.tvSubscriptionName;
                                        TextView tvSubscriptionName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubscriptionName);
                                        if (tvSubscriptionName != null) {
                                            missingId = R.id.tvSubscriptionPrice;
                                            TextView tvSubscriptionPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubscriptionPrice);
                                            if (tvSubscriptionPrice != null) {
                                                // The inflated root is cast to FrameLayout, so the
                                                // layout's root view must be one.
                                                ViewSubscriptionItemBinding binding = new ViewSubscriptionItemBinding((FrameLayout) inflate, constraintLayout, frameLayout, tvDescription, tvDiscountPercent, tvDiscountPrice, tvFreeTrialDuration, tvOriginalPrice, tvPromoted, tvSubscriptionName, tvSubscriptionPrice);
                                                return new SubscriptionViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds every row view found at creation, so binding never searches the hierarchy.
         */
        public final ViewSubscriptionItemBinding binding;

        public SubscriptionViewHolder(ViewSubscriptionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
