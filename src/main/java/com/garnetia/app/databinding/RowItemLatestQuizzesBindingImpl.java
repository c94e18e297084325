/*
 * Shows one QuizModel as a card with an image, the quiz name, a question count and a start label.
 * The constructor maps six views, five by binding tag and itemLayout through sViewsWithIds, clears
 * the tags and calls invalidateAll. setModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits and turns a missing quiz name into an empty
 * string for both the name text and the image's content description. It passes the model as is to
 * setQuizQuestionCount and setStartText.
 */
package com.garnetia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetia.R;

public class RowItemLatestQuizzesBindingImpl extends RowItemLatestQuizzesBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // itemLayout is found by its view id and placed in slot 5 of the 6-slot binding array.
        sViewsWithIds.put(R.id.itemLayout, 5);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public RowItemLatestQuizzesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in the mapped array: 0 card root, 1 image, 2 name, 3 question count, 4 start text,
        // 5 itemLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private RowItemLatestQuizzesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imgLatestQuiz.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.txtLatestQuizzes.setTag(null);
        this.txtQuesCount.setTag(null);
        this.txtStartQuiz.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2 alone, which still passes the 0x3 test
                // in executeBindings.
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
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            // Casting anything other than a QuizModel throws ClassCastException; null clears the
            // model.
            setModel((com.garnetia.models.QuizModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garnetia.models.QuizModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a model set during this pass
            // schedule its own pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean quizNameIsNull = false;
        java.lang.String quizNameText = null;
        com.garnetia.models.QuizModel model = mModel;
        java.lang.String modelQuizName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // read model != null ? model.quizname : null
            modelQuizName = ((model) != (null)) ? model.getQuizName() : null;


            // read model != null ? model.quizname : null == null
            quizNameIsNull = (modelQuizName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(quizNameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read model != null ? model.quizname : null == null ? "" : model.quizname
            quizNameText = ((quizNameIsNull) ? ("") : (modelQuizName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.imgLatestQuiz.setContentDescription(quizNameText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLatestQuizzes, quizNameText);
            // Both adapters receive the model even when it is null; what they show in that case is
            // decided inside them.
            com.garnetia.dashboard.home.BindingAdapterKt.setQuizQuestionCount(this.txtQuesCount, model);
            com.garnetia.dashboard.home.BindingAdapterKt.setStartText(this.txtStartQuiz, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.quizname != null
        flag 3 (0x8L): model.quizname == null
    flag mapping end*/
}
