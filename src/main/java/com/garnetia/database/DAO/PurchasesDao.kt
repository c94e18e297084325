/*
 * Room data-access interface that stores package purchases with REPLACE and lists them filtered by
 * isExpired, highest id first.
 */
package com.garnetia.database.DAO

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.garnetia.models.PackagePurchasesTable

@Dao
interface PurchasesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoMyPurchases(packagePurchaseModel: PackagePurchasesTable): Long

    @Query("select * from PackagePurchasesTable where isExpired=:isExpired order by id desc")
    fun getRunningPurchasesFromLocal(isExpired: Boolean): List<PackagePurchasesTable>
}
