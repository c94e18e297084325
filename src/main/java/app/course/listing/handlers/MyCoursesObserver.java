/*
 * Turns one MyCourseModel result into the three lists on the My Courses screen. Course packages
 * are wrapped as Course entries and placed ahead of the plain courses in one combined list for the
 * course adapter. The raw package list goes to the continue-preparation adapter and the batches go
 * to the batch adapter. Each adapter is updated only if the fragment has already created it, and
 * loading is hidden at the end.
 */
package app.course.listing.handlers;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.courseListing.ContinuePreparationPackagesAdapter;
import com.evriro.mycoursemodule.course.courseListing.MyBatchesAdapter;
import com.evriro.mycoursemodule.course.courseListing.MyCoursesAdapter;
import com.evriro.mycoursemodule.course.courseListing.MyCoursesFragment;
import com.evriro.mycoursemodule.data.Course;
import com.evriro.mycoursemodule.data.CoursePackageX;
import com.evriro.mycoursemodule.data.MyCourseModel;
import com.evriro.mycoursemodule.data.Vcourse;

import java.util.ArrayList;
import java.util.Iterator;

public final class MyCoursesObserver<T> implements Observer {
    public final MyCoursesFragment fragment;

    public MyCoursesObserver(MyCoursesFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onChanged(Object o) {
        MyCourseModel myCoursesList = (MyCourseModel) o;
        ArrayList<Course> coursesTemp = new ArrayList<>();
        // Every package yields exactly one entry. With 2 packages and 3 courses, the adapter gets
        // 5 items, with the package entries at positions 0 and 1.
        Iterator it = myCoursesList.getCoursePackage().iterator();
        while (it.hasNext()) {
            // A package whose Hindi name is null is still added, but with a null Vcourse in place
            // of the wrapped package details. The remaining Course fields are zeros, empty text or
            // null.
            CoursePackageX coursePackage = (CoursePackageX) it.next();
            // Packages with a Hindi name are wrapped as courses so they show in the same list
            Course course = new Course(0, 0, "", 0,
                    coursePackage.getPackageX().getHindiName() != null ? new Vcourse
                            (null, 0, coursePackage.getPackageX().getHindiName(), 0,
                                    coursePackage.getPackageX().getImage(),
                                    false, 0, coursePackage.getPackageX().getName(),
                                    "0", "0", coursePackage.getPackageX().getSlug(), 0, 0, 0, 0, null, 0, true,
                                    coursePackage.getPackageX().getMainCategoryId(), coursePackage.getPackageX().getCategory()) :
                            null, 0, null);
            coursesTemp.add(course);
        }
        // The plain courses are added after the loop, which is what places every package entry
        // before them.
        coursesTemp.addAll(myCoursesList.getCourses());
        MyCoursesAdapter courseListAdapter = this.fragment.getCourseListAdapter();
        if (courseListAdapter != null) {
            courseListAdapter.setCourses(coursesTemp);
        }
        ContinuePreparationPackagesAdapter continuePreparationPackagesAdapter = this.fragment.getContinuePreparationPackagesAdapter();
        if (continuePreparationPackagesAdapter != null) {
            continuePreparationPackagesAdapter.setPackages(myCoursesList.getPackageX());
        }
        MyBatchesAdapter myBatchesAdapter = this.fragment.getMyBatchAdapter();
        if (myBatchesAdapter != null) {
            myBatchesAdapter.setBatches(myCoursesList.getMyBatches());
        }
        this.fragment.hideLoading();
    }
}
