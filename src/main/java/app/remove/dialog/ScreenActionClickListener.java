/*
 * Runs one of five click actions, picked by the integer type given to the constructor, with the
 * target cast to the class that type needs. Type 0 opens the premium plan screen from an enhance
 * sheet inside the image picker, and type 1 goes back from the anime result screen. Type 2 handles
 * a save from the enhance editor. It may show a reward ad instead, then preloads a native ad, logs
 * analytics for the editor state, and either downloads the image or opens a selection dialog. Type
 * 3 dismisses the home tutorial, and any other type opens the rating dialog from the settings
 * screen.
 */
package app.remove.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.List;

import app.faces.FaceModelJson;
import enhance.EnhanceImageViewModel;
import app.util.PremiumStatus;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ScreenActionClickListener implements View.OnClickListener {

    /**
     * 0 to 3 have their own branches; any other value runs the settings rate action.
     */
    public final int type;

    /**
     * Cast inside each branch, so a target that does not match its type throws a
     * ClassCastException on click.
     */
    public final Object target;

    public ScreenActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EnhanceModeSheet target1 = (EnhanceModeSheet) target;


                target1.getBinding();
                FragmentActivity target3 = target1.getActivity();

                ImagePickerActivity target2 = null;
                // A detached sheet returns a null activity, which fails instanceof and skips the
                // launch.
                if (target3 instanceof ImagePickerActivity) {
                    target2 = (ImagePickerActivity) target3;
                }

                if (target2 != null) {
                    ActivityResultLauncher<Intent> premiumPlanLauncher = target2.premiumPlanLauncher;
                    Intent intent = new Intent(target2, PremiumPlanActivity.class);
                    // The source extra tells the premium screen which entry point opened it.
                    intent.putExtra("source", "select_enhance_quality");

                    // Launching through the picker's registered launcher sends the premium
                    // screen's result back to the picker activity.
                    premiumPlanLauncher.launch(intent, null);
                }
                break;
            }

            case 1: {
                AnimeResultActivity target1 = (AnimeResultActivity) target;


                target1.onBackPressed();
                break;
            }

            case 2: {
                EnhanceImageActivity target1 = (EnhanceImageActivity) target;


                // When the free saves are used up and a reward ad is available, the ad path takes
                // over and the rest is skipped via return; otherwise the screen is told and the
                // flow continues.
                if (target1.isRewardAdRequired()) {
                    AdsService instance = AdsService.instance;

                    if (instance.isMaxFreeRewardAdReady()) {
                        target1.showRewardAdAndSave();
                        return;
                    } else {
                        target1.onRewardAdUnavailable();
                    }
                }

                AdsService adsService = AdsService.instance;
                AdsService.AdsPosition position = AdsService.AdsPosition.ON_SAVE;
                // Starts loading the native ad for the save position now, before the analytics and
                // download steps below.
                adsService.loadNativeAd(position, null);

                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                analytics.logEvent("EDITOR_ENHANCE_CLICK_SAVE", bundle);

                EnhanceImageViewModel.EditorState editorState = target1.getViewModel().editorState;

                // Only the Idle and FaceSelected states log a save event here; any other state
                // skips straight to the pro check.
                if (editorState instanceof EnhanceImageViewModel.EditorState.Idle) {
                    List faces = target1.getViewModel()
                            .additionalFaceState.getValue().faces;

                    // Only faces flagged as selected are kept; with none selected, the logged
                    // value is "[]".
                    ArrayList<EnhanceImageViewModel.Face> selectedFaces = new ArrayList<>();

                    for (Object element : faces) {
                        if (((EnhanceImageViewModel.Face) element).selected) {
                            selectedFaces.add((EnhanceImageViewModel.Face) element);
                        }
                    }

                    // For a collection, collectionSizeOrDefault returns its size, so the list is
                    // sized exactly to the selected faces; 10 would apply only to a non-collection
                    // iterable.
                    List facesModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedFaces, 10));

                    for (EnhanceImageViewModel.Face face : selectedFaces) {
                        Integer faceId = face.id;
                        Integer index = target1.getViewModel().selectedFaceIndex;
                        // Every pair uses the same selectedFaceIndex from the view model, so only
                        // the face id differs between entries.
                        Pair pair = new Pair(faceId, index);
                        facesModels.add(pair);
                    }

                    facesModels = CollectionsKt.toList((Iterable) facesModels);
                    Bundle faceBundle = new Bundle();
                    Pair[] facePairs = new Pair[1];

                    // Items are joined with commas between square brackets, each turned into text
                    // by FaceModelJson; a limit of -1 means no truncation, so "..." never appears.
                    // Two selected faces give "[a,b]", where a and b are the converted pairs.
                    String face_models = CollectionsKt.joinToString(facesModels, ",", "[", "]", -1, "...", FaceModelJson.INSTANCE);

                    facePairs[0] = new Pair("face_models", face_models);
                    faceBundle.putAll(BundleKt.bundleOf(facePairs));

                    FirebaseAnalytics faceAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    faceAnalytics.logEvent("EDITOR_ENHANCE_SAVE_IMAGE", faceBundle);

                } else if (editorState instanceof EnhanceImageViewModel.EditorState.FaceSelected) {
                    // In this state the single face is logged by its id together with the current
                    // model index, not as a list.
                    Integer faceId = ((EnhanceImageViewModel.EditorState.FaceSelected) editorState).id;
                    Integer model = target1.getViewModel().selectedFaceIndex;
                    Bundle bundle1 = new Bundle();
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair("face_id", faceId);
                    pairs[1] = new Pair("model", model);
                    bundle1.putAll(BundleKt.bundleOf(pairs));

                    FirebaseAnalytics analytics2 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    analytics2.logEvent("EDITOR_ENHANCE_SAVE_FACE", bundle1);
                }

                // Blocks the click thread until the stored pro status is read.
                boolean isProUser = PremiumStatus.isProUser();

                // Pro users download at once; everyone else first picks an option in the selection
                // dialog, opened with "Enhance" as its argument.
                if (isProUser) {
                    target1.getViewModel().downloadImage();

                } else {
                    EnhanceImageSelectionDialog selectionDialog = EnhanceImageSelectionDialog.Companion.newInstance("Enhance");
                    selectionDialog.show(target1.getSupportFragmentManager(), "DownloadImageSelectionFragment");
                }
                break;
            }

            case 3: {
                HomeActivity target1 = (HomeActivity) target;


                // The banner is hidden before the tutorial is dismissed in the view model.
                target1.hideBanner();

                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                analytics.logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", bundle);

                target1.getViewModel().dismissTutorial();
                break;
            }

            default: {
                SettingActivity target1 = (SettingActivity) target;


                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                analytics.logEvent("SETTING_CLICK_RATE", bundle);

                // The rating dialog is opened with false as its argument and the tag
                // "RatingDialogFragment".
                RateAppDialogFragment sheet = RateAppDialogFragment.Companion.newInstance(false);
                FragmentManager supportFragmentManager = target1.getSupportFragmentManager();
                sheet.show(supportFragmentManager, "RatingDialogFragment");

                break;
            }
        }
    }
}
