/*
 * Observer that copies a received papers list into the activity's global list, makes that global
 * list the one to filter, and shows the received list in the recycler adapter.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.activities.PackageDetailsActivity;

import java.util.ArrayList;

public final class PapersListObserver<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    ArrayList it = (ArrayList) data;
    // A null or empty list keeps the previous papers.
    if (it != null && !it.isEmpty()) {
      activity.getArrayListPapersGlobal().clear();
      activity.getArrayListPapersGlobal().addAll(it);
      activity.setListToBeFiltered(activity.getArrayListPapersGlobal());
      activity.setPapersRecyclerViewAdapter(it);
    }
  }

  public final PackageDetailsActivity activity;
  public PapersListObserver(PackageDetailsActivity safe_variable) {
    super();
    activity = safe_variable;
  }

}
