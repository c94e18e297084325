/*
 * Forwards every click on the attached view to BaseUtils.handleAction, whichever view was clicked.
 */
package app.checkout.ui;

import android.view.View;

import sdk.core.common.base.util.BaseUtils;

public final class ActionClickListener implements View.OnClickListener {

  @Override
  public void onClick(final View v) {
    BaseUtils.handleAction();
  }
}
