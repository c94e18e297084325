/*
 * Serializable menu entry for a category, carrying its id, names, slug, click and selection flags,
 * subcategory list, subcategory text and image. The hand-written equals, hashCode and toString
 * each use all nine properties in declaration order. Because all properties are mutable vars,
 * changing one after the object is stored in a HashSet or used as a map key alters its hash and
 * can make it unfindable.
 */
package com.garnetia.models

import java.io.Serializable

data class OverFlowMenuModel(
    var id: Int,
    var name: String,
    var slug: String,
    var clickable: Boolean,
    var selected: Boolean,
    var categoryHindi: String,
    var subCateList: ArrayList<SubCategoryModel>,
    var subCatStr: String,
    var image: String = String()
) : Serializable {
    /**
     * Identical references return true at once; otherwise the other object must be an
     * OverFlowMenuModel whose every property matches, and subCateList is compared element by
     * element with each element's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is OverFlowMenuModel) {
                val that: OverFlowMenuModel = other
                if (id == that.id)
                    if (name == that.name)
                        if (slug == that.slug)
                            if (clickable == that.clickable)
                                if (selected == that.selected)
                                    if (categoryHindi == that.categoryHindi)
                                        if (subCateList == that.subCateList)
                                            if (subCatStr == that.subCatStr)
                                                if (image == that.image)
                                                    return true
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, with Int
        // overflow wrapping; for example id 2 and a name hash of 5 give 2*31+5 = 67 before the
        // slug is folded in.
        var hashCode: Int = id
        val nameHash: Int = hashCode * 31 + name.hashCode()
        hashCode = nameHash * 31 + slug.hashCode()
        var shifted: Int = hashCode * 31
        val isClickable: Boolean = clickable
        var flag: Int = 1
        // Booleans add 1 when true and 0 when false, so clickable and selected still change the
        // hash.
        if (!isClickable) {
            flag = 0
        }

        hashCode = shifted + flag
        shifted = hashCode * 31
        flag = if (selected) 1 else 0
        hashCode = shifted + flag
        hashCode = hashCode * 31 + categoryHindi.hashCode()
        hashCode = hashCode * 31 + subCateList.hashCode()
        hashCode = hashCode * 31 + subCatStr.hashCode()

        return hashCode * 31 + image.hashCode()
    }

    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        // subCateList prints through its own toString, which lists each element.
        builder.append("OverFlowMenuModel(id=").append(id)
            .append(", name=").append(name)
            .append(", slug=").append(slug)
            .append(", clickable=").append(clickable)
            .append(", selected=").append(selected)
            .append(", categoryHindi=").append(categoryHindi)
            .append(", subCateList=").append(subCateList)
            .append(", subCatStr=").append(subCatStr)
            .append(", image=").append(image)
            .append(")")
        return builder.toString()
    }
}
