/*
 * Provides one shared click listener, created once in the static initializer, whose onClick does
 * nothing, so clicks are absorbed.
 */
package app.remove.listener;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance;

    static {
        NoOpClickListener listener = new NoOpClickListener();
        instance = listener;
    }

    @Override
    public final void onClick(View it) {
        // Consumes the click without doing anything.
        return;
    }

}
