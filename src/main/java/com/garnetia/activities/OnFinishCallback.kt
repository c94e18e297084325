/*
 * Declares a callback that takes a Boolean and does nothing with it.
 */
package com.garnetia.activities

val OnFinishCallback = { b: Boolean ->

}
