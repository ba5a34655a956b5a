/*
 * Runs the premium plan screen, which shows a sliding backdrop, a list of subscription products
 * and either the plan picker or the current purchase, depending on whether the user has paid
 * before. onCreate logs the launch, builds the views and assigns plansAdapter before any coroutine
 * or click can read it. While the activity is at least STARTED, coroutines push view model
 * products into the adapter, turn loading states into dialogs and popups, and advance the
 * backdrop. LiveData observers show the purchased account and purchase results. The account value
 * is first filled from SharedPrefUtils and then refreshed after a successful purchase.
 */
package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.PeriodFormatter
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialogs.BaseActivity
import app.remove.premium.LoadingState
import app.remove.premium.PremiumViewModel
import app.remove.premium.PremiumViewModel.PurchasedAccount
import billing.PurchasedSubmitState
import billing.PurchasedType
import app.remove.premium.SubscriptionAdapter
import app.remove.premium.SetResultAndFinish
import app.player.controls.MultiActionClickListener
import app.remove.listener.PremiumClickListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.media3.RemoteConfigRepository
import databinding.PremiumPurchaseBinding
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import app.util.SharedPrefUtils
import util.SubscriptionType
import app.util.orFalse

class PremiumPlanActivity : BaseActivity() {

    override val viewModel: PremiumViewModel by viewModel()

    private lateinit var binding: PremiumPurchaseBinding

    /**
     * Runs when loadingState emits PURCHASE_SUCCESS; the SUCCESS branch of purchasedSummit is a
     * separate path driven by purchaseState.
     */
    private fun onPurchaseSuccess() = SetResultAndFinish(this).invoke()

    /**
     * super runs first and the event is logged afterwards. The close button also calls this
     * method, so a tap on close is logged under the same back event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the caller left out the extra, or passed null to createIntent, an empty source is
        // logged.
        val source = intent.getStringExtra("source") ?: ""
        //Source screen FirebaseAnalytiscs for Launch
        Firebase.analytics.logEvent("PREMIUM_PLAN_LAUNCH",
            Bundle().apply { putAll(bundleOf("source" to source)) })

        binding = PremiumPurchaseBinding.inflate(layoutInflater)

        // Lets the layout draw under a transparent status bar: the translucent flag is cleared,
        // bar backgrounds are drawn by the window, and the content is laid out fullscreen.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }

        /* Slides */
        binding.backdropPager.adapter = BackdropAdapter()
        // Every dot is reset to inactive and then only the selected one is lit, so exactly one dot
        // stays active. Indicator children are matched to pages by index.
        binding.backdropPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    for (dot in binding.backdropSliderIndicator) {
                        dot.setBackgroundResource(R.drawable.inactive_dot)
                    }

                    binding.backdropSliderIndicator.getChildAt(position)
                        .setBackgroundResource(R.drawable.active_dot)
                }
            })

        // Nothing happens when no product is selected. plansAdapter is assigned later in onCreate,
        // but clicks can only arrive after onCreate returns.
        binding.btnSubscribe.setOnClickListener {
            plansAdapter.selectedProduct?.let { viewModel.purchase(this, it) }
        }

        setContentView(binding.root)

        binding.ibClose.setOnClickListener {
            onBackPressed()
        }
        binding.tvRestorePurchase.setOnClickListener(PremiumClickListener(this, 4))
        binding.btnManageSubscription.setOnClickListener(MultiActionClickListener(this, 5))

        /* Init Plan RecyclerView */
        plansAdapter = SubscriptionAdapter { product, byUser ->
            if (byUser) {
                Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PRODUCT",
                    Bundle().apply { putAll(bundleOf("product_id" to product.productId())) })
            }

            // Free-trial case. The title's first letter is lowercased so that it reads inside the
            // sentence, for example "$4.99" with "Monthly" gives "$4.99 monthly".
            if (product.hasFreeTrial()) {
                val trialPeriod = PeriodFormatter.formatPeriod(resources, product.freeTrialPeriod)
                val productUnit = product.formattedPrice
                binding.tvPurchaseGuideline.text = getString(R.string.premium_plan_prompt_free_trial, trialPeriod,
                    productUnit + " " + product.title.replaceFirstChar { it.lowercase(Locale.getDefault()) })
                binding.btnSubscribe.text = getString(R.string.premium_plan_subscribe_button_with_trial)
            }
            else {
                binding.btnSubscribe.setText(R.string.premium_plan_subscribe_button)
                if (product.hasDiscount()) {
                    val productUnit = product.formattedPrice
                    val tenureUnit = PeriodFormatter.formatPeriod(resources, product.subscriptionPeriod)

                    // With more than one intro cycle the period is formatted with the cycle count
                    // and the pay-as-you-go prompt is used; with one cycle or fewer, the single
                    // period and the pay-upfront prompt are used. For example, 3 cycles gives
                    // formatPeriods(paidSubscriptionPeriod, 3).
                    val periodUnit = if (product.introductoryPriceCycles > 1)
                        PeriodFormatter.formatPeriods(resources, product.paidSubscriptionPeriod, product.introductoryPriceCycles)
                    else
                        PeriodFormatter.formatPeriod(resources, product.paidSubscriptionPeriod)

                    val promptResId : Int
                    if (product.introductoryPriceCycles > 1) {
                        promptResId = R.string.premium_plan_prompt_pay_as_you_go
                    }
                    else {
                        promptResId = R.string.premium_plan_prompt_pay_upfront
                    }
                    // Fills in the intro price, the intro period and the regular price per tenure,
                    // written as "price/period".
                    binding.tvPurchaseGuideline.text = getString(promptResId, product.paidFormattedPrice,
                        periodUnit, "$productUnit/$tenureUnit")
                }
                else {
                    //Only show for Subscription purchase that is not available for free trial
                    binding.tvPurchaseGuideline.text = getString(R.string.premium_plan_prompt_cancel_anytime)
                }
            }
        }

        binding.tvTermAndPolicy.setOnClickListener {
            launchWebBrowser(getString(R.string.terms_and_policy_url), getString(R.string.header_term))
        }

        binding.rvSubscription.adapter = plansAdapter
        binding.rvSubscription.layoutManager = LinearLayoutManager(
            this@PremiumPlanActivity,
            RecyclerView.VERTICAL,
            false
        )

        // Child coroutines are cancelled when the activity stops and restart on the next start, so
        // collection and the slideshow only run while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Recomputed on every product emission. The ids come from remote-config plans
                    // marked best; a missing productId becomes "", and if there is no plan list
                    // the ids are null. The ids are assigned before products so the products
                    // setter sees the current ids.
                    viewModel.products.collect { products ->
                        plansAdapter.selectedIds = RemoteConfigRepository.getPremiumPlans()?.filter {
                            it.isBest.orFalse()
                        }?.map {
                            it.productId ?: ""
                        }
                        // the setter also picks the preselected product and refreshes the list
                        plansAdapter.products = products
                        // After a 200 ms delay the scroll view is redrawn, once the list has had
                        // time to refresh.
                        binding.scrollView.postDelayed({
                            binding.scrollView.invalidate()
                        }, 200L)
                    }
                }

                launch {
                    // LOADING shows the dialog with an empty message and PROCESSING shows it with
                    // a processing label; IDLE removes it.
                    viewModel.loadingState.collect { state ->
                        when (state) {
                            LoadingState.IDLE -> {
                                dismissLoadingDialog()
                            }
                            LoadingState.LOADING -> {
                                showLoadingDialog("")
                            }
                            LoadingState.PROCESSING -> {
                                showLoadingDialog(getString(R.string.label_purchase_processing))
                            }
                            // The failure is logged only if a product is selected. The popup
                            // action is empty, so the user stays on the screen, unlike the
                            // purchaseState FAILED path, which finishes the activity.
                            LoadingState.PURCHASE_FAILED -> {
                                plansAdapter.selectedProduct?.let { product ->
                                    Firebase.analytics.logEvent("POPUP_PURCHASED_FAILED",
                                        Bundle().apply { putAll(bundleOf("product_id" to product.productId())) })
                                }

                                showInformationPopup(getString(R.string.popup_purchase_failed_title),
                                    getString(R.string.popup_purchase_failed_body),
                                    action = {})
                            }
                            LoadingState.PURCHASE_SUCCESS -> {
                                onPurchaseSuccess()
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                }

                // Every 3000 ms the pager moves to page 0 if it is on the last page and to page 1
                // otherwise. With the two backdrop images this alternates 0→1→0. If no adapter is
                // set, an item count of 2 is assumed.
                val slideDelay = 3000L
                launch {
                    while (true) {
                        delay(slideDelay)
                        val currentPage = binding.backdropPager.currentItem
                        binding.backdropPager.setCurrentItem(
                            if (currentPage == (binding.backdropPager.adapter?.itemCount ?: 2) - 1) {
                                0
                            } else {
                                1
                            }
                        )
                    }
                }

            }
        }

        // Both observers are bound to this activity's lifecycle, so they only deliver while it is
        // started.
        viewModel.purchasedAccount.observe(this) {
            processPurchasedAccount(it)
        }

        viewModel.purchaseState.observe(this) {
            purchasedSummit(it)
        }

        // Seeds the account so the screen shows PRO or guest mode straight away. The current
        // subscription is read from preferences in both cases.
        viewModel.purchasedAccount.value = if (SharedPrefUtils.previouslyPaid()) {
            PurchasedAccount(
                type = PurchasedType.PRO_USER,
                currentSubscription = SharedPrefUtils.getSubscriptionType(),
            )
        } else {
            PurchasedAccount(
                type = PurchasedType.GUEST_USER,
                currentSubscription = SharedPrefUtils.getSubscriptionType(),
            )
        }
    }

    /**
     * PRO users see the purchased group and the unlocked message with the plan list hidden; guests
     * see the reverse. The subscription label is set apart from the user type, and an UNDEFINED
     * subscription leaves it blank.
     */
    private fun processPurchasedAccount(it: PurchasedAccount) {
        with(binding) {
            when (it.type) {
                PurchasedType.PRO_USER -> {
                    groupPlan.isGone = true
                    groupPurchased.isVisible = true
                    tvUnlockedProMessage.isGone = false
                }
                PurchasedType.GUEST_USER -> {
                    groupPlan.isVisible = true
                    groupPurchased.isGone = true
                    tvUnlockedProMessage.isGone = true
                }
            }

            when (it.currentSubscription.type) {
                SubscriptionType.ANNUALLY -> {
                    tvCurrentSubscription.text = getString(R.string.premium_plan_subscribed_plan_name_yearly)
                }
                SubscriptionType.MONTHLY -> {
                    tvCurrentSubscription.text = getString(R.string.premium_plan_subscribed_plan_name_monthly)
                }
                SubscriptionType.ONE_TIME -> {
                    tvCurrentSubscription.text = getString(R.string.premium_plan_subscribed_plan_name_lifetime)
                }
                SubscriptionType.UNDEFINED -> {
                    tvCurrentSubscription.text = ""
                }
            }

            // Cleared on every call, whatever the account type.
            tvNextBillingDate.text = ""
        }
    }

    /**
     * SUCCESS rebuilds the account from preferences the same way onCreate does, so the layout
     * switches mode. It then shows a popup whose action finishes the activity, and logs the
     * selected product if there is one. FAILED also finishes the activity from its popup.
     */
    private fun purchasedSummit(state: PurchasedSubmitState) {
        when (state) {
            PurchasedSubmitState.IDLE -> {
                // Do nothing
            }
            PurchasedSubmitState.SUCCESS -> {
                viewModel.purchasedAccount.value = if (SharedPrefUtils.previouslyPaid()) {
                    PurchasedAccount(
                        type = PurchasedType.PRO_USER,
                        currentSubscription = SharedPrefUtils.getSubscriptionType(),
                    )
                } else {
                    PurchasedAccount(
                        type = PurchasedType.GUEST_USER,
                        currentSubscription = SharedPrefUtils.getSubscriptionType(),
                    )
                }
                showInformationPopup(getString(R.string.popup_purchase_success_title),
                    getString(R.string.popup_purchase_success_body),
                    action = { finish() })

                //Track Firebase Event
                plansAdapter.selectedProduct?.let { product ->
                    Firebase.analytics.logEvent("POPUP_PURCHASED_SUCCESS",
                        Bundle().apply { putAll(bundleOf("product_id" to product.productId())) })
                }
            }
            PurchasedSubmitState.FAILED -> {
                showInformationPopup(getString(R.string.popup_purchase_failed_title),
                    getString(R.string.popup_purchase_failed_body),
                    action = { finish() })

                //Track Firebase Event
                plansAdapter.selectedProduct?.let { product ->
                    Firebase.analytics.logEvent("POPUP_PURCHASED_FAILED",
                        Bundle().apply { putAll(bundleOf("product_id" to product.productId())) })
                }
            }
        }
    }

    /**
     * Supplies the fixed backdrop images for the pager. The inflated view_premium_backdrop root is
     * cast to ImageView, so that layout's root must be an ImageView.
     */
    class BackdropAdapter : RecyclerView.Adapter<BackdropAdapter.BackdropViewHolder>() {
        override fun getItemCount(): Int = drawableIds.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackdropViewHolder {
            return BackdropViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_premium_backdrop, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BackdropViewHolder, position: Int) {
            (holder.root as ImageView).setImageResource(drawableIds[position])
        }

        class BackdropViewHolder(val root: View) : RecyclerView.ViewHolder(root)

        private val drawableIds = listOf(
            R.drawable.bg_premium_image_1,
            R.drawable.bg_premium_image_2,
        )
    }

    /**
     * Public and lateinit: reading it before onCreate assigns it throws. The subscribe button, the
     * collectors and purchasedSummit all read selectedProduct from it.
     */
    lateinit var plansAdapter: SubscriptionAdapter

    companion object {
        @JvmStatic
        fun createIntent(context: Context, source: String?): Intent {
            return Intent(context, PremiumPlanActivity::class.java).apply {
                putExtra("source", source)
            }
        }
    }
}
