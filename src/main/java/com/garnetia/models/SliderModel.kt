/*
 * Plain mutable record that groups an image and its titles with package, subscription and category
 * ids, slugs and two Double prices.
 */
package com.garnetia.models

data class SliderModel(
    var imageId:Int,
    var image:String,
    var title:String,
    var hindiTitle:String,
    var packageId:Int,
    var subscription_id:Int,
    var packageSlug:String,
    var categoryId: Int,
    var categorySlug:String,
    var actualPrice: Double,
    var salesPrice: Double,
    var packageName:String
)
