/*
 * Binds the views of an inflated tutorial stub for effect selection, wires their click handlers
 * and shows the captured effect in the sample item. The activity and the effect are fixed at
 * construction. onInflate runs once the stub inflates, checks that every required child exists,
 * and only then stores the finished binding in the activity's tutorialBinding field, where other
 * activity code reads it.
 */
package ui.effects;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.remove.dialog.ActionClickListener;
import app.remove.dialog.ActionClickListener5;

import androidx.viewbinding.ViewBindings;

import layouts.EffectSelectionBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

/**
 * Holds the activity that receives the binding and the effect shown in the sample item.
 */
public final class EffectSelectionInflateListener implements ViewStub.OnInflateListener {
    public final EffectSelectionActivity activity;
    public final Effect effect;

    public EffectSelectionInflateListener(EffectSelectionActivity activity, Effect effect) {
        this.activity = activity;
        this.effect = effect;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        EffectSelectionActivity effectSelectionActivity = this.activity;
        Effect it = this.effect;
        // Fails with NullPointerException right away if the activity is null, before any view
        // lookup.
        effectSelectionActivity.getClass();
        // i always holds the ID of the view currently being looked up, so when a lookup returns
        // null the exception at the end names that exact resource; every failed nested check falls
        // through to it.
        int i = R.id.arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
        if (imageView != null) {
            i = R.id.btnTutorialAction;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
            if (button != null) {
                i = R.id.categories;
                View categoriesView = ViewBindings.findChildViewById(view, R.id.categories);
                if (categoriesView != null) {
                    // The categories, dummy item and header views only have to exist; they go into
                    // the binding but are not otherwise touched here.
                    i = R.id.dummy_second_selection_item;
                    View dummySecondSelectionItemView = ViewBindings.findChildViewById(view, R.id.dummy_second_selection_item);
                    if (dummySecondSelectionItemView != null) {
                        i = R.id.effect_item;
                        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) ViewBindings.findChildViewById(view, R.id.effect_item);
                        if (animeEffectItemView != null) {
                            i = R.id.header;
                            View headerView = ViewBindings.findChildViewById(view, R.id.header);
                            if (headerView != null) {
                                i = R.id.item_view;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.item_view);
                                if (frameLayout != null) {
                                    i = R.id.message;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                                    if (textView != null) {
                                        // The root is cast to ConstraintLayout, so an inflated
                                        // root of another type throws ClassCastException.
                                        EffectSelectionBinding effectSelectionBinding = new EffectSelectionBinding((ConstraintLayout) view, imageView, button, categoriesView, dummySecondSelectionItemView, animeEffectItemView, headerView, frameLayout, textView);

                                        // Set up click listeners
                                        ((ConstraintLayout) view).setOnClickListener(new ActionClickListener(effectSelectionActivity, 1));
                                        button.setOnClickListener(new ActionClickListener5(effectSelectionActivity, 1));
                                        // The item's click listener is built with the same effect
                                        // it displays, so a tap acts on the effect that is shown.
                                        animeEffectItemView.setClickListener(new EffectClickListener(effectSelectionActivity, it));
                                        animeEffectItemView.setEffect(it);
                                        // refresh is called after setEffect so it sees the effect
                                        // just set.
                                        animeEffectItemView.refresh();

                                        // Assigned only after every view was found and wired, so
                                        // this code never leaves the field holding a partial
                                        // binding.
                                        effectSelectionActivity.tutorialBinding = effectSelectionBinding;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if R.id.header is missing, i
        // equals R.id.header here and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
