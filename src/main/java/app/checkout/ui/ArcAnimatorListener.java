/*
 * Drives a CircularProgressView from a ValueAnimator: each frame copies the animated float into
 * field A, derives field s from it and the two bounds, and redraws.
 */
package app.checkout.ui;

import android.animation.ValueAnimator;

import com.razorpay.CircularProgressView;

public class ArcAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final CircularProgressView progressView;

  public final float endValue, startValue;

  public ArcAnimatorListener(CircularProgressView progressView, float start, float end) {
    this.progressView = progressView;
    this.startValue = start;
    this.endValue = end;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The animator must emit Float values or this cast throws.
    progressView.A = (float) valueAnimator.getAnimatedValue();
    // With start 0 and end 270, an animated value of 90 gives s = 0 - 90 + 270 = 180.
    progressView.s = (startValue - progressView.A) + endValue;
    progressView.invalidate();
  }
}
