package com.zy.gamlib.base.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * The stored analytics points. queryAll takes them out of the table: PointReporter sends what it
 * gets and stores a failed batch again through insertAll.
 */
@Dao
abstract class PointEventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(events: List<PointEvent>)

    @Query("SELECT * FROM point_event ORDER BY id")
    abstract fun loadAll(): List<PointEvent>

    @Delete
    abstract fun delete(events: List<PointEvent>)

    @Transaction
    open fun queryAll(): List<PointEvent> {
        val events = loadAll()
        delete(events)
        return events
    }
}
