/*
 * Looks up the selected-language text view in rootView again on each click and hands it to the
 * drawer fragment's openPopupMenu.
 */
package app.fragments.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.fragments.NavigationDrawerFragment

class LanguageSelectorOpenListener(val fragment: NavigationDrawerFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val txtSelectedLanguage = fragment.rootView.findViewById<AppCompatTextView>(R.id.txtSelectedLanguage)
        fragment.openPopupMenu(txtSelectedLanguage)
    }
}
