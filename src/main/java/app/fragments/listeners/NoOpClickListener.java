/*
 * Shared click handler whose onClick ignores the click and does nothing.
 */
package app.fragments.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }

}
