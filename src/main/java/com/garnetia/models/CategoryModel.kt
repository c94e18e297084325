/*
 * Serializable category carrying a selection flag and its nested subcategory list.
 */
package com.garnetia.models

import java.io.Serializable

data class CategoryModel(
    var categoryId: Int,
    var categoryDescription: String,
    var categoryName: String,
    var status: Boolean,
    var selected: Boolean,
    var slug: String,
    var categoryHindi: String,
    var subCategoryList: ArrayList<SubCategoryModel>,
    var subCatStr: String,
    var image: String = ""
) : Serializable
