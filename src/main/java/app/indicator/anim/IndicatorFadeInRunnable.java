/*
 * Fades the seek bar's i0 view in when run, using an alpha animation from 0.1 to full opacity over
 * 180 ms, and calls z() in between.
 */
package app.indicator.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.warkiz.widget.IndicatorSeekBar;

public class IndicatorFadeInRunnable implements Runnable {

    public final IndicatorSeekBar seekBar;

    public IndicatorFadeInRunnable(IndicatorSeekBar seekBar) { this.seekBar = seekBar; }



    @Override
    public void run() {
        Animation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(180L);
        // The animation is attached before setVisibility, so the fade applies from the moment the
        // view becomes visible.
        seekBar.i0.setAnimation(alphaAnimation);
        seekBar.z();
        seekBar.i0.setVisibility(View.VISIBLE);
    }
}
