/*
 * Forwards a click on a label to the label's click callback, passing the stored view cast to
 * Label, and does nothing when no callback is set.
 */
package app.autolabel.listeners;

import android.view.View;

import com.dpizarro.autolabel.library.Label;

public class LabelClickListener implements View.OnClickListener {

    public final Label label;
    public final View view;

    public LabelClickListener(Label label, View view) {
        this.label = label;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Label.OnLabelClickListener listener = label.n;
        if (listener != null){
            listener.onClickLabel((Label)view);
        }
    }
}
