/*
 * Builds the app's Room database on the first call and returns that same instance afterwards, so
 * later calls ignore their context argument.
 */
package com.garnetia.database

import android.content.Context

import androidx.room.Room

object MyDB {
    private var database: AppDatabase? = null
    fun getDb(context: Context): AppDatabase? {
        if (database == null) {
            database = Room.databaseBuilder(
                context,
                AppDatabase::class.java, "kautilya"
            ).fallbackToDestructiveMigration().build()
        }
        return database
    }
}
