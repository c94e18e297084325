/*
 * Shared click handler that looks up the change-tab callback on CourseModule each time it is
 * clicked and, when one is set, calls it with the argument 5.
 */
package app.fragments.listeners;

import android.view.View;

import com.evriro.mycoursemodule.CourseModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeTabClickListener implements View.OnClickListener {
    public static final ChangeTabClickListener instance = new ChangeTabClickListener();

    @Override
    public final void onClick(View view) {
        Function1 changeTabListener = CourseModule.INSTANCE.getChangeTabListener();
        // If no callback is registered, the click does nothing.
        if (changeTabListener != null) {
            Unit unit = (Unit)changeTabListener.invoke(5);
        }

    }
}
