package app.remove.premium;

import android.app.Activity;
import android.content.Intent;

import common.CollectionsUtils;

import functions.Callback;

import lambda.Lambda;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import core.Unit;

import collections.PurchaseQuery;

public final class SetResultAndFinish extends Lambda implements Callback {
    public final PremiumPlanActivity activity;

    public SetResultAndFinish(PremiumPlanActivity premiumPlanActivity) {
        super(0);
        this.activity = premiumPlanActivity;
    }

    @Override // functions.Callback
    public Object invoke() {
        // Only these four sources get a result and close the screen; any other source, or a
        // missing extra, leaves the activity open and does nothing.
        if (PurchaseQuery.contains(CollectionsUtils.arrayListOf(new String[]{"select_tier_popup", "select_enhance_download_popup", "select_enhance_quality", "image_enhance_more_face_detected"}), this.activity.getIntent().getStringExtra("source"))) {
            Activity activity = this.activity;
            Intent intent = new Intent();
            // Echoes the original source back so the caller can tell which popup started the
            // purchase flow; -1 is Activity.RESULT_OK.
            intent.putExtra("source", this.activity.getIntent().getStringExtra("source"));
            activity.setResult(-1, intent);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
