/*
 * Click handler for one image slider page. It keeps the page position fixed at construction and
 * passes it to the adapter's onClick function when tapped.
 */
package app.dashboard.clicks;

import android.view.View;

import com.garnetia.dashboard.home.ImageSliderPagerAdapter;

public final class ImageSliderClickListener implements View.OnClickListener {
    public final ImageSliderPagerAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View it) {
        this.adapter.getOnClick().invoke(this.position);
    }

    public ImageSliderClickListener(ImageSliderPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
