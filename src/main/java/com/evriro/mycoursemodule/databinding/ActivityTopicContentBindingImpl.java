/*
 * Applies a TopicModel to the topic screen's WebView through the setTopicDescription adapter. The
 * constructor fills three slots: root, WebView and toolbar. setModel and invalidateAll set dirty
 * bits 0x1 and 0x2 under the object's lock and request a rebind. executeBindings then reads and
 * clears those bits before calling the adapter.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

/**
 * Binds the topic's text into the WebView (binding_1) through the topicDescription adapter.
 */
public class ActivityTopicContentBindingImpl extends ActivityTopicContentBinding  {

    /**
     * Only the toolbar has an id here; slot 0 is the root and slot 1, the WebView, is not in this
     * table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTopicContent, 2);
    }
    // views
    @NonNull
    public final android.view.View mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView1;

    public ActivityTopicContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityTopicContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first pass runs even before a model is set; with no model,
        // that pass writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false, and a value that is not a TopicModel fails at the cast.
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
        // If setModel is called during this pass, it sets new bits after the clear, so another
        // pass follows. For example, setting the model once after construction gives 0x3, which
        // the mask matches, so a non-null model reaches the WebView. A null model leaves the
        // WebView's content as it was.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evriro.mycoursemodule.data.TopicModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            com.evriro.mycoursemodule.course.BindingAdapterKt.setTopicDescription(this.mboundView1, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
