package com.zy.gamlib.base.db.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One key-value row of the KV table. */
@Entity(tableName = "KV")
data class KvEntity(
    @PrimaryKey val key: String,
    val value: String?
)
