/*
 * Click handler that opens the current affairs and quiz page from the home fragment's activity. It
 * passes the slug of the subcategory selected there when the tap happens.
 */
package app.dashboard.clicks;

import android.view.View;

import com.garnetia.dashboard.home.HomeFragment;
import com.garnetia.utils.Navigations;

public final class CurrentAffairsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View it) {
        Navigations.INSTANCE.goToCurrentAffaitsAndQuizPage(this.fragment.getHomeActivity(), this.fragment.getHomeActivity().getSelectedSubCategorySlug());
    }

    public CurrentAffairsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
