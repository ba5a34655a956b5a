package ui.effects;

import android.content.Context;
import android.os.Bundle;

import app.dialogs.BaseViewModel;
import app.media3.AnimeRepository;
import app.media3.ImageUtils;
import app.media3.RemoteConfigRepository;
import app.media3.SubscriptionRepository;
import app.model.AnimeContext;
import app.symevio.AnimeStyle;

import builders.BuildersKt;

import bundles.BundleUtils;

import collections.CollectionsKt;
import collections.EmptyList;

import com.google.firebase.analytics.FirebaseAnalytics;

import jvminternal.Intrinsics;

import firebase.FirebaseApp;

import api.ApiService;

import java.util.ArrayList;

import lifecycle.ViewModelKt;

import analytics.AnalyticsHolder;

import text.Strings;

import premium.PremiumStatus;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.Effect;

import stateflow.StateFlowKt;

import flow.MutableStateFlow;

import kotlincore.Pair;

/**
 * Holds the selection state and applies style and category choices for the anime effect screen.
 */
public final class EffectSelectionViewModel extends BaseViewModel {
    public final AnimeRepository animeRepository;
    public final MutableStateFlow<EffectSelectionUiModel> uiState;

    public EffectSelectionViewModel(ImageUtils imageUtils, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, AnimeRepository animeRepository) {
        Intrinsics.g(imageUtils, "bitmapHandler");
        Intrinsics.g(subscriptionRepository, "subscriptionRepository");
        Intrinsics.g(context, "context");
        Intrinsics.g(apiService, "call");
        Intrinsics.g(animeRepository, "animeRepository");
        super(imageUtils, subscriptionRepository, context, apiService);
        this.animeRepository = animeRepository;
        // The state starts with an empty list and nothing selected, which is the same as the
        // default model.
        this.uiState = StateFlowKt.a(new EffectSelectionUiModel(EmptyList.D, null, null, false, false, false, false, false, false, 508));
        // Loading starts at construction, in the view model scope, so it is cancelled when the
        // view model is cleared.
        BuildersKt.j(ViewModelKt.o(this), null, 0, new EffectSelectionInitCoroutine(this, null), 3, null);
    }

    public final void selectStyle(Effect effect) {
        Intrinsics.g(effect, "effect");
        // A premium effect picked by a non-premium user selects nothing. Mask 383 leaves only bit
        // 128 open, so only showPremium becomes true.
        if (effect.isPremium() && !((Boolean) PremiumStatus.isPremiumDefault(null, null, 1, null)).booleanValue()) {
            MutableStateFlow<EffectSelectionUiModel> state = this.uiState;
            EffectSelectionUiModel value;
            // Compare-and-set loop: retries until no other writer changed the state between the
            // read and the write.
            while (!state.h(value = state.getValue(), EffectSelectionUiModel.copy(value, null, null, null, false, false, false, false, true, false, 383))) {
            }
            return;
        }
        AnimeRepository animeRepository = this.animeRepository;
        animeRepository.getClass();
        Iterable iterable = RemoteConfigRepository.INSTANCE.getAnimeTransformConfig().types;
        ArrayList arrayList = new ArrayList();
        // Maps config type names to AnimeStyle values, ignoring case; names with no match are
        // dropped.
        for (String type : (Iterable<String>) iterable) {
            Intrinsics.g(type, "type");
            AnimeStyle style = null;
            for (AnimeStyle candidate : AnimeStyle.values()) {
                if (Strings.m(candidate.key, type, true)) {
                    style = candidate;
                    break;
                }
            }
            if (style != null) {
                arrayList.add(style);
            }
        }
        // The first matching style is used, and it is null when no configured type matched.
        AnimeStyle style2 = (AnimeStyle) CollectionsKt.z(arrayList);
        animeRepository.animeContext = AnimeContext.copy(animeRepository.animeContext, effect, style2, null, 4);
        // The image picker opens only if no photo has been picked yet.
        boolean showImagePicker = !this.uiState.getValue().isPhotoPicked;
        boolean isPhotoPicked = this.uiState.getValue().isPhotoPicked;
        MutableStateFlow<EffectSelectionUiModel> state2 = this.uiState;
        EffectSelectionUiModel value2;
        // Mask 467 lets the effect, picker, loading, premium and guideline fields through.
        // Loading, premium and guideline are set to false, and isPhotoPicked keeps its old value.
        while (!state2.h(value2 = state2.getValue(), EffectSelectionUiModel.copy(value2, null, null, effect, showImagePicker, false, isPhotoPicked, false, false, false, 467))) {
        }
        String styleId = effect.getStyleId();
        if (styleId == null) {
            // A null style ID is logged as an empty string so the event always has style_id.
            styleId = "";
        }
        Bundle bundle = BundleUtils.g(new Pair<>("style_id", styleId));
        // Double-checked lazy set-up of the shared analytics instance, under a lock so it is
        // created only once.
        if (AnalyticsHolder.instance == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    FirebaseApp firebaseApp = FirebaseApp.b();
                    firebaseApp.a();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.instance;
        Intrinsics.e(analytics);
        analytics.a.c(null, "ANIME_STYLE_PICKER_SELECT_STYLE", bundle, false, true, null);
    }

    public final void hideTutorial() {
        Context context = IxveLioApplication.instance;
        if (context != null) {
            // Stores that the tutorial was seen, so it is not shown again.
            context.getSharedPreferences("snap_edit", 0).edit().putBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", true).apply();
            MutableStateFlow<EffectSelectionUiModel> state = this.uiState;
            EffectSelectionUiModel value;
            // Mask 255 lets only bit 256 through, so only showGuideline is cleared, to false.
            while (!state.h(value = state.getValue(), EffectSelectionUiModel.copy(value, null, null, null, false, false, false, false, false, false, 255))) {
            }
        } else {
            Intrinsics.p("instance");
            throw null;
        }
    }

    public final void selectCategory(EffectCategory effectCategory) {
        Intrinsics.g(effectCategory, "category");
        MutableStateFlow<EffectSelectionUiModel> state = this.uiState;
        EffectSelectionUiModel value;
        // Mask 509 lets only the selected category through.
        while (!state.h(value = state.getValue(), EffectSelectionUiModel.copy(value, null, effectCategory, null, false, false, false, false, false, false, 509))) {
        }
    }
}
