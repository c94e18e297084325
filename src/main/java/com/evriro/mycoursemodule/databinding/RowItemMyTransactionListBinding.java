/*
 * Keeps typed references to the views of the row_item_my_transaction_list layout and a bindable
 * MyTransactionModel for one transaction row. The static inflate and bind methods build an
 * instance from the layout. The view references are filled once in the constructor and never
 * change after that. Putting data on screen is left to the concrete subclass, which overrides
 * setModel and does the work of rebinding. Callers get an instance from one of the factories, call
 * setModel, and the subclass then writes the model's values into these views.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.MyTransactionModel;

public abstract class RowItemMyTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtPaymentDateValue;

  @NonNull
  public final TextView txtPaymentOptionValue;

  @NonNull
  public final TextView txtPaymentStatusValue;

  @NonNull
  public final TextView txtRefreshStatus;

  @NonNull
  public final TextView txtTransactionPricePaid;

  /**
   * The model most recently passed to setModel, which getModel returns. It may be null, and the
   * subclass then shows empty or null text.
   */
  @Bindable
  public MyTransactionModel mModel;

  public RowItemMyTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, CardView rootLayout, TextView txtCourseTitle, TextView txtOrderId,
      TextView txtPaymentDateValue, TextView txtPaymentOptionValue, TextView txtPaymentStatusValue,
      TextView txtRefreshStatus, TextView txtTransactionPricePaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.rootLayout = rootLayout;
    this.txtCourseTitle = txtCourseTitle;
    this.txtOrderId = txtOrderId;
    this.txtPaymentDateValue = txtPaymentDateValue;
    this.txtPaymentOptionValue = txtPaymentOptionValue;
    this.txtPaymentStatusValue = txtPaymentStatusValue;
    this.txtRefreshStatus = txtRefreshStatus;
    this.txtTransactionPricePaid = txtTransactionPricePaid;
  }

  /**
   * Implementations must store the model and schedule a rebind, so that the views show its values
   * on the next binding pass.
   */
  public abstract void setModel(@Nullable MyTransactionModel model);

  @Nullable
  public MyTransactionModel getModel() {
    return mModel;
  }

  /**
   * Passes the library's default binding component to the four-argument overload, which inflates
   * row_item_my_transaction_list under the given parent.
   */
  @NonNull
  public static RowItemMyTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching to one. The caller has to add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static RowItemMyTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that has already been inflated, using the default component. The view should come
   * from row_item_my_transaction_list, because the result is cast to this type.
   */
  public static RowItemMyTransactionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemMyTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here. The binding library inflates the fixed layout resource
    // and returns its binding, typed as this class.
    return ViewDataBinding.<RowItemMyTransactionListBinding>inflateInternal(inflater, R.layout.row_item_my_transaction_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemMyTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemMyTransactionListBinding>inflateInternal(inflater, R.layout.row_item_my_transaction_list, null, false, component);
  }

  @Deprecated
  public static RowItemMyTransactionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding for the layout id, so the cast narrows it to
    // this row type.
    return (RowItemMyTransactionListBinding)bind(component, view, R.layout.row_item_my_transaction_list);
  }
}
