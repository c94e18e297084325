/*
 * Click handler that opens the purchased courses screen. It invokes the function held by the
 * course module and passes the home fragment's activity as its argument.
 */
package app.dashboard.clicks;

import android.view.View;

import com.garnetia.dashboard.home.HomeFragment;
import com.evriro.mycoursemodule.CourseModule;

public final class PurchasedCoursesClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View it) {
        CourseModule.INSTANCE.getGoToMyPurchasedCourses().invoke(this.fragment.getHomeActivity());
    }

    public PurchasedCoursesClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
