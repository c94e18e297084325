/*
 * Feeds the free-demo topic list from a LiveData into its fragment. A non-null list is stored on
 * the fragment through toArrayList and handed to the topic adapter when one exists. A null value
 * changes nothing.
 */
package app.course.demo.observers;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.courseFreeDemo.CourseFreeDemoFragment;
import com.evriro.mycoursemodule.course.courseFreeDemo.CourseFreeDemoTopicListingAdapter;
import com.evriro.mycoursemodule.utils.extensionFunctions.OtherFunctionsKt;

import java.util.List;

public final class CourseFreeDemoTopicsObserver<T> implements Observer {
    public final CourseFreeDemoFragment fragment;

    public CourseFreeDemoTopicsObserver(CourseFreeDemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List it = (List) o;
        if (it != null) {
            fragment.setTopicList(OtherFunctionsKt.toArrayList(it));
            // The adapter may not exist yet; in that case only the fragment's stored list is
            // updated.
            CourseFreeDemoTopicListingAdapter adapter = fragment.getTopicListAdapter();
            if (adapter != null) {
                adapter.setTopics(it);
            }
        }
    }
}
