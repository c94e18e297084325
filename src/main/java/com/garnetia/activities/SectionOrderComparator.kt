/*
 * Orders SectionModel items by ascending order; any other element type fails the cast.
 */
package com.garnetia.activities

import com.garnetia.models.SectionModel

class SectionOrderComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as SectionModel).order, (o2 as SectionModel).order)
    }
}
