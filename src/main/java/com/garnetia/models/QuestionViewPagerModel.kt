/*
 * Data-class wrapper holding one Fragment, so equality depends on that Fragment's equals.
 */
package com.garnetia.models

import androidx.fragment.app.Fragment

data class QuestionViewPagerModel(var fragment: Fragment)
