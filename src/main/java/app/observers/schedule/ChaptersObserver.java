/*
 * Receives the chapter list for the course schedule. It shows the list in the fragment's chapter
 * adapter and also stores it through CourseApplication's companion setter, so the same list is
 * held beyond the fragment.
 */
package app.observers.schedule;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.CourseApplication;
import com.evriro.mycoursemodule.course.courseSchedule.CourseScheduleChapterListingAdapter;
import com.evriro.mycoursemodule.course.courseSchedule.CourseScheduleFragment;

import java.util.List;

public final class ChaptersObserver<T> implements Observer {
    public final CourseScheduleFragment fragment;

    @Override
    public void onChanged(Object o) {
        List chaptersModelList=(List)o;
        if (chaptersModelList!=null)
        {
            CourseScheduleChapterListingAdapter adapter=fragment.getChapterListAdapter();
            // A missing adapter skips only the display step; the list is still saved below. A null
            // list skips both the display and the save.
            if (adapter!=null)
            {
                adapter.setChapters(chaptersModelList);
            }
            //save chapters list in course application class
            CourseApplication.Companion.setChaptersList(chaptersModelList);
        }
    }

    public ChaptersObserver(CourseScheduleFragment fragment) {
        super();
        this.fragment=fragment;
    }
}
