/*
 * Configures an AppCompat toolbar as the activity's support action bar, puts the title into one of
 * two custom text views inside it, and chooses the up-arrow icon. setToolBar does the full setup.
 * updateSpinnerText and updateTitle later change only one view's text, so they rely on the same
 * layout ids being present. Both text views get end padding equal to the theme's action bar height
 * plus 20 pixels, a value that getActionBarHeight supplies.
 */
package com.garnetia.utils

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.garnetia.R

object SetUpToolBar {


    /**
     * Resolves the theme's actionBarSize attribute and converts its dimension to pixels for the
     * current display; it returns 112 when the theme does not resolve the attribute.
     */
    fun getActionBarHeight(context: Context): Int {
        val tv = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                tv.data,
                context.resources.displayMetrics
            )
            Log.e("Height_", "" + actionBarHeight)
            return actionBarHeight
        }
        return 112
    }

    fun setToolBar(
        toolbar: Toolbar,
        activity: AppCompatActivity,
        title: String,
        backicon: Boolean,
        backIconDrawable: Int? = null,
        isMenuIconShow: Boolean,
        clickListner:View.OnClickListener?=null
    ) {
        toolbar.title = ""
        val spinnerTextView = toolbar.findViewById<TextView>(R.id.txtToolbarHeader)
        val spinnerTitle = toolbar.findViewById<TextView>(R.id.spinnerTextView)
        clickListner?.let {
            spinnerTitle.setOnClickListener(it)
        }
        // Only one view receives the title. With isMenuIconShow false, the txtToolbarHeader view
        // shows it and spinnerTitle is hidden; otherwise spinnerTitle gets it, and its visibility
        // stays as the layout set it.
        if (!isMenuIconShow) {
            spinnerTextView.text = title
            spinnerTextView.visibility = View.VISIBLE
            spinnerTitle.visibility = View.GONE
        } else {
            spinnerTitle.text = title
            spinnerTextView.visibility = View.GONE
        }

        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(backicon)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(backicon)
        backIconDrawable?.let {
            activity.supportActionBar?.setHomeAsUpIndicator(backIconDrawable)
        }
        // A drawable passed by the caller takes priority; the default arrow is set only when the
        // back button is on and no drawable was given.
        if (backicon && backIconDrawable == null) {
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }

         spinnerTextView.setPaddingRelative(spinnerTextView.paddingStart , spinnerTextView.paddingTop , getActionBarHeight(activity.applicationContext) + 20 , spinnerTextView.paddingBottom )
        spinnerTitle.setPaddingRelative(spinnerTitle.paddingStart , spinnerTitle.paddingTop , getActionBarHeight(activity.applicationContext) + 20 , spinnerTitle.paddingBottom )

    }

    fun updateSpinnerText(toolbar: Toolbar, title: String) {
        toolbar.findViewById<AppCompatTextView>(R.id.spinnerTextView).text= title
        toolbar.findViewById<AppCompatTextView>(R.id.txtCourseStatic)
    }

    fun updateTitle(toolbar: Toolbar, title: String) {
        toolbar.title = ""
        toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = title
    }
}
