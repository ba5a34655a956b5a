/*
 * One click listener serves four screens: the integer kind picks the branch, and target is cast to
 * the type that branch expects, so a mismatched pair fails with a ClassCastException only when
 * clicked. Kind 0 sets stars on the rating dialog, and kind 2 logs a home-screen event and opens a
 * tool. Kind 1 runs the editor's save flow, which may show a reward ad, save directly for pro
 * users, open a tier-selection sheet or show an ad before saving. Any other kind starts a Play
 * Billing purchase for the plan selected in the premium adapter. It uses ProductDetails when
 * present and otherwise falls back to the legacy SkuDetails, and launch failures are logged to
 * Timber and analytics.
 */
package app.remove.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.android.billingclient.api.BillingFlowParams
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.media3.RemoteConfigRepository
import app.editor.handlers.PremiumUpgradeDialog
import app.editor.handlers.SaveAdFlow
import app.editor.handlers.SaveInterstitialCheck
import app.editor.handlers.SaveLoadingStart
import ixvelio.app.remove.error.LegacyPurchaseFailedException
import ixvelio.app.remove.error.PurchaseFailedException
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import timber.log.Timber
import app.util.MediaUtils

class ActionClickListener2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as RateAppDialogFragment).updateStars(4)
            1 -> {
                val activity = target as EditPhotoActivity
                // When a reward ad should be shown and one is ready, showing it ends the click
                // here; if none is ready, onRewardAdUnavailable runs and the save flow below
                // continues anyway.
                if (activity.shouldShowRewardAd()) {
                    if (AdsService.isMaxFreeRewardAdReady()) {
                        activity.showRewardAd()
                        return
                    }
                    activity.onRewardAdUnavailable()
                }

                // Every click that gets past the reward-ad check requests the ON_SAVE native ad,
                // with a null second argument, before any of the save paths below.
                AdsService.loadNativeAd(AdsService.AdsPosition.ON_SAVE, null)
                val viewModel = activity.viewModel
                // The first-save flag is only written while it is still false, so later clicks
                // leave it untouched.
                if (!viewModel.firstTimeClickSave) {
                    viewModel.setFirstTimeClickSave(true)
                }

                val isProUser = app.util.isProUser()
                // Pro users save without the tier sheet or the ON_SAVE ad: with more than one
                // quality, the last entry of imageQualities is saved as a large image, otherwise
                // the default save runs.
                if (isProUser) {
                    if (viewModel.imageQualities.size > 1) {
                        viewModel.saveLargeImageToGallery(viewModel.imageQualities.last(), false)
                    } else {
                        viewModel.saveImageToGallery()
                    }
                } else if (viewModel.imageQualities.size > 1 && (MediaUtils.isAvailable(RemoteConfigRepository.instance.availableTiersConfig.pro)
                            || MediaUtils.isAvailable(RemoteConfigRepository.instance.availableTiersConfig.high))
                ) {
                    // Non-pro users reach the tier sheet only when there is more than one quality
                    // and remote config makes the pro or high tier available; for example, a
                    // single quality falls through to the ad-then-save branch.
                    val sessionId = activity.getSessionId()
                    val imageId = activity.getImageIdentifier()
                    Firebase.analytics.logEvent(
                        "POPUP_SELECT_TIER_LAUNCH",
                        Bundle().apply {
                            putString("session_id", sessionId ?: "")
                            putString("image_id", imageId)
                        }
                    )

                    // The sheet receives the quality names as a string array plus the session id,
                    // and its confirm, cancel and upgrade callbacks are handlers bound to this
                    // activity.
                    val fragment = DownloadImageSelectionFragment().apply {
                        arguments = Bundle().apply {
                            putStringArray(
                                "ARG_IMAGE_QUALITIES",
                                viewModel.imageQualities.map { it.name }.toTypedArray()
                            )
                            putSerializable(
                                "ARG_SESSION_ID",
                                activity.getSessionId()
                            )
                        }
                        onConfirmCallback = SaveAdFlow(activity)
                        onCancelCallback = SaveInterstitialCheck(activity)
                        onDialogCallback = PremiumUpgradeDialog(activity)
                    }
                    fragment.show(
                        activity.supportFragmentManager,
                        "DownloadImageSelectionFragment"
                    )
                } else {
                    // Otherwise the ON_SAVE ad is shown, with SaveLoadingStart as the handler that
                    // continues the save.
                    AdsService.showAd(activity, AdsService.AdsPosition.ON_SAVE, SaveLoadingStart(activity))
                }
            }
            2 -> {
                val activity = target as HomeActivity
                Firebase.analytics.logEvent(
                    "HOMEPAGE_CLICK_BUTTON_REMOVE",
                    Bundle()
                )
                activity.openToolWithPermission(1)
            }
            else -> { target as PremiumPlanActivity
                // The cast on the line above smart-casts target to PremiumPlanActivity; with no
                // selected product the click does nothing further, not even the subscribe event.
                val product = target.plansAdapter.selectedProduct ?: return
                val productId = product.productId()
                Firebase.analytics.logEvent(
                    "PREMIUM_PLAN_CLICK_SUBSCRIBE",
                    Bundle().apply {
                        putAll(bundleOf("product_id" to productId))
                    }
                )
                val productDetails = product.product
                // Products that carry ProductDetails go through the current billing API with the
                // active plan's offer token; others take the SkuDetails path below.
                if (productDetails != null) {
                    val offerToken = product.getActivePlan()?.offerToken ?: ""
                    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                    val params = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .build()
                    val productName = productDetails.productId
                    Firebase.analytics.logEvent(
                        "PREMIUM_PLAN_PURCHASING",
                        Bundle().apply {
                            putAll(bundleOf("product_id" to productName))
                        }
                    )
                    val result =
                        target.viewModel.subscriptionRepository2.billingClient.launchBillingFlow(target, params)
                    // Any response code other than 0 (OK in Play Billing) counts as a launch
                    // failure: an exception carrying the debug message goes to Timber, and a
                    // failure event records the product id and the code as a string.
                    if (result.responseCode != 0) {
                        val message =
                            "Unable to purchase product ${productDetails.productId}, error: ${result.debugMessage}"
                        Timber.e(PurchaseFailedException(message))
                        val failedProductName = productDetails.productId
                        val errorCode = result.responseCode
                        Firebase.analytics.logEvent(
                            "PREMIUM_PLAN_PURCHASED_FAILED",
                            Bundle().apply {
                                putAll(
                                    bundleOf(
                                        "product_id" to failedProductName,
                                        "response_code" to errorCode.toString()
                                    )
                                )
                            }
                        )
                    }
                } else {
                    // Without ProductDetails the legacy SkuDetails is required; if it is null too,
                    // the click ends after the subscribe event, with no purchasing event.
                    val realProduct = product.sku ?: return
                    Firebase.analytics.logEvent(
                        "PREMIUM_PLAN_PURCHASING",
                        Bundle().apply {
                            putAll(bundleOf("product_id" to realProduct.sku))
                        }
                    )
                    val params = BillingFlowParams.newBuilder()
                        .setSkuDetails(realProduct)
                        .build()

                    val result =
                        target.viewModel.subscriptionRepository2.billingClient.launchBillingFlow(target, params)
                    // Failure handling mirrors the branch above, but uses
                    // LegacyPurchaseFailedException and the SKU as the product id.
                    if (result.responseCode != 0) {
                        val message =
                            "Unable to purchase product ${realProduct.sku}, error: ${result.debugMessage}"
                        Timber.e(LegacyPurchaseFailedException(message))
                        val productName = realProduct.sku
                        val errorCode = result.responseCode
                        Firebase.analytics.logEvent(
                            "PREMIUM_PLAN_PURCHASED_FAILED",
                            Bundle().apply {
                                putAll(
                                    bundleOf(
                                        "product_id" to productName,
                                        "response_code" to errorCode.toString()
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
