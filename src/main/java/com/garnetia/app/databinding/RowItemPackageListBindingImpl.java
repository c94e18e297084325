/*
 * Fills the package list row from a PackageModel whenever the model is replaced or the whole row
 * is invalidated. The constructor resolves the row's views into slots, clears their tags and
 * schedules a first refresh. setModel stores the model, raises bit 0x1 of mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags under the object lock before it
 * touches any view. The title goes into the image's content description and into the title text.
 * Image, course, free test, mock test and total test counts are handed to BindingAdapterKt helpers
 * along with the whole model.
 */
package com.garnetia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetia.R;
import com.garnetia.dashboard.home.BindingAdapterKt;
import com.garnetia.data.PackageModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class RowItemPackageListBindingImpl extends RowItemPackageListBinding  {

    /**
     * Maps view ids to slots 7 to 10 of the bindings array; these views are only held as
     * references and are never written in executeBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 7);
        sViewsWithIds.put(com.garnetia.app.R.id.viewSeparator, 8);
        sViewsWithIds.put(com.garnetia.app.R.id.linMockTests, 9);
        sViewsWithIds.put(com.garnetia.app.R.id.linCourses, 10);
    }
    /**
     * Outer CardView of the row, taken from slot 0.
     */
    @NonNull
    public final CardView mboundView0;

    public RowItemPackageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indices 0 to 10, that the private constructor reads from the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RowItemPackageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[8]
            );
        // Views from slots 0 to 6 are the ones bound later; their tags are reset to null once the
        // reference is stored, while views found by id keep theirs.
        this.imgPackage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCoursesCount.setTag(null);
        this.txtFreeTestsCount.setTag(null);
        this.txtMockTestsCount.setTag(null);
        this.txtPackageTitle.setTag(null);
        this.txtTotalTestsCount.setTag(null);
        setRootTag(root);
        // Schedules the first refresh, so even without a setModel call every view is bound once
        // with a null model and an empty title.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x2 alone; because executeBindings tests the mask 0x3, this
     * by itself forces every view to refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is from a change or invalidation until the next
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and routed to setModel with true returned; any other id
     * returns false and changes nothing, and a non-null value that is not a PackageModel makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((PackageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the flag is raised, so the refresh it triggers reads the new
     * model. Example: before the first refresh mDirtyFlags is 0x2; setModel makes it 0x3, and
     * executeBindings sees 0x3 & 0x3 != 0 and binds every view.
     */
    @Override
    public void setModel(@Nullable PackageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks that property id 2 changed, then requests the
        // rebind that leads to executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The local field count passed up is 0, so no observable fields are tracked and there is never
     * anything to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a setModel arriving while views are
        // updated raises its bit again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelGetTitle = null;
        String modelGetTitleNullSubtxtEmpty = null;
        // Read once, so every view in this pass sees the same model even if setModel runs
        // meanwhile.
        PackageModel model = mModel;
        boolean modelGetTitleNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the title stays null and is turned into an empty string below.
                if (model != null) {
                    // read model.getGetTitle()
                    modelGetTitle = model.getGetTitle();
                }


                // read (model.getGetTitle()) == null
                modelGetTitleNull = (modelGetTitle) == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelGetTitleNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (model.getGetTitle()) == null ? "" : model.getGetTitle()
                modelGetTitleNullSubtxtEmpty = ((modelGetTitle) == null) ? "" : modelGetTitle;
        }
        // A model change (0x1) and a full invalidation (0x2) both refresh all views; with no bits
        // set the method returns without touching any view.
        if ((dirtyFlags & 0x3L) != 0) {

            // Content description is applied only when the build SDK level is 4 or higher; the
            // other views are set regardless.
            if (getBuildSdkInt() >= 4) {
                this.imgPackage.setContentDescription(modelGetTitleNullSubtxtEmpty);
            }
            // Each adapter receives the whole model, which may be null, and decides what to show
            // from it.
            BindingAdapterKt.setPackageImageUrl(this.imgPackage, model);
            BindingAdapterKt.setPackageCourseCount(this.txtCoursesCount, model);
            BindingAdapterKt.setPackageFreeTestCount(this.txtFreeTestsCount, model);
            BindingAdapterKt.setPackageMockTestCount(this.txtMockTestsCount, model);
            // Example: a title of "Maths" shows "Maths", while a null title or a null model shows
            // an empty string.
            TextViewBindingAdapter.setText(this.txtPackageTitle, modelGetTitleNullSubtxtEmpty);
            BindingAdapterKt.setPackageTotalTestCount(this.txtTotalTestsCount, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
