/*
 * Animation that moves a view's layout width linearly with interpolated time, from its width at
 * construction to a target width, requesting a layout on each frame.
 */
package app.checkout.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthAnimation extends Animation {

    public int startWidth;

    public View target;

    public int targetWidth;

    public WidthAnimation(View target, int targetWidth) {
        this.target = target;
        this.targetWidth = targetWidth;
        // Captured once here, so a view that has not yet been laid out starts from 0.
        this.startWidth = target.getWidth();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Going from 0 to 540 px, an interpolated time of 0.5 gives 270 px.
        int widthChange = startWidth + (int)((targetWidth - startWidth) * interpolatedTime);
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.width = widthChange;
        target.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // True tells the animation framework that this animation changes the view's bounds.
        return true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

}
