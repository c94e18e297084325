/*
 * Fills the free-demo topic row from a TopicModel. It derives a non-null title, writes it as the
 * topic title text and as the content description of three views, and hands the model to
 * BindingAdapterKt helpers for the action button, topic image, lock state, footer and live tag.
 * setModel sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings snapshots and clears the
 * bits under a lock and rewrites all bound views when either is set.
 */
package com.evriro.mycoursemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class RowItemFreeDemoListBindingImpl extends RowItemFreeDemoListBinding {

    /**
     * Id-only views take slots 7 to 9 after the tagged views in slots 0 to 6; txtFreeDemoTag is
     * among them, so this row binds no value to it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 7);
        sViewsWithIds.put(R.id.txtFreeDemoTag, 8);
        sViewsWithIds.put(R.id.b1, 9);
    }

    public RowItemFreeDemoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, with the root CardView in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private RowItemFreeDemoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes must match the mapBindings slots; for example, slot 6 is the action button
        // and slot 2 is the topic title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on views found by tag index; txtFreeDemoTag, itemLayout and b1
        // were found by id and keep their tags.
        this.actionBtn.setTag(null);
        this.imgTopic.setTag(null);
        this.imgTopicLockUnlock.setTag(null);
        this.rootLayout.setTag(null);
        this.txtFooterText.setTag(null);
        this.txtLiveClassTag.setTag(null);
        this.txtTopicTitle.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but 0x2 alone satisfies the 0x3 test in
                // executeBindings.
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
        // Any id other than model returns false; a non-null value that is not a TopicModel throws
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.evriro.mycoursemodule.data.TopicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.TopicModel Model) {
        // Written outside the lock; the dirty bit is what makes the next pass read it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets a setModel during this pass schedule another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getGetTitle = null;
        boolean modelGetTitleJavaLangObjectNullModelGetTitle = false;
        com.evriro.mycoursemodule.data.TopicModel model = mModel;
        java.lang.String modelGetTitleJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the title null, which the next step turns into an empty
                // string.
                if (model != null) {
                    // read model.getGetTitle()
                    getGetTitle = model.getGetTitle();
                }


                // read model.getGetTitle() == null
                modelGetTitleJavaLangObjectNullModelGetTitle = (getGetTitle) == (null);
            // 0x4 and 0x8 only record the null test in this local copy, and nothing reads them
            // afterwards.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelGetTitleJavaLangObjectNullModelGetTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read if (model.getGetTitle() == null) {...}, { "" }
                modelGetTitleJavaLangObjectNull = ((modelGetTitleJavaLangObjectNullModelGetTitle) ? ("") : (getGetTitle));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Content descriptions are set only when getBuildSdkInt reports at least 4.
                if(getBuildSdkInt() >= 4) {

                    this.actionBtn.setContentDescription(modelGetTitleJavaLangObjectNull);
                    this.imgTopic.setContentDescription(modelGetTitleJavaLangObjectNull);
                    this.imgTopicLockUnlock.setContentDescription(modelGetTitleJavaLangObjectNull);
                }
            // The helpers receive the model as it is, including null.
            com.evriro.mycoursemodule.course.BindingAdapterKt.showActionBtn(this.actionBtn, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.decideTopicTypeImage(this.imgTopic, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.decideLockUnlockTopic(this.imgTopicLockUnlock, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.decideTopicFooterText(this.txtFooterText, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.showLiveClassTopic(this.txtLiveClassTag, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTopicTitle, modelGetTitleJavaLangObjectNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
