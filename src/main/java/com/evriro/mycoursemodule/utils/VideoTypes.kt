/*
 * Integer codes for the kinds of video source: YouTube, server MPD and Vimeo.
 */
package com.evriro.mycoursemodule.utils

object VideoTypes {

    const val YOUTUBE_VIDEO = 0
    const val SERVER_MPD_VIDEO = 1
    const val VIMEO_VIDEO = 2

}
