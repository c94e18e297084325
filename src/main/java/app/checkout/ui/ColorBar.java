/*
 * Builds a thin gradient bar, adds it to a parent at zero width, and animates its width as a
 * percentage of the screen width. The colour comes from the given hex string, else the theme
 * accent, else a fixed fallback, and is shaded darker towards the bottom. animateWidth and
 * collapse both run a WidthAnimation on the bar; collapse then hands off to ColorBarEndListener,
 * which shrinks it back to zero.
 */
package app.checkout.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class ColorBar {

    public String colorHex;

    public View bar;

    public Context context;

    public ViewGroup parent;

    public int heightPx;

    /**
     * Screen width in dp, the 100 percent reference; 1080 px at density 2.75 gives about 392.7.
     */
    public float widthDp;

    public ColorBar(Context context,ViewGroup parent) {
        this(context,parent,null);
    }

    public ColorBar(Context context,ViewGroup parent,String colorHex) {
        this.colorHex = colorHex;
        this.context = context;
        this.parent = parent;

        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        widthDp = metrics.widthPixels / metrics.density;
        heightPx = dpToPx(4);

        bar = new View(this.context);
        // Zero initial width keeps the bar empty until an animation widens it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, heightPx);
        bar.setLayoutParams(layoutParams);
        int color = 0;
        if (TextUtils.isEmpty(this.colorHex)) {
            TypedValue themeColor = new TypedValue();
            if(this.context.getTheme().resolveAttribute(android.R.attr.colorAccent, themeColor, true)) {
                color = themeColor.data;
            } else {
                color = Color.parseColor("#4aa3df");
            }
        } else {
            color = Color.parseColor(this.colorHex);
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scaling the value by 0.8 gives the darker shade used at the bottom of the top-to-bottom
        // gradient.
        hsv[2] *= .8f; // value component
        int color2 = Color.HSVToColor(hsv);
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {color, color2});
        gd.setCornerRadius(0);
        bar.setBackgroundDrawable(gd);
        this.parent.addView(bar);
    }

    public final void animateWidth(int percent, int duration){
        // With widthDp 392.7 and percent 50 this is 196 dp after truncation, about 539 px at
        // density 2.75.
        int targetWidth = dpToPx((int)((widthDp * percent) / 100));
        Animation anim =  new WidthAnimation(bar, (int)targetWidth);
        anim.setDuration(duration);
        bar.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Not implemented
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Not implemented
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                // Not implemented
            }
        });
    }

    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void collapse() {
        // Grows the bar to full screen width over 200 ms; the end listener then shrinks it to
        // zero.
        int targetWidth = dpToPx((int)widthDp);
        Animation anim =  new WidthAnimation(bar, (int)targetWidth);
        anim.setDuration(200);
        bar.startAnimation(anim);
        anim.setAnimationListener(new ColorBarEndListener(this));
    }

}
