/*
 * Room data-access interface for two local tables: package rows, listed per sub-category in
 * packageId order, and paper rows that carry per-paper progress such as the pause flag, elapsed
 * time, mock test id and attempt count. Papers are read by package slug with category, by paper
 * type, or by id, and most writes are single-column updates keyed by paperId. saveAttempts,
 * getAttempts and removepaused match only after saveMockTestId has stored the same mockTestId on
 * that paper, so that call must come first.
 */
package com.garnetia.database.DAO

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.garnetia.models.PackagesModel
import com.garnetia.models.PapersModel

@Dao
interface PackagesDao {
    //packages
    @Query("select * from PackagesModel where subCategoryId=:subCatId order by packageId asc")
    fun getPackages(subCatId: Int): List<PackagesModel>

    /**
     * REPLACE means an incoming package whose primary key already exists deletes the old row and
     * inserts the new one, so a refresh overwrites the stored columns instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoPackagesTable(packageModel: PackagesModel)

    /**
     * Room expands idList into one bind argument per element; an empty list matches no rows and
     * deletes nothing.
     */
    @Query("delete from PackagesModel where packageId in (:idList)")
    fun deleteUncommonItemsFromPackage(idList: List<Int>)


    //papers

    @Query("select * from PapersModel where packageSLug=:packageSlug and categoryId=:categoryId")
    fun getpapersFromLocal(packageSlug: String, categoryId: Int): List<PapersModel>

    @Query("select * from PapersModel where paperTypeId=:paperTypeId and packageSLug=:packageSlug and categorySlug=:categorySlug")
    fun getFilteredPapersFromLocal(
        paperTypeId: Int, packageSlug: String,
        categorySlug: String
    ): List<PapersModel>

    @Query("select * from PapersModel where paperId=:paperId")
    fun getPaperDetailsFromLocal(paperId: Int): PapersModel

    /**
     * Returns the SQLite rowId of the inserted row; with REPLACE, an existing paper with the same
     * primary key is removed first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoPapersTable(papersModel: PapersModel): Long

    @Query("update PapersModel set isFree=:isFree where packageId=:packageid and categoryId=:categoryId")
    fun updateFreeStatusInPackageDetails(packageid: Int, categoryId: Int, isFree: Boolean): Long

    @Query("update PapersModel set transactionCount=:transactionCount where packageId=:packageid and categoryId=:categoryId")
    fun updateTransactionStatus(packageid: Int, categoryId: Int, transactionCount: Int)

    @Query("select * from PapersModel where packageSLug=:packageSlug and categorySlug=:categorySlug and paperId =:paperId")
    fun getPaperFromPaperId(
        packageSlug: String,
        categorySlug: String,
        paperId: Int
    ): List<PapersModel>

    @Query("update PapersModel set isPaused=:isPaused where paperId=:paperId")
    fun saveIsPaused(paperId: Int, isPaused: Int)

    @Query("update PapersModel set paperTimeElapsed = :paperTime where paperId=:paperId")
    fun savePaperTimeElapsed(paperTime: String, paperId: Int)

    @Query("select isPaused from PapersModel where paperId=:paperId")
    fun getIsPaused(paperId: Int): Int

    @Query("update PapersModel set mockTestId=:mockTestId where paperId=:paperId")
    fun saveMockTestId(mockTestId: Int, paperId: Int)

    /**
     * The increment happens in SQL rather than as a read followed by a write, so each call adds
     * exactly one; if no row has this mockTestId and paperId pair, nothing changes.
     */
    @Query("update PapersModel set mockTestsCount =mockTestsCount+1 where mockTestId=:mockTestId and paperId=:paperId")
    fun saveAttempts(mockTestId: Int, paperId: Int): Long

    @Query("select mockTestsCount from PapersModel where mockTestId=:mockTestId and paperId=:paperId")
    fun getAttempts(mockTestId: Int, paperId: Int): Int

    @Query("update PapersModel set pausedMockTest=:blankSTring where mockTestId=:mockTestId and paperId=:paperId")
    fun removepaused(mockTestId: Int, paperId: Int, blankSTring: String): Long

    @Query("delete from PapersModel where packageSLug =:packageSlug")
    fun deletePaperbyPackageSlug(packageSlug: String)

}
