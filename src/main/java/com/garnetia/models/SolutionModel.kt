/*
 * Serializable pair of a paper id and a package id; data-class equality compares both.
 */
package com.garnetia.models

import java.io.Serializable

data class SolutionModel(
    var paperId:Int,
    var packageId:Int
) : Serializable
