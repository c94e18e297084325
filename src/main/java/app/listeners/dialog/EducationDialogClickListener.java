/*
 * Confirm handler for the education dialog that collects the checked entries, hands them to the
 * dialog's selection callback, and then closes the dialog.
 */
package app.listeners.dialog;

import android.view.View;

import com.garnetia.dialogs.EducationDialog;
import com.garnetia.models.EducationModel;

import java.util.ArrayList;

public final class EducationDialogClickListener implements View.OnClickListener {
    public final EducationDialog dialog;

    @Override
    public final void onClick(View view) {
        // A fresh list on each click keeps repeated confirms from stacking duplicates. Order is
        // kept: five entries with the 2nd and 4th selected yield a two-item list in that order.
        this.dialog.setEduList(new ArrayList<EducationModel>());
        int size = this.dialog.getEduArrayList().size();

        for(int i = 0; i < size; ++i) {
            if ((this.dialog.getEduArrayList().get(i)).isSelected()) {
                this.dialog.getEduList().add(this.dialog.getEduArrayList().get(i));
            }
        }

        // The callback receives the filtered list before dismiss is called.
        this.dialog.getGetSelectedItems().invoke(this.dialog.getEduList());
        this.dialog.dismiss();
    }

    public EducationDialogClickListener(EducationDialog dialog) {
        this.dialog = dialog;
    }



}
