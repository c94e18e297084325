/*
 * Drawer click handler that opens the current-affairs-and-quiz page for the home activity's
 * selected subcategory slug, then closes the drawers.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.NavigationDrawerFragment;
import com.garnetia.utils.Navigations;

public final class CurrentAffairsClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        // The slug is read when the click happens, so a subcategory chosen after construction is
        // the one used.
        Navigations.INSTANCE.goToCurrentAffaitsAndQuizPage(this.fragment.requireActivity(), this.fragment.homeActivity.getSelectedSubCategorySlug());
        this.fragment.homeActivity.closeDrawers();
    }

    public CurrentAffairsClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }


}
