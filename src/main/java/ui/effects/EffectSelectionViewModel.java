/*
 * Holds the effect selection screen's state in a state flow and applies user actions to it. The
 * constructor starts from an empty model and launches a coroutine in the view model scope.
 * Category clicks and pager swipes call selectCategory, while selectStyle and hideTutorial handle
 * an effect pick and the tutorial. Each update re-reads the current model and swaps in a copy with
 * compareAndSet, retrying if another update landed first, so concurrent updates are not lost.
 * selectStyle also writes the chosen effect and render type into the repository's context and logs
 * an analytics event.
 */
package ui.effects;

import android.content.Context;
import android.os.Bundle;

import app.dialogs.BaseViewModel;
import app.media3.AnimeRepository;
import app.media3.ImageUtils;
import app.media3.RemoteConfigRepository;
import app.media3.SubscriptionRepository;
import app.model.AnimeContext;
import app.symevio.RenderType;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.core.os.BundleKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;


import app.network.ApiService;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.text.StringsKt;

import app.util.PremiumStatus;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.Effect;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Pair;

public final class EffectSelectionViewModel extends BaseViewModel {
    public final AnimeRepository animeRepository;
    /**
     * The single source of UI state; readers such as the page callback take its current value
     * directly.
     */
    public final MutableStateFlow<EffectSelectionUiModel> uiState;

    public EffectSelectionViewModel(ImageUtils imageUtils, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, AnimeRepository animeRepository) {
        super(imageUtils, subscriptionRepository, context, apiService);
        Intrinsics.checkNotNullParameter(imageUtils, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiService, "call");
        Intrinsics.checkNotNullParameter(animeRepository, "animeRepository");
        this.animeRepository = animeRepository;
        // Starts from mask 508: empty categories, no selection and all flags false.
        this.uiState = StateFlowKt.MutableStateFlow(new EffectSelectionUiModel(EmptyList.INSTANCE, null, null, false, false, false, false, false, false, 508));
        // Launched after uiState is assigned, so the coroutine can already read and update it; it
        // is cancelled along with the view model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetEffectsCoroutine(this));
    }

    public final void selectStyle(Effect effect) {
        Intrinsics.checkNotNullParameter(effect, "effect");
        // A premium effect picked by a non-pro user only raises the premium tip and returns; the
        // repository, the selected effect and analytics are left untouched.
        if (effect.isPremium() && !PremiumStatus.isProUser()) {
            MutableStateFlow<EffectSelectionUiModel> state = this.uiState;
            EffectSelectionUiModel value;
            // Mask 383 keeps every field except showPremium, which becomes true. The empty loop
            // body just retries when compareAndSet loses a race.
            while (!state.compareAndSet(value = state.getValue(), EffectSelectionUiModel.copy(value, null, null, null, false, false, false, false, true, false, 383))) {
            }
            return;
        }
        AnimeRepository animeRepository = this.animeRepository;
        animeRepository.getClass();
        Iterable iterable = RemoteConfigRepository.INSTANCE.getAnimeTransformConfig().transformQuality;
        ArrayList arrayList = new ArrayList();
        // Maps config type names to RenderType values, ignoring case; names with no match are
        // dropped.
        for (String type : (Iterable<String>) iterable) {
            Intrinsics.checkNotNullParameter(type, "type");
            RenderType style = null;
            // The first RenderType whose key matches wins, so a config name in a different case
            // still maps.
            for (RenderType candidate : RenderType.values()) {
                if (StringsKt.equals(candidate.key, type, true)) {
                    style = candidate;
                    break;
                }
            }
            if (style != null) {
                arrayList.add(style);
            }
        }
        // Takes the first mapped type in config order, or null when the config is empty or nothing
        // matched.
        RenderType style2 = (RenderType) CollectionsKt.firstOrNull(arrayList);
        animeRepository.animeContext = AnimeContext.copy(animeRepository.animeContext, effect, style2, null, 4);
        // The picker is shown only when no photo has been picked yet.
        boolean showImagePicker = !this.uiState.getValue().isPhotoPicked;
        boolean isPhotoPicked = this.uiState.getValue().isPhotoPicked;
        MutableStateFlow<EffectSelectionUiModel> state2 = this.uiState;
        EffectSelectionUiModel value2;
        // Mask 467 replaces only selectedEffect, showImagePicker and showRenderType, and sets
        // showRenderType to false. For example, with no photo picked the effect is stored and
        // showImagePicker becomes true.
        while (!state2.compareAndSet(value2 = state2.getValue(), EffectSelectionUiModel.copy(value2, null, null, effect, showImagePicker, false, isPhotoPicked, false, false, false, 467))) {
        }
        // A null style ID is sent as an empty string, so the bundle always carries the style_id
        // key.
        String styleId = effect.getStyleId();
        if (styleId == null) {
            styleId = "";
        }
        Bundle bundle = BundleKt.bundleOf(new Pair<>("style_id", styleId));
        // The shared analytics instance.
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Intrinsics.checkNotNull(analytics);
        analytics.logEvent("ANIME_STYLE_PICKER_SELECT_STYLE", bundle);
    }

    public final void hideTutorial() {
        // The application instance must be set; otherwise this throws
        // UninitializedPropertyAccessException before touching any state.
        Context context = IxveLioApplication.instance;
        if (context != null) {
            // Records that the tutorial has been shown. apply writes the preference
            // asynchronously, and the state update below does not wait for it.
            context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", true).apply();
            MutableStateFlow<EffectSelectionUiModel> state = this.uiState;
            EffectSelectionUiModel value;
            // Mask 255 keeps every field except showGuideline, which becomes false.
            while (!state.compareAndSet(value = state.getValue(), EffectSelectionUiModel.copy(value, null, null, null, false, false, false, false, false, false, 255))) {
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }

    public final void selectCategory(EffectCategory effectCategory) {
        Intrinsics.checkNotNullParameter(effectCategory, "category");
        MutableStateFlow<EffectSelectionUiModel> state = this.uiState;
        EffectSelectionUiModel value;
        // Mask 509 replaces only selectedCategory, so the selected effect and all flags stay as
        // they were.
        while (!state.compareAndSet(value = state.getValue(), EffectSelectionUiModel.copy(value, null, effectCategory, null, false, false, false, false, false, false, 509))) {
        }
    }
}
