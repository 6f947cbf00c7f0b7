package com.bellenor.obdenia.repo

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Writes shared by the DAOs; an insert replaces a row with the same key.
 */
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    /**
     * With REPLACE, a row whose key already exists is deleted and the new one inserted in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: MutableList<T>)

    @Delete
    fun delete(obj: T)

    @Update
    fun update(obj: T)
}
