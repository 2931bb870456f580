package com.zy.gamlib.base.db.dao

import android.util.ArrayMap
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One analytics point (PointReporter): its type, the typed fields PointReporter fills from the
 * event's parameters, the unknown parameters in extra, and how often sending it has failed.
 * Stored in table point_event until the report task takes it.
 */
@Entity(tableName = "point_event")
@TypeConverters(PointEvent.ExtraConverter::class)
class PointEvent(var eventType: String = "") {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var duration: Long = 0
    var toUserId: Int = 0
    var source: String = ""
    var eventName: String = ""
    var result: String = ""
    var result_detail: String = ""
    var num: Int = 0
    var liveId: Int = 0
    var anchorId: Int = 0
    var familyId: Int = 0
    var activityId: String = ""
    var activityName: String = ""
    var extra: MutableMap<String, Any> = ArrayMap()
    var retryCount: Int = 0

    override fun toString(): String = "PointEvent(id=$id, eventType=$eventType, retryCount=$retryCount)"

    /** extra is kept as JSON text. */
    class ExtraConverter {
        @TypeConverter
        fun fromExtra(extra: MutableMap<String, Any>): String = Gson().toJson(extra)

        @TypeConverter
        fun toExtra(json: String): MutableMap<String, Any> =
            Gson().fromJson(json, object : TypeToken<ArrayMap<String, Any>>() {}.type) ?: ArrayMap()
    }
}
