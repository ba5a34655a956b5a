package app.restyle

import android.app.Activity
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.repository.AdsService

/** AdsService.showInterstitialAd in the named-argument form the restyle observer calls it in. */
fun AdsService.showInterstitialAd(activity: Activity, adsPosition: AdsService.AdsPosition, action: () -> Unit) =
    AdsService.showInterstitialAd(activity, adsPosition, action)

/** EpoxyRecyclerView.withModels with the style grid's builder (a Java Function1). */
fun EpoxyRecyclerView.withModels(builder: StyleModelsBuilder) = withModels { builder.invoke(this) }
