/*
 * Click handler that invokes the tab-change callback registered on CourseModule with the fixed
 * argument 4. When no callback is registered, the click does nothing. The INSTANCE singleton holds
 * no state.
 */
package app.course.listing.handlers;

import android.view.View;

import com.evriro.mycoursemodule.CourseModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeTabClickListener implements View.OnClickListener {
    public final static ChangeTabClickListener INSTANCE = new ChangeTabClickListener();

    @Override
    public final void onClick(View it) {
        Function1<Integer, Unit> listener = CourseModule.INSTANCE.getChangeTabListener();
        if (listener != null) {
            Unit invoke = listener.invoke(4);
        }
    }

    public ChangeTabClickListener() { }
}
