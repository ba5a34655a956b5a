package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.customview.UnlockProBannerView;
import shared.BannerContentBinding;

/** View binding of res/layout/activity_home.xml. */
public final class HomeBinding implements ViewBinding {
    /**
     * bind casts the layout's top view to ConstraintLayout, so a root of another type fails with
     * ClassCastException before any field is set.
     */
    public final ConstraintLayout root;
    public final FrameLayout btnAnime;
    public final FrameLayout btnEnhanceImage;
    public final FrameLayout btnRemoveObject;
    public final FrameLayout btnRestyle;
    public final FrameLayout containerBanner;
    /**
     * Typed as plain View, so only View members are reachable without a cast.
     */
    public final View enhanceBtnAnchor;
    public final ImageButton ibMenu;
    /**
     * This field is the binding of an included layout, not a View. Its root is the view found
     * under R.id.imgBanner.
     */
    public final BannerContentBinding imgBanner;
    public final TextView imgLogo;
    public final TextView ivAnimeNewBadge;
    public final TextView ivProBadge;
    public final TextView ivProBadgeSetting;
    public final TextView ivRestyleNewBadge;
    public final UnlockProBannerView ivUnlockProBanner;
    public final ConstraintLayout layoutBannerEnhance;
    public final ConstraintLayout layoutBannerRestyle;
    public final LottieAnimationView lottieBanner;
    public final LottieAnimationView lottieBannerRestyle;
    public final NativeAdView nativeAdView;
    public final EpoxyRecyclerView rvServices;
    /**
     * Looked up under the id tools_view. Several ids here use underscores while the fields use
     * camel case.
     */
    public final BottomSheetToolsView toolsView;
    public final TextView txtCleanFirst;
    public final TextView txtCleanFirstRestyle;
    public final RotationFloatingActionButton vAddPhoto;
    public final ImageView vLogoAnime;
    public final ImageView vLogoRestyle;
    public final View viewDivider;
    /**
     * bind expects the stub still in place. A ViewStub removes itself from its parent when
     * inflated, so binding the same root again afterwards would not find this stub under its id.
     */
    public final ViewStub viewStubTutorial;

    /**
     * Stores all 28 views as given, with no checks. Only bind guarantees they are non-null.
     */
    public HomeBinding(ConstraintLayout root, FrameLayout btnAnime, FrameLayout btnEnhanceImage, FrameLayout btnRemoveObject, FrameLayout btnRestyle, FrameLayout containerBanner, View enhanceBtnAnchor, ImageButton ibMenu, BannerContentBinding imgBanner, TextView imgLogo, TextView ivAnimeNewBadge, TextView ivProBadge, TextView ivProBadgeSetting, TextView ivRestyleNewBadge, UnlockProBannerView ivUnlockProBanner, ConstraintLayout layoutBannerEnhance, ConstraintLayout layoutBannerRestyle, LottieAnimationView lottieBanner, LottieAnimationView lottieBannerRestyle, NativeAdView nativeAdView, EpoxyRecyclerView rvServices, BottomSheetToolsView toolsView, TextView txtCleanFirst, TextView txtCleanFirstRestyle, RotationFloatingActionButton vAddPhoto, ImageView vLogoAnime, ImageView vLogoRestyle, View viewDivider, ViewStub viewStubTutorial) {
        this.root = root;
        this.btnAnime = btnAnime;
        this.btnEnhanceImage = btnEnhanceImage;
        this.btnRemoveObject = btnRemoveObject;
        this.btnRestyle = btnRestyle;
        this.containerBanner = containerBanner;
        this.enhanceBtnAnchor = enhanceBtnAnchor;
        this.ibMenu = ibMenu;
        this.imgBanner = imgBanner;
        this.imgLogo = imgLogo;
        this.ivAnimeNewBadge = ivAnimeNewBadge;
        this.ivProBadge = ivProBadge;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.ivRestyleNewBadge = ivRestyleNewBadge;
        this.ivUnlockProBanner = ivUnlockProBanner;
        this.layoutBannerEnhance = layoutBannerEnhance;
        this.layoutBannerRestyle = layoutBannerRestyle;
        this.lottieBanner = lottieBanner;
        this.lottieBannerRestyle = lottieBannerRestyle;
        this.nativeAdView = nativeAdView;
        this.rvServices = rvServices;
        this.toolsView = toolsView;
        this.txtCleanFirst = txtCleanFirst;
        this.txtCleanFirstRestyle = txtCleanFirstRestyle;
        this.vAddPhoto = vAddPhoto;
        this.vLogoAnime = vLogoAnime;
        this.vLogoRestyle = vLogoRestyle;
        this.viewDivider = viewDivider;
        this.viewStubTutorial = viewStubTutorial;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and is not attached.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind expects,
        // not parent. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HomeBinding bind(View rootView) {
        // Every lookup sets id first, and the chain stops at the first null. The exception
        // therefore names the earliest missing view in this order, from btnAnime through
        // viewStubTutorial, even if later ones are missing too.
        int id = R.id.btnAnime;
        FrameLayout btnAnime = ViewBindings.findChildViewById(rootView, id);
        if (btnAnime != null) {
            id = R.id.btnEnhanceImage;
            FrameLayout btnEnhanceImage = ViewBindings.findChildViewById(rootView, id);
            if (btnEnhanceImage != null) {
                id = R.id.btnRemoveObject;
                FrameLayout btnRemoveObject = ViewBindings.findChildViewById(rootView, id);
                if (btnRemoveObject != null) {
                    id = R.id.btnRestyle;
                    FrameLayout btnRestyle = ViewBindings.findChildViewById(rootView, id);
                    if (btnRestyle != null) {
                        id = R.id.containerBanner;
                        FrameLayout containerBanner = ViewBindings.findChildViewById(rootView, id);
                        if (containerBanner != null) {
                            id = R.id.enhanceBtnAnchor;
                            // A plain View is enough here because the field is typed View.
                            View enhanceBtnAnchor = ViewBindings.findChildViewById(rootView, id);
                            if (enhanceBtnAnchor != null) {
                                id = R.id.ibMenu;
                                ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
                                if (ibMenu != null) {
                                    id = R.id.imgBanner;
                                    // The include's root is fetched as a plain View and not
                                    // stored. Only the binding built from it is kept.
                                    View imgBannerView = ViewBindings.findChildViewById(rootView, id);
                                    if (imgBannerView != null) {
                                        // Runs before imgLogo is looked up, so any failure inside
                                        // BannerContentBinding.bind surfaces ahead of every later
                                        // check in this chain.
                                        BannerContentBinding imgBanner = BannerContentBinding.bind(imgBannerView);
                                        id = R.id.imgLogo;
                                        TextView imgLogo = ViewBindings.findChildViewById(rootView, id);
                                        if (imgLogo != null) {
                                            id = R.id.ivAnimeNewBadge;
                                            TextView ivAnimeNewBadge = ViewBindings.findChildViewById(rootView, id);
                                            if (ivAnimeNewBadge != null) {
                                                id = R.id.ivProBadge;
                                                TextView ivProBadge = ViewBindings.findChildViewById(rootView, id);
                                                if (ivProBadge != null) {
                                                    id = R.id.ivProBadgeSetting;
                                                    TextView ivProBadgeSetting = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivProBadgeSetting != null) {
                                                        id = R.id.ivRestyleNewBadge;
                                                        TextView ivRestyleNewBadge = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivRestyleNewBadge != null) {
                                                            id = R.id.ivUnlockProBanner;
                                                            UnlockProBannerView ivUnlockProBanner = ViewBindings.findChildViewById(rootView, id);
                                                            if (ivUnlockProBanner != null) {
                                                                // The ids layout_banner_enhance, lottie_banner,
                                                                // lottie_banner_restyle and tools_view differ in
                                                                // spelling from their camel-case fields. The error
                                                                // message shows the resource name.
                                                                id = R.id.layout_banner_enhance;
                                                                ConstraintLayout layoutBannerEnhance = ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutBannerEnhance != null) {
                                                                    id = R.id.layout_banner_restyle;
                                                                    ConstraintLayout layoutBannerRestyle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutBannerRestyle != null) {
                                                                        id = R.id.lottie_banner;
                                                                        LottieAnimationView lottieBanner = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lottieBanner != null) {
                                                                            id = R.id.lottie_banner_restyle;
                                                                            LottieAnimationView lottieBannerRestyle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lottieBannerRestyle != null) {
                                                                                id = R.id.nativeAdView;
                                                                                NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (nativeAdView != null) {
                                                                                    id = R.id.rvServices;
                                                                                    EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rvServices != null) {
                                                                                        id = R.id.tools_view;
                                                                                        BottomSheetToolsView toolsView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (toolsView != null) {
                                                                                            id = R.id.txtCleanFirst;
                                                                                            TextView txtCleanFirst = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (txtCleanFirst != null) {
                                                                                                id = R.id.txtCleanFirstRestyle;
                                                                                                TextView txtCleanFirstRestyle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (txtCleanFirstRestyle != null) {
                                                                                                    id = R.id.vAddPhoto;
                                                                                                    RotationFloatingActionButton vAddPhoto = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (vAddPhoto != null) {
                                                                                                        id = R.id.vLogoAnime;
                                                                                                        ImageView vLogoAnime = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (vLogoAnime != null) {
                                                                                                            id = R.id.vLogoRestyle;
                                                                                                            ImageView vLogoRestyle = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (vLogoRestyle != null) {
                                                                                                                id = R.id.viewDivider;
                                                                                                                View viewDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (viewDivider != null) {
                                                                                                                    id = R.id.viewStubTutorial;
                                                                                                                    // This lookup is last in the chain, so it succeeds
                                                                                                                    // only while the stub is still uninflated under this
                                                                                                                    // id.
                                                                                                                    ViewStub viewStubTutorial = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (viewStubTutorial != null) {
                                                                                                                        // Reached only when all 28 lookups returned non-null
                                                                                                                        // views, so every field of the result is set.
                                                                                                                        return new HomeBinding((ConstraintLayout) rootView, btnAnime, btnEnhanceImage, btnRemoveObject, btnRestyle, containerBanner, enhanceBtnAnchor, ibMenu, imgBanner, imgLogo, ivAnimeNewBadge, ivProBadge, ivProBadgeSetting, ivRestyleNewBadge, ivUnlockProBanner, layoutBannerEnhance, layoutBannerRestyle, lottieBanner, lottieBannerRestyle, nativeAdView, rvServices, toolsView, txtCleanFirst, txtCleanFirstRestyle, vAddPhoto, vLogoAnime, vLogoRestyle, viewDivider, viewStubTutorial);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only ivProBadge is absent, id is still R.id.ivProBadge here. The message
        // names that resource, and the 11 views found before it are discarded.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
