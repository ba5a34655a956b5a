/*
 * No-argument action that closes the premium plan screen with RESULT_OK. It does this only when
 * the screen's intent carries one of four listed popup values in its "source" extra.
 */
package app.remove.premium;

import android.app.Activity;
import android.content.Intent;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class SetResultAndFinish extends Lambda implements Function0 {
    public final PremiumPlanActivity activity;

    public SetResultAndFinish(PremiumPlanActivity premiumPlanActivity) {
        super(0);
        this.activity = premiumPlanActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Any other source, including a missing extra (null is not in the list), leaves the
        // activity open and returns Unit without setting a result.
        if (CollectionsKt.contains(CollectionsKt.arrayListOf(new String[]{"select_tier_popup", "select_enhance_download_popup", "select_enhance_quality", "image_enhance_more_face_detected"}), this.activity.getIntent().getStringExtra("source"))) {
            Activity activity = this.activity;
            Intent intent = new Intent();
            // Echoes the original source back so the caller can tell which popup started the
            // purchase flow.
            intent.putExtra("source", this.activity.getIntent().getStringExtra("source"));
            // The result is set before finish so it is delivered to the caller when the activity
            // closes.
            activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
