/*
 * Builds custom toasts and snackbars from inflated layouts. getCustomToast colours a card, sets
 * its radius, icon and text, and returns an unshown Toast. A cardRadius of 0 means the dim_15
 * dimension is used; otherwise the value is taken as dp, so 8 at density 3 gives 24 px. The toast
 * helpers fill in defaults and call show. showSnackbar swaps a Snackbar's content for a custom
 * row, and showNetworkSnackBar picks that row's text and colour from connectivity.
 */
package com.evriro.mycoursemodule.utils.extensionFunctions

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.evriro.mycoursemodule.R
import kotlinx.android.synthetic.main.content_custom_toast.view.*
import kotlinx.android.synthetic.main.row_custom_snackbar.view.*

@SuppressLint("InflateParams")
fun Context.getCustomToast(
    message: String,
    @DrawableRes icon: Int? = null,
    @ColorRes backgClr: Int = R.color.colorPrimaryAlpha,
    cardRadius: Int = 0,
    @ColorRes iconTintClr: Int = R.color.colorWhite,
    @ColorRes textClr: Int = R.color.colorWhite,
    gravity: Int = Gravity.BOTTOM,
    xOffset: Int = 0,
    yOffset: Int = 150,
    duration: Int = Toast.LENGTH_SHORT
): Toast {

    // The layout is inflated with no parent, which is why InflateParams is suppressed on the
    // function.
    val inflater: LayoutInflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val layout = inflater.inflate(R.layout.content_custom_toast, null)

    //background color
    if (SDK_INT >= Build.VERSION_CODES.M) {
        // From M up, the card's own background-colour setter is used; below that, the plain view
        // background is set instead.
        layout.card.setCardBackgroundColor(ContextCompat.getColor(this, backgClr))
    } else {
        layout.card.setBackgroundColor(ContextCompat.getColor(this, backgClr))
    }

    //card radius
    layout.card.radius =
        if (cardRadius == 0) this.resources.getDimension(R.dimen.dim_15) else this.dpToPixel(cardRadius)

    //icon
    if (icon != null) {
        // The icon is tinted from iconTintClr, which defaults to the same white as the text.
        layout.toastIcon.setImageResource(icon)
        layout.toastIcon.setColorFilter(ContextCompat.getColor(this, iconTintClr))
    } else layout.toastIcon.hide()

    //message
    layout.toastMessage.text = message
    layout.toastMessage.setTextColor(ContextCompat.getColor(this, textClr))

    //custom toast
    val toast = Toast(this)
    toast.view = layout
    // With the default Gravity.BOTTOM, yOffset 150 lifts the toast 150 px above the bottom edge.
    toast.setGravity(gravity, xOffset, yOffset)
    toast.duration = duration
    return toast
}


fun Context.myToast(message: String) {
    // A plain system toast with long duration that skips the custom layout.
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}


fun Context.showNetworkSnackBar(isConnected: Boolean, rootView: CoordinatorLayout) {
    if (isConnected) {
        // Green for online; the default snackbar background for offline.
        showSnackbar(getString(R.string.net_online), rootView, R.color.colorGreen)
    } else showSnackbar(getString(R.string.net_offline), rootView, R.color.colorBgSnackBar)
}


fun Context.showSnackbar(
    msg: String?,
    coordinatorLayout: CoordinatorLayout,
    bgColor: Int = R.color.colorBgSnackBar,
    txtColor: Int = R.color.colorWhite,
    length: Int = Snackbar.LENGTH_SHORT,
    action: String = "",
    actionListener: View.OnClickListener? = null
) {
    // The snackbar is made with empty text because its built-in text view is hidden and replaced
    // by the custom row.
    val snackBar = Snackbar.make(coordinatorLayout, "", length)
    val snackBarView: Snackbar.SnackbarLayout = snackBar.view as Snackbar.SnackbarLayout

    val textView: TextView? =
        snackBarView.findViewById(com.google.android.material.R.id.snackbar_text)
    // If the text view is not found, nothing is hidden here, but removeAllViews below still clears
    // it.
    textView?.visibility = View.GONE

    val inflater = LayoutInflater.from(this)
    val customSnackBar = inflater.inflate(R.layout.row_custom_snackbar, null)
    // A null msg becomes the text "null".
    customSnackBar.snackTitle.text = msg.toString()

    //colors
    val txtClr = ContextCompat.getColor(this, txtColor)
    customSnackBar.snackTitle.setTextColor(txtClr)
    customSnackBar.snackBtn.setTextColor(txtClr)
    // bgColor goes straight to setBackgroundResource as a resource id, while txtColor is first
    // resolved to a colour int.
    customSnackBar.rootView.setBackgroundResource(bgColor)

    //listener
    actionListener?.let {
        // The action text and listener are set only when a listener is given; otherwise the button
        // keeps its layout text and has no click handler.
        customSnackBar.snackBtn.text = action
        customSnackBar.snackBtn.setOnClickListener(actionListener)
    }

    // Removing the default children and padding lets the custom row fill the whole bar.
    snackBarView.removeAllViews();
    snackBarView.setPadding(0, 0, 0, 0);
    snackBarView.addView(customSnackBar)
    snackBar.show()
}

fun Context.toast(message: String, @DrawableRes icon: Int? = null) {
    getCustomToast(message, icon).show()
}

fun Context.toastLong(@StringRes msgRes: Int, @DrawableRes icon: Int? = null) {
    val msg = this.getString(msgRes)
    // toastLong takes a string resource and toastLonng takes a ready string; both show for the
    // long duration.
    getCustomToast(msg, icon, duration = Toast.LENGTH_LONG).show()
}
fun Context.toastLonng(message: String, @DrawableRes icon: Int? = null) {
    getCustomToast(message, icon, duration = Toast.LENGTH_LONG).show()
}

/**
 * The short-duration counterpart of toastLong, also taking a string resource.
 */
fun Context.toast(@StringRes msgRes: Int, @DrawableRes icon: Int? = null) {
    val msg = this.getString(msgRes)
    getCustomToast(msg, icon).show()
}
