/*
 * A click listener whose onClick does nothing, shared as one object instance.
 */
package com.garnetia.activities

import android.view.View

object NoOpClickListenerTwo : View.OnClickListener {

    override fun onClick(v: View?) {

    }

}
