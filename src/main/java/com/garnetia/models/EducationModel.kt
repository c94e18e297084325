/*
 * Holds an education entry's id, name and a mutable selection flag.
 */
package com.garnetia.models

data class EducationModel( var eduId: Int,
                           var eduName: String,
                          var isSelected: Boolean)
