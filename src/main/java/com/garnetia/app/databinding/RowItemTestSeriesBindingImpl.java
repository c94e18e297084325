/*
 * Fills the test series row from a PackageModel whenever the model is replaced or the row is
 * invalidated. The constructor resolves views into slots, clears their tags and schedules a first
 * refresh. setModel stores the model, raises bit 0x1 and requests a rebind. executeBindings takes
 * and clears mDirtyFlags under the lock before writing any view. The title feeds the image's
 * content description and the series name. Image, chapter count, free test count, total test count
 * and both prices go through BindingAdapterKt helpers with the whole model.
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

public class RowItemTestSeriesBindingImpl extends RowItemTestSeriesBinding  {

    /**
     * Maps view ids to slots 8 and 9; the item layout and chapter container are only held as
     * references and are not written during a refresh.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 8);
        sViewsWithIds.put(com.garnetia.app.R.id.linChapters, 9);
    }
    @NonNull
    public final CardView mboundView0;

    public RowItemTestSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, indices 0 to 9, read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private RowItemTestSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Views from slots 0 to 7 are the ones bound later; their tags are reset once stored,
        // while the two views found by id keep theirs.
        this.imgTestSeries.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtChapterCount.setTag(null);
        this.txtFreeTestsCountTestSeries.setTag(null);
        this.txtFullTestCount.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceMain.setTag(null);
        this.txtTestSeries.setTag(null);
        setRootTag(root);
        // Forces one refresh so the row is filled even without setModel, using a null model and an
        // empty title.
        invalidateAll();
    }

    /**
     * Sets the pending bits to exactly 0x2, which executeBindings' mask 0x3 treats as a full
     * refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, from a change until the next executeBindings clears the
     * flags.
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
     * Only id 2 is handled, via setModel, returning true; other ids return false, and a non-null
     * value that is not a PackageModel throws ClassCastException at the cast.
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
     * Assigning before raising bit 0x1 guarantees the resulting refresh sees this model. Example:
     * 0x2 after construction becomes 0x3, and 0x3 & 0x3 != 0 binds all views in the next pass.
     */
    @Override
    public void setModel(@Nullable PackageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks for property id 2, then requests the rebind that calls
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * With local field count 0 there are no observed fields, so false is always returned.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags together under the lock means a setModel during the view
        // writes raises a new bit and gets its own pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelGetTitle = null;
        String modelGetTitleNullSubtxtEmpty = null;
        // Read once so every view in this pass reflects the same model.
        PackageModel model = mModel;
        boolean modelGetTitleNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the title null, shown below as an empty string.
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
        // Bit 0x1 or 0x2 refreshes all views; with none set nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            // Content description is only set when the build SDK level is 4 or above.
            if (getBuildSdkInt() >= 4) {
                this.imgTestSeries.setContentDescription(modelGetTitleNullSubtxtEmpty);
            }
            BindingAdapterKt.setPackageImageUrl(this.imgTestSeries, model);
            BindingAdapterKt.setPackageChapterCount(this.txtChapterCount, model);
            BindingAdapterKt.setPackageFreeTestCount(this.txtFreeTestsCountTestSeries, model);
            // The total test count from the model goes into the view named for full tests.
            BindingAdapterKt.setPackageTotalTestCount(this.txtFullTestCount, model);
            BindingAdapterKt.setPackagePrice(this.txtPrice, model);
            BindingAdapterKt.setPackagePriceMain(this.txtPriceMain, model);
            // Example: "Mock Series" shows as given, while a null title or null model shows an
            // empty string.
            TextViewBindingAdapter.setText(this.txtTestSeries, modelGetTitleNullSubtxtEmpty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
