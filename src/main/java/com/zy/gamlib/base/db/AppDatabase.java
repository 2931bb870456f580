/*
 * Declares the Room database with the KV and point-event entities at version 3 and exposes their
 * DAOs. The two static Migration factories carry the schema from 1 to 2 and from 2 to 3; Room
 * chains them for an older install. exportSchema is false, so no schema file is written at build
 * time.
 */
package com.zy.gamlib.base.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zy.gamlib.base.db.dao.KvDao;
import com.zy.gamlib.base.db.dao.KvEntity;
import com.zy.gamlib.base.db.dao.PointEvent;
import com.zy.gamlib.base.db.dao.PointEventDao;

/** The app's Room database "app_database" (BaseApplication.getDatabaseInstance). */
@Database(entities = {KvEntity.class, PointEvent.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Room generates the implementation.
    public abstract KvDao kvDao();

    public abstract PointEventDao pointEventDao();

    /** Version 1 had no tables of its own; 2 adds the KV table. */
    public static Migration firstMigration() {
        return new Migration(1, 2) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase db) {
                // Room checks the migrated table against KvEntity when it opens the database, so
                // these columns, types, nullability and primary key must match the entity; IF NOT
                // EXISTS keeps an existing table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `KV` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
            }
        };
    }

    /** 3 adds the analytics points waiting to be sent (PointReporter). */
    public static Migration secondMigration() {
        return new Migration(2, 3) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase db) {
                // Every column, type, NOT NULL and the autoincrement id must match PointEvent
                // exactly, since Room validates the table after migrating and fails to open on any
                // difference.
                db.execSQL("CREATE TABLE IF NOT EXISTS `point_event` (`eventType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`duration` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `source` TEXT NOT NULL, `eventName` TEXT NOT NULL, "
                        + "`result` TEXT NOT NULL, `result_detail` TEXT NOT NULL, `num` INTEGER NOT NULL, `liveId` INTEGER NOT NULL, "
                        + "`anchorId` INTEGER NOT NULL, `familyId` INTEGER NOT NULL, `activityId` TEXT NOT NULL, `activityName` TEXT NOT NULL, "
                        + "`extra` TEXT NOT NULL, `retryCount` INTEGER NOT NULL)");
            }
        };
    }
}
