/*
 * Declares the typed binding for the course list item layout. It holds the eight views of that
 * layout as final fields together with the bound Course, and offers static factories that either
 * inflate the layout or attach to a view that already uses it. A concrete subclass supplies
 * setModel and the binding logic. Overloads that take no component use DataBindingUtil's default
 * component, and overloads that take no parent inflate the view without attaching it.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evriro.mycoursemodule.R;

public abstract class ItemMyCoursesBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar circularPgBar;
    @NonNull
    public final RoundedImageView imgCourse;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final RelativeLayout relCourseProgress;
    @NonNull
    public final CardView rootLayout;
    @NonNull
    public final TextView txtCourseProgress;
    @NonNull
    public final TextView txtCourseTitle;
    @NonNull
    public final TextView txtSubCourses;
    /**
     * Holds the last Course passed to setModel; getModel returns it, and it is null until a model
     * is set.
     */
    @Bindable
    public com.evriro.mycoursemodule.data.Course mModel;

    /**
     * _localFieldCount is the number of observable fields the base binding tracks; the views
     * arrive from the subclass in parameter order and are stored unchanged.
     */
    public ItemMyCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar circularPgBar, RoundedImageView imgCourse, ConstraintLayout itemLayout,
        RelativeLayout relCourseProgress, CardView rootLayout, TextView txtCourseProgress,
        TextView txtCourseTitle, TextView txtSubCourses) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularPgBar = circularPgBar;
        this.imgCourse = imgCourse;
        this.itemLayout = itemLayout;
        this.relCourseProgress = relCourseProgress;
        this.rootLayout = rootLayout;
        this.txtCourseProgress = txtCourseProgress;
        this.txtCourseTitle = txtCourseTitle;
        this.txtSubCourses = txtSubCourses;
    }

    /**
     * Implementations store the model and schedule a rebind so that the views show it.
     */
    public abstract void setModel(@Nullable com.evriro.mycoursemodule.data.Course Model);
    @Nullable
    public com.evriro.mycoursemodule.data.Course getModel() {
        return mModel;
    }

    @NonNull
    public static ItemMyCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_my_courses and returns the binding tied to it;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<ItemMyCoursesBinding>inflateInternal(inflater, R.layout.item_my_courses, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is left detached and no parent
        // layout params are applied.
        return ViewDataBinding.<ItemMyCoursesBinding>inflateInternal(inflater, R.layout.item_my_courses, null, false, component);
    }
    public static ItemMyCoursesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyCoursesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_my_courses.
        return (ItemMyCoursesBinding)bind(component, view, R.layout.item_my_courses);
    }
}
