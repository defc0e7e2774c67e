/*
 * Room access to favourites. Insert replaces a row with the same primary key. Delete matches by
 * primary key. One full-table query is exposed both as LiveData and as a suspend list.
 */
package com.melnezo.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnezo.models.Mod

@Dao
interface FavouriteModsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(mod: Mod)

    @Delete
    suspend fun delete(mod: Mod)

    @Query("SELECT * FROM favourite_mods")
    fun loadAllAsync(): LiveData<List<Mod>>

    @Query("SELECT * FROM favourite_mods")
    suspend fun loadAll(): List<Mod>
}
