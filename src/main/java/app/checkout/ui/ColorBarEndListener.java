/*
 * When a ColorBar's collapse animation ends, this listener shrinks that bar to zero width over 10
 * ms; start and repeat events are ignored.
 */
package app.checkout.ui;

import android.view.animation.Animation;

public class ColorBarEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
        // Not implemented
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Not implemented
    }

    public final ColorBar owner;

    public ColorBarEndListener(ColorBar owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.animateWidth(0, 10);
    }
}
