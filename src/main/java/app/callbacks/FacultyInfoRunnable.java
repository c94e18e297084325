/*
 * When run, hands the faculty model captured at construction to the holder's activity so it can
 * fill in the faculty details.
 */
package app.callbacks;

import com.garnetia.models.FacultyModel;

public final class FacultyInfoRunnable implements Runnable {
    public final FacultyFetchFunction holder;
    public final FacultyModel faculty;

    @Override
    public final void run() {
        holder.getActivity().fillFacultyInfo(faculty);
    }

    public FacultyInfoRunnable(FacultyFetchFunction holder, FacultyModel faculty) {
        this.holder = holder;
        this.faculty = faculty;
    }
}
