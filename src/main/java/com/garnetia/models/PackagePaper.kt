/*
 * Holds one paper's link to a package as mapped by Gson from the JSON keys in each SerializedName,
 * with its release date, free flag and result-declaration details. Being Serializable, it can be
 * passed whole as a java.io.Serializable value.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * resultDeclarationDate is the only field declared nullable, and deletedAt is typed Any. All dates
 * stay as the raw strings from the JSON.
 */
data class PackagePaper(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_free")
    var isFree: Boolean,
    @SerializedName("package_id")
    var packageId: Int,
    @SerializedName("paper_id")
    var paperId: Int,
    @SerializedName("release_date")
    var releaseDate: String,
    @SerializedName("result_declaration")
    var resultDeclaration: Int,
    @SerializedName("result_declaration_date")
    var resultDeclarationDate: String?,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int
): Serializable
