/*
 * Serializable paper type record; selected sits outside the constructor, so equals, hashCode and
 * copy ignore it.
 */
package com.garnetia.models

import java.io.Serializable

data class PaperTypeModel(
    var paperTypeId: Int,
    var paperTypeName: String,
    var paperTypeSlug: String,
    var count: Int ) : Serializable {
    var selected: Boolean = false
}
