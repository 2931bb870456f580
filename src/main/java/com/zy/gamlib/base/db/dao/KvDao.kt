/*
 * Room access to the KV table by key: the lookup returns null when no row matches, and insert
 * replaces any conflicting row.
 */
package com.zy.gamlib.base.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KvDao {
    @Query("SELECT * FROM KV WHERE `key` = :key")
    fun findByKey(key: String) : KvEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: KvEntity)

    @Query("DELETE FROM KV WHERE `key` = :key")
    fun deleteByKey(key: String)
}
