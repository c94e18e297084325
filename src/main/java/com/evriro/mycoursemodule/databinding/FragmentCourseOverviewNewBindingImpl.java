/*
 * Binds a CourseModel to the course-overview layout, filling course image, title, tags, counts and
 * description views. The constructor takes 19 views from mapBindings, clears the tags of the views
 * it binds, and calls invalidateAll. setModel stores the model, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits and pushes model values into the views
 * through static BindingAdapterKt methods. mDirtyFlags is the shared state and is only read or
 * written under synchronized(this): bit 0x1 means a new model and bit 0x2 means a full refresh.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class FragmentCourseOverviewNewBindingImpl extends FragmentCourseOverviewNewBinding  {

    /**
     * Maps view ids to fixed slots 14 to 18 in the bindings array that mapBindings fills;
     * executeBindings never writes to any of these five views, they are only handed to the base
     * class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 14);
        sViewsWithIds.put(R.id.cardCourseTitle, 15);
        sViewsWithIds.put(R.id.txtAboutTheCourse, 16);
        sViewsWithIds.put(R.id.cardAboutCourse, 17);
        sViewsWithIds.put(R.id.txtWhatWillBeCovered, 18);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView5 to mboundView9 are unnamed TextViews at slots 5 to 9. executeBindings fills them
     * with the live class, video lesson, quiz, PDF file and content counts, in that order.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is already true during construction;
     * invalidateAll in the constructor then replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public FragmentCourseOverviewNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slots 0 to 18, so the highest index in sViewsWithIds (18) still
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentCourseOverviewNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange can return
        // false. Each cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            );
        this.cardWhatWillBeCovered.setTag(null);
        this.courseImg.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtCourseBatchStartDate.setTag(null);
        this.txtCourseDescription.setTag(null);
        this.txtCourseTitle.setTag(null);
        this.txtFreeDemoTag.setTag(null);
        this.txtLiveClassTag.setTag(null);
        this.txtWhatWillBeCoveredContent.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules a first pass even if setModel is never called. With a null model, courseImg
        // gets "" and cardWhatWillBeCovered becomes VISIBLE, because isPackage stays false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Any pending 0x1 is dropped, but executeBindings
                // tests the mask 0x3, so a 0x2 refresh still rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.evriro.mycoursemodule.data.CourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.CourseModel Model) {
        // The field is written outside the lock; only the dirty bit is guarded. OR keeps a pending
        // 0x2 from invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model property changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields of CourseModel are observed, so changes inside the same model object reach the
        // screen only after setModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock. A setModel that arrives while views are being set
        // then leaves a fresh bit and another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCourseImageJavaLangStringEmpty = null;
        java.lang.String modelCourseImage = null;
        int modelIsPackage3Visible = 0;
        boolean modelIsPackage = false;
        boolean modelShowLiveDemoTag = false;
        boolean modelCourseImageIsNull = false;
        com.evriro.mycoursemodule.data.CourseModel model = mModel;

        // Mask 0x3 means either a new model (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand: isPackage false, showLiveDemoTag false,
                // courseImage null.
                if (model != null) {
                    // read model.isPackage()
                    modelIsPackage = model.isPackage();
                    // read model.showLiveDemoTag
                    modelShowLiveDemoTag = model.getShowLiveDemoTag();
                    // read model.courseImage
                    modelCourseImage = model.getCourseImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsPackage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.isPackage() ? View.GONE : View.VISIBLE
                modelIsPackage3Visible = ((modelIsPackage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read model.courseImage == null
                modelCourseImageIsNull = modelCourseImage == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCourseImageIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.courseImage == null ? "" : model.courseImage
                modelCourseImageJavaLangStringEmpty = ((modelCourseImageIsNull) ? ("") : (modelCourseImage));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: isPackage true gives View.GONE and hides the card; false, or a null model,
            // gives View.VISIBLE.
            this.cardWhatWillBeCovered.setVisibility(modelIsPackage3Visible);
            // A null courseImage is replaced by "" just above, so setBatchImage never receives
            // null here.
            com.evriro.mycoursemodule.course.BindingAdapterKt.setBatchImage(this.courseImg, modelCourseImageJavaLangStringEmpty);
            // These adapters receive the whole model, which may be null. showLiveClass below
            // receives only the boolean, which is false when the model is null.
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseLiveClassCount(this.mboundView5, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseVideoLessonCount(this.mboundView6, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseQuizCount(this.mboundView7, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCoursePdfFileCount(this.mboundView8, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseContentCount(this.mboundView9, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseBatchStartsOn(this.txtCourseBatchStartDate, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseDescriptionAbout(this.txtCourseDescription, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseTitle(this.txtCourseTitle, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.showFreeDemoFromModel(this.txtFreeDemoTag, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.showLiveClass(this.txtLiveClassTag, modelShowLiveDemoTag);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseWhatWillBeCovered(this.txtWhatWillBeCoveredContent, model);
        }
    }
}
