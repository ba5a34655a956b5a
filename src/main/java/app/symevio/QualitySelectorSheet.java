/*
 * A bottom sheet that lets the user pick an anime render quality. Callers go through
 * showIfMultipleQualities, which reads the remote config and either shows the sheet with a result
 * callback or runs the callback at once. Once shown, onCreate logs a launch event, onCreateView
 * builds the binding that every later step reads, and onViewCreated loads the temporary image
 * through the lazily created presenter, wires the buttons, picks label texts from the ad flag and
 * expands the sheet after layout. Cancelling logs a back event.
 */
package app.symevio;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import app.databinding.BottomSheetRenderTypeSelectionBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.remove.dialog.OptionClickListener;

import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.player.controls.ToolbarClickListener;
import app.player.controls.ActionButtonClickListener;

import app.media3.RemoteConfigRepository;

import app.util.AfterMeasuredListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ixvelio.app.remove.R;

public final class QualitySelectorSheet
  extends BottomSheetDialogFragment
{
  public static final int $stable = 0;
  /**
   * Set in onCreateView; read through getBinding, which throws while it is still null.
   */
  public BottomSheetRenderTypeSelectionBinding binding;
  /**
   * Stays null unless showIfMultipleQualities assigns it before showing the sheet.
   */
  public Function0<Unit> onResult;
  /**
   * Created on the first getPresenter call under a lock, with no qualifier and no parameter
   * callback.
   */
  public final Lazy presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SelectorPresenterLazy(this, null, null));
  
  public QualitySelectorSheet() {}
  
  // Shows the sheet only when more than one supported quality is configured; otherwise runs the callback right away.
  public static final void showIfMultipleQualities(FragmentManager fm, Function0 onResult)
  {
    // Each configured quality string is matched case-insensitively against every RenderType key,
    // and the first matching key wins; strings with no match are skipped and duplicate strings are
    // each counted.
    Iterable renderTypes = RemoteConfigRepository.INSTANCE.getAnimeTransformConfig().transformQuality;
    ArrayList supported = new ArrayList<>();
    Iterator iterator = renderTypes.iterator();
    while (true)
    {
      boolean hasNext = iterator.hasNext();
      // Reset to null on every pass so that a string without a match does not reuse the previous
      // match.
      RenderType match = null;
      if (!hasNext) {
        break;
      }
      String type = (String)iterator.next();
      Intrinsics.checkNotNullParameter(type, "type");
      for (RenderType animeQuality : RenderType.values())
      {
        if (StringsKt.equals(animeQuality.key, type, true))
        {
          match = animeQuality;
          break;
        }
      }
      if (match != null) {
        supported.add(match);
      }
    }
    // For example, two config strings that match keys give a size of 2 and show the sheet, while
    // one matching string plus one unknown string gives 1 and runs the callback with no sheet; an
    // empty config also takes this path.
    if (supported.size() <= 1)
    {
      onResult.invoke();
      return;
    }
    QualitySelectorSheet sheet = new QualitySelectorSheet();
    sheet.onResult = onResult;
    sheet.show(fm, null);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The condition is constant and always true, so the launch event is logged with a new empty
    // Bundle.
    Bundle params = (2 & 2) != 0 ? new Bundle() : null;
    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_QUALITY_SELECTOR_LAUNCH", params);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching, since the fragment attaches the returned view itself.
    View view = inflater.inflate(R.layout.bottom_sheet_render_type_selection, container, false);
    // Each child is looked up in turn and id keeps the last one tried, so when a lookup fails the
    // exception below names exactly that missing view.
    int id = R.id.best_look;
    ConstraintLayout bestLook = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
    if (bestLook != null)
    {
      id = R.id.best_look_ad;
      TextView bestLookAd = (TextView)ViewBindings.findChildViewById(view, id);
      if (bestLookAd != null)
      {
        id = R.id.close;
        ImageView close = (ImageView)ViewBindings.findChildViewById(view, id);
        if (close != null)
        {
          id = R.id.fast_render;
          ConstraintLayout fastRender = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
          if (fastRender != null)
          {
            id = R.id.fast_render_ad;
            TextView fastRenderAd = (TextView)ViewBindings.findChildViewById(view, id);
            if (fastRenderAd != null)
            {
              id = R.id.icon_best_look;
              ImageView iconBestLook = (ImageView)ViewBindings.findChildViewById(view, id);
              if (iconBestLook != null)
              {
                id = R.id.icon_fast_render;
                ImageView iconFastRender = (ImageView)ViewBindings.findChildViewById(view, id);
                if (iconFastRender != null)
                {
                  id = R.id.image;
                  ShapeableImageView image = (ShapeableImageView)ViewBindings.findChildViewById(view, id);
                  if (image != null)
                  {
                    id = R.id.title_best_look;
                    TextView titleBestLook = (TextView)ViewBindings.findChildViewById(view, id);
                    if (titleBestLook != null)
                    {
                      id = R.id.title_fast_render;
                      TextView titleFastRender = (TextView)ViewBindings.findChildViewById(view, id);
                      if (titleFastRender != null)
                      {
                        // Only reached when all ten children were found; the root is the inflated
                        // view itself.
                        this.binding = new BottomSheetRenderTypeSelectionBinding((ConstraintLayout)view, bestLook, bestLookAd, close, fastRender, fastRenderAd, iconBestLook, iconFastRender, image, titleBestLook, titleFastRender);
                        view = getBinding().root;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        return view;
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
    // Reached on the first failed lookup; getResourceName turns the stored id into its resource
    // name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    // Pixel size of the radius dimension, used for both top corners below.
    float f = getResources().getDimensionPixelSize(R.dimen.radius_12dp);
    ShapeableImageView image = getBinding().image;
    ShapeAppearanceModel shapeAppearanceModel = getBinding().image.getShapeAppearanceModel();
    Objects.requireNonNull(shapeAppearanceModel);
    // Building from the image's current model keeps its other corners and edges; only the top two
    // are replaced.
    ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
    builder.setTopRightCorner(new RoundedCornerTreatment());
    builder.setTopRightCornerSize(f);
    builder.setTopLeftCorner(new RoundedCornerTreatment());
    builder.setTopLeftCornerSize(f);
    image.setShapeAppearanceModel(builder.build());
    // Within this class this is where getPresenter is first reached, so the presenter is created
    // here through the lazy field.
    String str = getPresenter().bitmapHandler.getTempImagePath();
    ImageLoader imageLoader = Coil.imageLoader(image.getContext());
    ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
    request.data(str);
    request.target(image);
    imageLoader.enqueue(request.build());
    getBinding().close.setOnClickListener(new ActionButtonClickListener(this, 3));
    getBinding().bestLook.setOnClickListener(new ToolbarClickListener(this, 2));
    getBinding().fastRender.setOnClickListener(new OptionClickListener(this, 1));
    // Expands the sheet to the measured content height once layout is done.
    final class AfterMeasured extends Lambda implements Function1 {
      public AfterMeasured()
      {
        super(1);
      }

      @Override
      public Object invoke(Object arg)
      {
        View view = (View)arg;
        Intrinsics.checkNotNullParameter(view, "$this$afterMeasured");
        // getDialog is null when the fragment is not shown as a dialog, and then nothing is
        // changed.
        Dialog dialog = QualitySelectorSheet.this.getDialog();
        if (dialog != null)
        {
          FrameLayout layout = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
          if (layout != null)
          {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED; the peek height is then set to the
            // measured content height so the collapsed size matches the full content.
            behavior.setState(3);
            behavior.setPeekHeight(view.getMeasuredHeight());
          }
        }
        return Unit.INSTANCE;
      }
    }
    AfterMeasured afterMeasured = new AfterMeasured();
    // Registered on the root view's tree observer so the callback runs once a layout pass has
    // given the view its measured height.
    view.getViewTreeObserver().addOnGlobalLayoutListener(new AfterMeasuredListener(view, afterMeasured));
    // The ad flag picks which pair of subtitle strings the two options show.
    boolean bool = RemoteConfigRepository.INSTANCE.isAdmobEnabled();
    getBinding().bestLookAd.setText(bool ? getString(R.string.anime_subtitle_quality_super)
        : getString(R.string.anime_subtitle_quality_super_pro));
    getBinding().fastRenderAd.setText(bool ? getString(R.string.anime_subtitle_quality_simple)
        : getString(R.string.anime_subtitle_quality_simple_pro));
  }
  
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
  }
  
  public final BottomSheetRenderTypeSelectionBinding getBinding()
  {
    // Throws if called before onCreateView has assigned the binding.
    BottomSheetRenderTypeSelectionBinding current = this.binding;
    if (current == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    return current;
  }
  
  @Override
  public void onCancel(DialogInterface dialog)
  {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    // Logged with an empty bundle, so the back event carries no parameters.
    Bundle bundle = new Bundle();
    // The app's analytics instance.
    FirebaseApp app = FirebaseApp.getInstance();
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
    Intrinsics.checkNotNull(analytics);
    analytics.logEvent("ANIME_QUALITY_SELECTOR_CLICK_BACK", bundle);
  }
  
  public final AnimeQualityPresenter getPresenter()
  {
    // The first call runs SelectorPresenterLazy to look up the presenter; later calls return the
    // same instance.
    return (AnimeQualityPresenter)this.presenterLazy.getValue();
  }
}
