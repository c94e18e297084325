/*
 * Binds the home screen layout to a HomeViewModel and to an included no-internet layout. The
 * constructor fills 41 view slots and hands them to the superclass, then marks everything dirty.
 * mDirtyFlags records what has changed: setViewModel and the two LiveData change callbacks set
 * bits under a lock, and requestRebind schedules executeBindings. executeBindings takes a copy of
 * the bits, clears them, re-reads only the LiveData those bits cover, and passes the current lists
 * to adapters that show or hide the enrolled-courses and continue-preparation sections. Each
 * invalidate, pending check, lifecycle-owner change and bind is also passed on to the included
 * binding.
 */
package com.garnetia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetia.app.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 41 to match the slot count given to mapBindings. Slot 3 (relNetworkError) holds
        // the included layout, and that layout's binding object is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(3, 
            new String[] {"content_layout_no_internet"},
            new int[] {4},
            new int[] {R.layout.content_layout_no_internet});
        // Maps view ids to slots 5 through 40. Slots 0 to 3 are not in this map, and the
        // constructor clears their tags once they have been found.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardCompleteYourProfile, 5);
        sViewsWithIds.put(R.id.linCompleteYourProfile, 6);
        sViewsWithIds.put(R.id.linImageSlider, 7);
        sViewsWithIds.put(R.id.viewPagerSlider, 8);
        sViewsWithIds.put(R.id.circleViewPagerIndicator, 9);
        sViewsWithIds.put(R.id.linMainOptions, 10);
        sViewsWithIds.put(R.id.liveTestLayout, 11);
        sViewsWithIds.put(R.id.liveTestNotTv, 12);
        sViewsWithIds.put(com.garnetia.R.id.redDotLive, 13);
        sViewsWithIds.put(R.id.linGkAndCa, 14);
        sViewsWithIds.put(R.id.caNotTv, 15);
        sViewsWithIds.put(R.id.linQuizzes, 16);
        sViewsWithIds.put(R.id.quizNotTv, 17);
        sViewsWithIds.put(com.garnetia.R.id.linVideos, 18);
        sViewsWithIds.put(R.id.videosNotTv, 19);
        sViewsWithIds.put(R.id.linJobs, 20);
        sViewsWithIds.put(R.id.jobsNotTv, 21);
        sViewsWithIds.put(R.id.txtEnrolledCourseTitle, 22);
        sViewsWithIds.put(com.garnetia.R.id.txtViewAllEnrolledCourses, 23);
        sViewsWithIds.put(R.id.rvEnrolledCourses, 24);
        sViewsWithIds.put(R.id.txtContinuePreparationTitle, 25);
        sViewsWithIds.put(com.garnetia.R.id.txtMorePackages, 26);
        sViewsWithIds.put(R.id.rvContinuePreparationPackages, 27);
        sViewsWithIds.put(R.id.relPopularCourses, 28);
        sViewsWithIds.put(R.id.txtPopularCoursesTitle, 29);
        sViewsWithIds.put(com.garnetia.R.id.txtViewAllPopularCourses, 30);
        sViewsWithIds.put(R.id.rvPopularCourses, 31);
        sViewsWithIds.put(R.id.relTestSeries, 32);
        sViewsWithIds.put(R.id.txtTestSeriesTitle, 33);
        sViewsWithIds.put(com.garnetia.R.id.txtViewAllTestSeries, 34);
        sViewsWithIds.put(R.id.rvTestSeries, 35);
        sViewsWithIds.put(com.garnetia.R.id.relLatestQuizzes, 36);
        sViewsWithIds.put(R.id.txtLatestQuizzes, 37);
        sViewsWithIds.put(com.garnetia.R.id.txtViewAllLatestQuizzes, 38);
        sViewsWithIds.put(R.id.rvLatestQuizzes, 39);
        sViewsWithIds.put(com.garnetia.R.id.noDataHome, 40);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included no-internet layout, taken from slot 4. The lifecycle and rebind
     * methods below call it directly.
     */
    @Nullable
    public final ContentLayoutNoInternetBinding noInternetBinding;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 41-element array. The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: ids 0 and 1 are the two LiveData objects
        // registered in executeBindings. The casts must follow the superclass parameter order, so
        // a slot placed in the wrong position fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (me.relex.circleindicator.CircleIndicator) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noInternetBinding = (com.garnetia.app.databinding.ContentLayoutNoInternetBinding) bindings[4];
        // Registers the included binding as a child of this one, so it is bound as part of this
        // binding.
        setContainedBinding(this.noInternetBinding);
        this.relContinuePreparationPackages.setTag(null);
        this.relEnrolledCourses.setTag(null);
        this.relNetworkError.setTag(null);
        setRootTag(root);
        // Called last so the first bind pass covers every section once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-rebind bit. Every mask tested in executeBindings
                // includes it: 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8, so both sections refresh.
                mDirtyFlags = 0x8L;
        }
        noInternetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one has dirty state.
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model, the same id passed to notifyPropertyChanged. Any other
        // id returns false, meaning the variable was not accepted.
        if (3 == variableId) {
            setViewModel((com.garnetia.dashboard.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garnetia.dashboard.home.HomeViewModel ViewModel) {
        // The field is assigned before bit 0x4 is set, so the next executeBindings reads the new
        // model. Because 0x4 falls inside both 0xd and 0xe, both LiveData objects are fetched
        // again and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternetBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the ids given to updateLiveDataRegistration: 0 for
        // enrolled courses, 1 for continue-preparation packages.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyEnrolledCourses(fieldId);
            case 1 :
                return onChangeViewModelMyPackagesPurchasedContinuePreparing(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelMyEnrolledCourses(int fieldId) {
        // field 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that a rebind is needed.
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMyPackagesPurchasedContinuePreparing(int fieldId) {
        // field 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only inside mask 0xe, so this change refreshes the
                    // continue-preparation section alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // binding sets new bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.garnetia.data.CourseModel> androidxLifecycleLiveDataValueViewModelMyEnrolledCoursesGetValue = null;
        com.garnetia.dashboard.home.HomeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.garnetia.data.PackageModel>> viewModelMyPackagesPurchasedContinuePreparing = null;
        java.util.List<com.garnetia.data.PackageModel> androidxLifecycleLiveDataValueViewModelMyPackagesPurchasedContinuePreparingGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.garnetia.data.CourseModel>> viewModelMyEnrolledCourses = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers bits 0, 2 and 3: the enrolled list changed, the view model was
                // replaced, or a full rebind was requested. With flags 0x2, 0x2 & 0xd = 0, so this
                // block is skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.myEnrolledCourses
                                viewModelMyEnrolledCourses = viewModel.getMyEnrolledCourses();
                            }
                    // Runs even when the LiveData is null, so slot 0 always tracks the current
                    // view model's LiveData, or nothing if there is none.
                    updateLiveDataRegistration(0, viewModelMyEnrolledCourses);

                    if (viewModelMyEnrolledCourses != null) {
                        // The list stays null when the view model, the LiveData or its value is
                        // missing, and the adapter then receives null.
                        androidxLifecycleLiveDataValueViewModelMyEnrolledCoursesGetValue = viewModelMyEnrolledCourses.getValue();
                    }
                }
                // 0xe covers bits 1, 2 and 3: the packages list changed, the view model was
                // replaced, or a full rebind was requested.
                if ((dirtyFlags & 0xeL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.myPackagesPurchasedContinuePreparing
                                viewModelMyPackagesPurchasedContinuePreparing = viewModel.getMyPackagesPurchasedContinuePreparing();
                            }
                    updateLiveDataRegistration(1, viewModelMyPackagesPurchasedContinuePreparing);

                    if (viewModelMyPackagesPurchasedContinuePreparing != null) {
                        androidxLifecycleLiveDataValueViewModelMyPackagesPurchasedContinuePreparingGetValue = viewModelMyPackagesPurchasedContinuePreparing.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.garnetia.dashboard.home.BindingAdapterKt.decideVisibilityContinuePreparation(this.relContinuePreparationPackages, androidxLifecycleLiveDataValueViewModelMyPackagesPurchasedContinuePreparingGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.garnetia.dashboard.home.BindingAdapterKt.decideVisibilityEnrolledCourses(this.relEnrolledCourses, androidxLifecycleLiveDataValueViewModelMyEnrolledCoursesGetValue);
        }
        // The included layout is bound after this binding's own views.
        executeBindingsOn(noInternetBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.myEnrolledCourses
        flag 1 (0x2L): viewModel.myPackagesPurchasedContinuePreparing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
