/*
 * Stores a non-empty paper-type list on PackageDetailsActivity and builds its adapter 100 ms later
 * on the main thread through PackageDetailsRefreshRunnable.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.garnetia.activities.PackageDetailsActivity;

import java.util.ArrayList;

public final class PackageDetailsObserver2<T> implements Observer<ArrayList> {

    public final PackageDetailsActivity activity;

    public PackageDetailsObserver2(PackageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList objects) {
        // Null or empty lists are ignored, which leaves the previous list and adapter in place.
        if (objects != null && objects.size() > 0) {
            activity.setPaperTypeList(objects);
            // The list is stored before the delayed post, so the adapter sees it.
            new Handler(Looper.getMainLooper()).postDelayed(new PackageDetailsRefreshRunnable(this), 100);
        }
    }
}
