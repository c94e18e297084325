/*
 * Animator update listener that writes each animated float into field t of a CircularProgressView
 * without calling invalidate.
 */
package app.checkout.ui;

import android.animation.ValueAnimator;

import com.razorpay.CircularProgressView;

public class SweepValueListener implements ValueAnimator.AnimatorUpdateListener {
  public final CircularProgressView progressView;

  public SweepValueListener(CircularProgressView progressView) {
    this.progressView = progressView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The animator must emit Float values or this cast throws.
    progressView.t = (float) valueAnimator.getAnimatedValue();
  }
}
