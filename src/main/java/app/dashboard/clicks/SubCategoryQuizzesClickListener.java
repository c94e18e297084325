/*
 * Click handler that opens the quiz list for the home activity's selected subcategory. The slug,
 * id and name are read at click time, so a later selection change shows up on the next tap.
 */
package app.dashboard.clicks;

import android.view.View;

import com.garnetia.dashboard.home.HomeFragment;
import com.garnetia.utils.Navigations;

public final class SubCategoryQuizzesClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View it) {
        Navigations.INSTANCE.goToQuizzes(this.fragment.getHomeActivity(), this.fragment.getHomeActivity().getSelectedSubCategorySlug(), this.fragment.getHomeActivity().getSelectedSubCategoryId(), this.fragment.getHomeActivity().getSelectedSubCategoryName(), "");
    }

    public SubCategoryQuizzesClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
