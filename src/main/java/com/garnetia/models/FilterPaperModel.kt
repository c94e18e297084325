/*
 * Mutable id with a selection flag.
 */
package com.garnetia.models

/**
 * This is not a data class, so equality and hashing compare references, not field values.
 */
class FilterPaperModel(var id: Int,var isSelected: Boolean) {
}
