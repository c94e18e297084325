/*
 * Drives animated movement of a PDFView in two ways. Flings run through an OverScroller, and 400
 * ms decelerating ValueAnimator runs change the x offset, the y offset or the zoom level. Every
 * start method first calls stopAnimation, so at most one animator runs at a time and any fling is
 * forced to finish. Each listener pushes the animated value into the view on every frame. On end
 * or cancel, it asks the view to load pages and hides the scroll handle after its delay. flinging
 * is set by fling and cleared by resetScroller; animating is only ever cleared here, by the offset
 * listeners.
 */
package app.pdf.render;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.PDFView;

public class ScrollAnimator {
    public PDFView pdfView;
    /**
     * The running value animator, or null when none runs. Each animate call replaces it, and
     * stopAnimation clears it.
     */
    public ValueAnimator animator;
    public OverScroller scroller;
    /**
     * True from fling until the next resetScroller call.
     */
    public boolean flinging = false;
    public boolean animating = false;

    public ScrollAnimator(PDFView pdfView){
        this.pdfView = pdfView;

        scroller = new OverScroller(pdfView.getContext());
    }

    /**
     * Asks the view's scroll handle, if there is one, to hide after its delay. A view without a
     * scroll handle is left alone.
     */
    public static void hideScrollHandle(ScrollAnimator scrollAnimator) {
        PDFView pdfView = scrollAnimator.pdfView;
        if (pdfView.getScrollHandle() != null) {
            pdfView.getScrollHandle().hideDelayed();
        }
    }

    /**
     * Cancels any running animator first, then starts the fling. OverScroller limits the fling's
     * final position to the min and max bounds given.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        stopAnimation();
        flinging = true;

        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    /**
     * Animates only the x offset from start to end over 400 ms on a decelerating curve. The y
     * offset is taken from the view on each frame.
     */
    public void animateXOffset(float startXOffset, float endXOffset) {
        stopAnimation();

        animator = ValueAnimator.ofFloat(startXOffset, endXOffset);
        // One object acts as both the per-frame update listener and the end and cancel listener.
        XOffsetAnimatorListener animatorListener = new XOffsetAnimatorListener();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animatorListener);
        animator.addListener(animatorListener);
        animator.setDuration(400L);
        animator.start();
    }

    /**
     * Animates only the y offset from start to end over 400 ms on a decelerating curve. The x
     * offset is taken from the view on each frame.
     */
    public void animateYOffset(float startYOffset, float endYOffset) {
        stopAnimation();

        animator = ValueAnimator.ofFloat(startYOffset, endYOffset);
        YOffsetAnimatorListener animatorListener = new YOffsetAnimatorListener();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animatorListener);
        animator.addListener(animatorListener);
        animator.setDuration(400L);
        animator.start();
    }

    /**
     * Animates the zoom level from startZoom to endZoom over 400 ms, passing the same center point
     * to zoomCenteredTo on every frame.
     */
    public void animateZoomAt(float centerX, float centerY, float startZoom, float endZoom) {

        stopAnimation();

        animator = ValueAnimator.ofFloat(startZoom, endZoom);
        animator.setInterpolator(new DecelerateInterpolator());
        ZoomAnimatorListener listener = new ZoomAnimatorListener(centerX, centerY);
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.setDuration(400L);
        animator.start();
    }

    /**
     * Cancelling a started animator calls its listener's onAnimationCancel and then
     * onAnimationEnd, so pages load and the scroll handle hides before the field is cleared. The
     * scroller is reset even when no animator exists.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        resetScroller();
    }

    /**
     * Clears the fling flag and marks the scroller finished, ending any fling in progress.
     */
    public void resetScroller() {
        flinging = false;
        scroller.forceFinished(true);
    }

    /**
     * Applies each animated zoom value around a fixed center point. Unlike the offset listeners,
     * it leaves the animating flag untouched.
     */
    public class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        public final float centerX;
        public final float centerY;

        public ZoomAnimatorListener(float centerX, float centerY) {
            this.centerX = centerX;
            this.centerY = centerY;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        /**
         * A natural end loads pages and also runs performPageSnap. A cancel only loads pages and
         * hides the handle, though a cancel from stopAnimation also reaches this method
         * afterwards.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            ScrollAnimator scrollAnimator = ScrollAnimator.this;
            scrollAnimator.pdfView.loadPages();
            scrollAnimator.pdfView.performPageSnap();
            hideScrollHandle(scrollAnimator);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            ScrollAnimator scrollAnimator = ScrollAnimator.this;
            scrollAnimator.pdfView.loadPages();
            hideScrollHandle(scrollAnimator);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {}


        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animated value is the zoom level itself, boxed as a Float because the animator
            // was built with ofFloat.
            float zoom = (float) animation.getAnimatedValue();
            PointF point = new PointF(centerX, centerY);
            pdfView.zoomCenteredTo(zoom, point);
        }
    }

    /**
     * Moves the view only horizontally on each frame and then calls the view's m().
     * AnimatorListenerAdapter supplies empty start and repeat callbacks.
     */
    public class XOffsetAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public XOffsetAnimatorListener() {
        }

        @SuppressWarnings("WeakerAccess")
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float offsetX = (float) animation.getAnimatedValue();
            // The y offset is re-read from the view on every frame, so vertical moves made during
            // the run are kept.
            pdfView.moveTo(offsetX, pdfView.getCurrentYOffset());
            pdfView.m();
        }

        /**
         * End and cancel do the same work: load pages, clear the animating flag and hide the
         * scroll handle.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            ScrollAnimator scrollAnimator = ScrollAnimator.this;
            scrollAnimator.pdfView.loadPages();
            scrollAnimator.animating = false;
            hideScrollHandle(scrollAnimator);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            ScrollAnimator scrollAnimator = ScrollAnimator.this;
            scrollAnimator.pdfView.loadPages();
            scrollAnimator.animating = false;
            hideScrollHandle(scrollAnimator);
        }
    }

    /**
     * Vertical counterpart of XOffsetAnimatorListener, with the same end and cancel handling.
     */
    public class YOffsetAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public YOffsetAnimatorListener (){
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            ScrollAnimator scrollAnimator = ScrollAnimator.this;
            scrollAnimator.pdfView.loadPages();
            scrollAnimator.animating = false;
            hideScrollHandle(scrollAnimator);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ScrollAnimator scrollAnimator = ScrollAnimator.this;
            scrollAnimator.pdfView.loadPages();
            scrollAnimator.animating = false;
            hideScrollHandle(scrollAnimator);
        }

        @SuppressWarnings("WeakerAccess")
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float offsetY = (float) animation.getAnimatedValue();
            // The x offset is re-read on every frame, so only the vertical position follows the
            // animation.
            pdfView.moveTo(pdfView.getCurrentXOffset(), offsetY);
            pdfView.m();
        }
    }
}
