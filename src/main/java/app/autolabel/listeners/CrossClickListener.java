/*
 * Forwards a click on a label's cross to the label's cross-click callback, passing the stored view
 * cast to Label, and does nothing when no callback is set.
 */
package app.autolabel.listeners;

import android.view.View;

import com.dpizarro.autolabel.library.Label;

public class CrossClickListener implements View.OnClickListener {

    public final Label label;
    public final View view;

    public CrossClickListener(Label label, View view) {
        this.label = label;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Label.OnClickCrossListener listener = label.m;
        if (listener != null){
            listener.onClickCross((Label)view);
        }
    }
}
