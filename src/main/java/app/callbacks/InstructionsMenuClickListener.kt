/*
 * Opens the activity's popup menu anchored at the clicked view; a null view throws.
 */
package app.callbacks

import android.view.View
import com.garnetia.activities.InstructionsActivity

internal class InstructionsMenuClickListener(val activity: InstructionsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openPopupMenu(v!!)
    }
}
