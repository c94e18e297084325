/*
 * Declares the typed binding for the package list item. It holds the image, the inner layout and
 * two text views as final fields together with the bound Package, and offers static factories that
 * inflate item_package_list or bind a view already inflated from it. The binding logic is in the
 * subclass. Overloads without a component use DataBindingUtil's default component.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evriro.mycoursemodule.R;

public abstract class ItemPackageListBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imgPackage;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView txtPackageTitle;
    @NonNull
    public final TextView txtTotalTestsCount;
    /**
     * The last Package passed to setModel, which getModel reads back; it is null until a model is
     * set.
     */
    @Bindable
    public com.evriro.mycoursemodule.data.Package mModel;

    /**
     * Views are stored exactly as passed; _localFieldCount tells the base how many observable
     * fields it tracks.
     */
    public ItemPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView imgPackage, ConstraintLayout itemLayout, TextView txtPackageTitle,
        TextView txtTotalTestsCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPackage = imgPackage;
        this.itemLayout = itemLayout;
        this.txtPackageTitle = txtPackageTitle;
        this.txtTotalTestsCount = txtTotalTestsCount;
    }

    public abstract void setModel(@Nullable com.evriro.mycoursemodule.data.Package Model);
    @Nullable
    public com.evriro.mycoursemodule.data.Package getModel() {
        return mModel;
    }

    @NonNull
    public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<ItemPackageListBinding>inflateInternal(inflater, R.layout.item_package_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the view detached.
        return ViewDataBinding.<ItemPackageListBinding>inflateInternal(inflater, R.layout.item_package_list, null, false, component);
    }
    public static ItemPackageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPackageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from item_package_list.
        return (ItemPackageListBinding)bind(component, view, R.layout.item_package_list);
    }
}
