/*
 * Serializable, mutable category record; selected is an ordinary var, so data-class equality and
 * hashCode compare it too.
 */
package com.garnetia.models

import java.io.Serializable

data class SubCategoryModel(
    var categoryId:Int,
    var categoryDescription:String,
    var categoryName:String,
    var status:Boolean,
    var slug:String,
    var hindiCategoryName:String,
    var selected:Boolean
):Serializable
