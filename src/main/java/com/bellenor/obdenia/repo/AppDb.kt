package com.bellenor.obdenia.repo

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bellenor.obdenia.repo.models.UserOrderDb

/**
 * The app's Room database: the order table only (implemented by AppDb_Impl).
 */
@Database(entities = [UserOrderDb::class], version = 2)
@TypeConverters(Converters::class)
abstract class AppDb : RoomDatabase() {
    /**
     * A column change in UserOrderDb needs the version raised above 2, or Room rejects the
     * existing database.
     */
    abstract fun orderServerDao(): OrderDao
}
