/*
 * A two-value language enum; its ordinals are EN=0 and HI=1.
 */
package com.evriro.mycoursemodule.utils

enum class Language() {
    EN, HI
}
