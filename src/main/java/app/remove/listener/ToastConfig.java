package app.remove.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fb.AnalyticsEvent;

import ixvelio.app.remove.R;

/**
 * An in-app toast: a SnackView card shown at the top of the screen for a few seconds, with an
 * icon, a message and a close button, logging its own analytics events.
 */
public final class ToastConfig {
    /** How long the toast stays before it closes by itself. */
    public static final long DURATION_MS = 3000L;

    public final int type;
    public final String message;
    public final int iconRes;
    public final AnalyticsEvent launchEvent;
    public final AnalyticsEvent autoDismissEvent;
    public final AnalyticsEvent tapCloseEvent;

    ToastConfig(Builder builder) {
        this.type = builder.type;
        this.message = builder.message;
        this.iconRes = builder.iconRes;
        this.launchEvent = builder.launchEvent;
        this.autoDismissEvent = builder.autoDismissEvent;
        this.tapCloseEvent = builder.tapCloseEvent;
    }

    /** 4 is a success, 2 a warning; any other type is information. */
    public int colorRes() {
        switch (type) {
            case 4:
                return R.color.toast_success;
            case 2:
                return R.color.toast_warning;
            default:
                return R.color.toast_info;
        }
    }

    /** Shows the toast over [container], or over the activity's content when it is null. */
    public void show(Activity activity, ViewGroup container) {
        // With no container given, the toast goes over the activity's content view.
        ViewGroup parent = container != null ? container : (ViewGroup) activity.findViewById(android.R.id.content);
        SnackView view = new SnackView(activity);
        view.setMessage(message);
        view.setIcon(iconRes);
        view.setColor(colorRes());
        // Bound to the main looper so the delayed removal runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable autoDismiss = () -> {
            // A view that is already detached is not removed again and logs no dismiss event.
            if (view.getParent() != null) {
                parent.removeView(view);
                if (autoDismissEvent != null) autoDismissEvent.log();
            }
        };
        view.setOnClosePressedListener(() -> {
            // Cancels the pending auto-dismiss so a toast closed by hand does not fire it later.
            handler.removeCallbacks(autoDismiss);
            parent.removeView(view);
            if (tapCloseEvent != null) tapCloseEvent.log();
            return kotlin.Unit.INSTANCE;
        });
        // The layout params are FrameLayout ones. Gravity.TOP pins the toast to the top, full
        // width, with its height set by its content.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (launchEvent != null) launchEvent.log();
        // Each show posts its own runnable, so toasts shown together close on separate timers.
        handler.postDelayed(autoDismiss, DURATION_MS);
    }

    public static final class Builder {
        /**
         * 0 unless set; colorRes treats it as information.
         */
        public int type;
        public String message = "";
        public int iconRes;
        public AnalyticsEvent launchEvent;
        public AnalyticsEvent autoDismissEvent;
        public AnalyticsEvent tapCloseEvent;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public ToastConfig build() {
            return new ToastConfig(this);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Same as setMessage.
         */
        public Builder setText(String text) {
            return setMessage(text);
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setEventLaunch(AnalyticsEvent event) {
            this.launchEvent = event;
            return this;
        }

        public Builder setEventClickClose(AnalyticsEvent event) {
            this.tapCloseEvent = event;
            return this;
        }

        public Builder setEventDismiss(AnalyticsEvent event) {
            this.autoDismissEvent = event;
            return this;
        }
    }
}
