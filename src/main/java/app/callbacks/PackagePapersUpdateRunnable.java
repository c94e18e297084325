/*
 * Runnable that refreshes the paper list on the package details screen. It resets the paper-type
 * filter, unlocks the papers when the package is purchased, then hands the list to the activity's
 * adapter setter.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetia.activities.PackageDetailsActivity;
import com.garnetia.models.PaperTypeModel;
import com.garnetia.models.PapersModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class PackagePapersUpdateRunnable implements Runnable {
    public final PackageDetailsActivity updatePageCallback;
    public final ArrayList papers;

    public PackagePapersUpdateRunnable(PackageDetailsActivity updatePageCallback, ArrayList papers) {
        this.updatePageCallback = updatePageCallback;
        this.papers = papers;
    }

    @Override
    public final void run() {
        // The filter reset is skipped when the filter adapter is null or the type list is empty.
        if (updatePageCallback.getMtestpapersFilterAdapter() != null && updatePageCallback.getPaperTypeList().size() > 0) {
            // Reset the filter so that only the paper type with id 0 is selected
            for (PaperTypeModel model : updatePageCallback.getPaperTypeList()) {
                // For example, types with ids 0, 3 and 5 end up selected true, false and false.
                model.setSelected(model.getPaperTypeId() == 0);
            }
            RecyclerView.Adapter mtestpapersFilterAdapter = updatePageCallback.getMtestpapersFilterAdapter();
            if (mtestpapersFilterAdapter != null) {
                mtestpapersFilterAdapter.notifyDataSetChanged();
            }
        }
        // A purchased package unlocks every paper
        if (PackageDetailsActivity.Companion.isPurchased()) {
            // Papers are changed in place, so the list passed in by the caller is altered too.
            Iterator iterator = papers.iterator();
            while (iterator.hasNext()) {
                ((PapersModel) iterator.next()).setFree(true);
            }
        }
        // The adapter setter runs in every case, with the list as it now stands.
        updatePageCallback.setPapersRecyclerViewAdapter(papers);
    }
}
