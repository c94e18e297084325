/*
 * Swaps two views when run: hideView is set to GONE, which removes it from layout, and showView to
 * VISIBLE. hideView may be null, in which case only showView changes.
 */
package app.course.util;

import android.view.View;

public final class SwapVisibilityRunnable implements Runnable {
    public final View hideView;
    public final View showView;

    @Override
    public final void run() {
        if (hideView != null) {
            hideView.setVisibility(View.GONE);
        }
        showView.setVisibility(View.VISIBLE);
    }

    public SwapVisibilityRunnable(View hideView, View showView) {
        this.hideView = hideView;
        this.showView = showView;
    }
}
