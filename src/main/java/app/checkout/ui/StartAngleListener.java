/*
 * Animator update listener that copies each animated float into field s of a CircularProgressView
 * and redraws it on every frame.
 */
package app.checkout.ui;

import android.animation.ValueAnimator;

import com.razorpay.CircularProgressView;

public class StartAngleListener implements ValueAnimator.AnimatorUpdateListener {

  public final CircularProgressView progressView;

  public StartAngleListener(CircularProgressView progressView) {
    this.progressView = progressView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The animator must emit Float values or this cast throws.
    progressView.s = (float) valueAnimator.getAnimatedValue();
    progressView.invalidate();
  }
}
