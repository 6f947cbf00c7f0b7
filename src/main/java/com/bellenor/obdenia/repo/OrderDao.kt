/*
 * Room DAO for the user_orders table, with insertion inherited from BaseDao. Every row query sorts
 * by booking_date newest first. Each current query and its past counterpart are negations of each
 * other: "in" becomes "not in" and OR becomes AND. So a row whose status, type and date_from_long
 * are all non-null falls into exactly one of the two sets.
 */
package com.bellenor.obdenia.repo

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query

import com.bellenor.obdenia.repo.models.UserOrderDb

@Dao
interface OrderDao : BaseDao<UserOrderDb> {
    /**
     * Filters on the owner tag, "user" or "local" as written by DbImpl.
     */
    @Query("select * from user_orders where owner = :owner order by booking_date DESC")
    fun getOrders(owner: String) : List<UserOrderDb>

    @Query("select * from user_orders order by booking_date DESC")
    fun getOrdersLive() : LiveData<List<UserOrderDb>>

    @Query("select * from user_orders order by booking_date DESC")
    fun getOrdersPaged() : PagingSource<Int, UserOrderDb>

    /**
     * The strftime chain turns now into local time, truncates it to the start of that day and
     * converts it back to UTC, giving seconds that are multiplied by 1000. On a UTC+2 device this
     * is 22:00 UTC of the previous day.
     */
    @Query("select * from user_orders where date_from_long >= strftime('%s', 'now', 'localtime', 'start of day', 'utc') * 1000 AND order_id = :orderId order by booking_date DESC")
    fun getOrdersPaged(orderId: String) : PagingSource<Int, UserOrderDb>

    @Query("select * from user_orders where status not in (:statuses) AND type not in (:types) AND date_from_long < :date order by booking_date DESC")
    fun getOrdersPaged(statuses: List<String>, types: List<String>, date: String) : PagingSource<Int, UserOrderDb>

    /**
     * A row qualifies if any one condition holds, so a bought ticket counts as current whatever
     * its date.
     */
    @Query("select * from user_orders where status in (:statuses) OR type in (:types) OR date_from_long >= :date order by booking_date DESC")
    fun getOrdersPagedCurrent(statuses: List<String>, types: List<String>, date: String) : PagingSource<Int, UserOrderDb>

    @Query("select count(*) from user_orders where status not in (:statuses) AND type not in (:types) AND date_from_long < :date")
    fun getCount(statuses: List<String>, types: List<String>, date: String) : LiveData<Int>

    @Query("select count(*) from user_orders where status in (:statuses) OR type in (:types) OR date_from_long >= :date")
    fun getCountCurrent(statuses: List<String>, types: List<String>, date: String) : LiveData<Int>

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from user_orders where order_id = :id")
    fun getOrder(id: String) : UserOrderDb?

    @Query("delete from user_orders where owner = :owner")
    fun deleteUserOrders(owner: String)
}
