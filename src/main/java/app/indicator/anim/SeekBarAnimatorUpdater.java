/*
 * Animator update listener that recomputes the seek bar's F on each frame from a fixed offset and
 * the animator's current value. It then passes F to y(), calls the static a() with false, calls
 * d() and z() when d0 is set and g0 is true, and invalidates the bar.
 */
package app.indicator.anim;

import android.animation.ValueAnimator;

import com.warkiz.widget.Indicator;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Animation update listener that moves the progress of an IndicatorSeekBar.
 */
public class SeekBarAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final IndicatorSeekBar seekBar;
    public final float offset;
    public final int thumbIndex;

    public SeekBarAnimatorUpdater(IndicatorSeekBar seekBar, float offset, int thumbIndex) {
        this.seekBar = seekBar;
        this.offset = offset;
        this.thumbIndex = thumbIndex;
    }



    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The previous F is saved into r before F is overwritten.
        seekBar.r = seekBar.F;
        // The direction comes from comparing offset with L[thumbIndex]. Offset 100, L 40 and
        // animated value 10 give F = 90; offset 20 and L 40 give F = 30. Equal values take the
        // else branch.
        if (offset - seekBar.L[thumbIndex] > 0) {
            // getAnimatedValue is cast to float, so the animator must produce Float values.
            seekBar.F = offset - (float) animation.getAnimatedValue();
        } else {
            seekBar.F = offset + (float) animation.getAnimatedValue();
        }
        seekBar.y(seekBar.F);
        IndicatorSeekBar.a(seekBar, false);
        Indicator indicator = seekBar.d0;
        if (indicator != null && seekBar.g0) {
            indicator.d();
            seekBar.z();
        }
        seekBar.invalidate();
    }
}
