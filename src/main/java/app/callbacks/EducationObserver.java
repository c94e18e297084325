/*
 * Builds an education dialog for the profile activity once a non-empty list of education entries
 * arrives. It passes the list, the activity's current selection and a callback that wraps this
 * observer.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.activities.ProfileActivity;
import com.garnetia.activities.EducationListCallback;
import com.garnetia.dialogs.EducationDialog;

import java.util.ArrayList;

public final class EducationObserver<T> implements Observer<ArrayList> {
    public final ProfileActivity activity;

    @Override
    public final void onChanged(ArrayList educationAndCountryModels) {
        // A null or empty list leaves the activity's existing dialog as it was.
        if (educationAndCountryModels != null && educationAndCountryModels.size() > 0) {
            activity.setEducationDialog(new EducationDialog(activity, educationAndCountryModels, activity.getSelectedEducation(), new EducationListCallback(this)));
        }
    }

    public EducationObserver(ProfileActivity activity) {
        this.activity = activity;
    }
}
