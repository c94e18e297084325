/*
 * On click, calls the drawer fragment's shareApp. It then gathers the share entry's icon, row,
 * strip and label from rootView and passes them to makeTabSelected to highlight that entry.
 */
package app.fragments.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.fragments.NavigationDrawerFragment

class ShareTabClickListener(private val fragment: NavigationDrawerFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.shareApp()
        val iconShare = fragment.rootView.findViewById<ImageView>(R.id.iconShare)
        val linShareApp = fragment.rootView.findViewById<LinearLayout>(R.id.linShareApp)
        val shareStrip = fragment.rootView.findViewById<View>(R.id.shareStrip)
        val shareTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.shareTv)
        fragment.makeTabSelected(iconShare, linShareApp, shareStrip, shareTv)
    }
}
