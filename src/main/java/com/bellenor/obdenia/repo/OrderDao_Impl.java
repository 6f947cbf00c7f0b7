/*
 * Persists order records in the SQLite table user_order through a Room database and maps each row
 * to a UserOrderDb and back. Writes use three statement adapters built once in the constructor,
 * and each binds the entity's fields to numbered placeholders in one fixed column order. Reads
 * prepare a statement, look up every column by name, then copy each result row into a new
 * UserOrderDb. One shared Converters instance turns DateTime values and the route list into
 * storable values and back. Blocking methods hold the calling thread until done, while LiveData
 * results and paging sources re-run their queries when Room records a change to user_order.
 */
package com.bellenor.obdenia.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.bellenor.obdenia.api.ApiGetBookings;
import com.bellenor.obdenia.repo.models.UserOrderDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Implements OrderDao on top of one RoomDatabase. All five fields are final and assigned during
 * construction, so the adapters and converter stay fixed for the life of the instance.
 */
public final class OrderDao_Impl implements OrderDao {
  /**
   * The database every statement runs against; its invalidation tracker also drives the LiveData
   * results returned by getOrdersLive, getCount and getCountCurrent.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads; its SQL replaces a conflicting row instead of raising a
   * constraint error.
   */
  private final EntityInsertAdapter<UserOrderDb> __insertAdapterOfUserOrderDb;

  /**
   * A single converter instance shared by every bind and every row read below, so dates and routes
   * are written and read back by the same rules.
   */
  private final Converters __converters = new Converters();

  /**
   * Delete adapter whose statement matches on order_id alone, so only the passed entity's id
   * decides which row goes.
   */
  private final EntityDeleteOrUpdateAdapter<UserOrderDb> __deleteAdapterOfUserOrderDb;

  /**
   * Update adapter that rewrites all fourteen columns of the row whose order_id equals the
   * entity's id.
   */
  private final EntityDeleteOrUpdateAdapter<UserOrderDb> __updateAdapterOfUserOrderDb;

  /**
   * Builds the three adapters once. Binding is positional, so within each adapter the column order
   * in createQuery and the placeholder numbers in bind must agree exactly; reordering one side
   * without the other writes values into the wrong columns.
   */
  public OrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserOrderDb = new EntityInsertAdapter<UserOrderDb>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, when the new row would break a uniqueness constraint SQLite deletes the
        // clashing row first and then inserts, so inserting an order whose key already exists
        // overwrites it rather than throwing.
        return "INSERT OR REPLACE INTO `user_order` (`order_id`,`order_security`,`order_status`,`order_price`,`order_currency`,`order_start_trip`,`order_bonus_euro`,`order_bonus_euro_pay`,`order_timestamp`,`order_sort`,`order_owner`,`order_booking_date`,`order_reserved_until`,`order_routes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above, from 1 for order_id through 14
      // for order_routes. Each nullable text field takes the bindNull branch when null, because
      // bindText needs a non-null String.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserOrderDb entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getSecurity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSecurity());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getStatus());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCurrency());
        }
        if (entity.getStartTrip() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getStartTrip());
        }
        if (entity.getBonusEur() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBonusEur());
        }
        if (entity.getBonusEurPay() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBonusEurPay());
        }
        // Timestamp and sort are primitive longs on the entity, so they are bound directly with no
        // null branch.
        statement.bindLong(9, entity.getTimestamp());
        statement.bindLong(10, entity.getSort());
        if (entity.getOwner() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOwner());
        }
        // The converter chooses the number stored for the booking date; whenever it returns null
        // the column gets SQL NULL instead of a number.
        final Long _tmp = __converters.dateToTimestamp(entity.getBookingDate());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        // Same rule for the reserved-until date, written to placeholder 13.
        final Long _tmp_1 = __converters.dateToTimestamp(entity.getReservedUntil());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        // The route list is stored as one text value produced by the converter; a null result
        // leaves order_routes NULL.
        final String _tmp_2 = __converters.routesToString(entity.getRoutes());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
      }
    };
    this.__deleteAdapterOfUserOrderDb = new EntityDeleteOrUpdateAdapter<UserOrderDb>() {
      @Override
      @NonNull
      protected String createQuery() {
        // In SQL, order_id = NULL is never true, so deleting an entity whose id is null removes no
        // row.
        return "DELETE FROM `user_order` WHERE `order_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserOrderDb entity) {
        // Only placeholder 1 exists here; the entity's other fields play no part in the delete.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfUserOrderDb = new EntityDeleteOrUpdateAdapter<UserOrderDb>() {
      @Override
      @NonNull
      protected String createQuery() {
        // There are fifteen placeholders: fourteen in SET and one in WHERE. With OR REPLACE, if
        // the new values clash with another row's uniqueness constraint, SQLite deletes that other
        // row instead of failing the update.
        return "UPDATE OR REPLACE `user_order` SET `order_id` = ?,`order_security` = ?,`order_status` = ?,`order_price` = ?,`order_currency` = ?,`order_start_trip` = ?,`order_bonus_euro` = ?,`order_bonus_euro_pay` = ?,`order_timestamp` = ?,`order_sort` = ?,`order_owner` = ?,`order_booking_date` = ?,`order_reserved_until` = ?,`order_routes` = ? WHERE `order_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserOrderDb entity) {
        // Placeholders 1 to 14 repeat the insert adapter's order, so both write paths lay out a
        // row the same way.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getSecurity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSecurity());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getStatus());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCurrency());
        }
        if (entity.getStartTrip() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getStartTrip());
        }
        if (entity.getBonusEur() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBonusEur());
        }
        if (entity.getBonusEurPay() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBonusEurPay());
        }
        statement.bindLong(9, entity.getTimestamp());
        statement.bindLong(10, entity.getSort());
        if (entity.getOwner() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOwner());
        }
        final Long _tmp = __converters.dateToTimestamp(entity.getBookingDate());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(entity.getReservedUntil());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final String _tmp_2 = __converters.routesToString(entity.getRoutes());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
        // Placeholder 15 is the WHERE key and uses the same id as placeholder 1, so the row is
        // found by the entity's id and its id stays the same. An entity whose id is absent from
        // the table, or null, updates nothing.
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getId());
        }
      }
    };
  }

  /**
   * Runs as a write (read-only flag false) inside a transaction and blocks the caller until the
   * row is stored.
   */
  @Override
  public void insert(final UserOrderDb obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserOrderDb.insert(_connection, obj);
      return null;
    });
  }

  /**
   * All rows go in one transaction, so an exception part way through rolls back the rows already
   * inserted from this list. Two entries with the same key end as one row holding the later entry,
   * because of OR REPLACE.
   */
  @Override
  public void insert(final List<UserOrderDb> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserOrderDb.insert(_connection, list);
      return null;
    });
  }

  /**
   * Blocking write in a transaction; the adapter binds only the id, as above.
   */
  @Override
  public void delete(final UserOrderDb obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfUserOrderDb.handle(_connection, obj);
      return null;
    });
  }

  /**
   * Blocking write in a transaction; the adapter binds the id both as the new value and as the
   * lookup key.
   */
  @Override
  public void update(final UserOrderDb obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfUserOrderDb.handle(_connection, obj);
      return null;
    });
  }

  /**
   * Returns every order as LiveData. The list is sorted by order_id descending first, so
   * order_sort only decides between rows whose order_id is equal.
   */
  @Override
  public LiveData<List<UserOrderDb>> getOrdersLive() {
    final String _sql = "SELECT * FROM user_order ORDER BY order_id DESC, order_sort DESC";
    // The query runs when the LiveData gains an active observer and again after each change Room
    // records for user_order; the false argument means it does not open a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user_order"}, false, (
        _connection) -> {
      // A fresh statement is prepared on every run and closed in finally, so a failure while
      // mapping rows still releases it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once per run, before stepping; any missing column
        // throws here, before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_id");
        final int _columnIndexOfSecurity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_security");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_status");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_price");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_currency");
        final int _columnIndexOfStartTrip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_start_trip");
        final int _columnIndexOfBonusEur = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro");
        final int _columnIndexOfBonusEurPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro_pay");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_timestamp");
        final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_sort");
        final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_owner");
        final int _columnIndexOfBookingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_booking_date");
        final int _columnIndexOfReservedUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_reserved_until");
        final int _columnIndexOfRoutes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_routes");
        // Starts empty, so an empty table gives an empty list rather than null.
        final List<UserOrderDb> _result = new ArrayList<UserOrderDb>();
        // step() moves to the next row and returns false once the rows run out, which ends the
        // loop.
        while (_stmt.step()) {
          final UserOrderDb _item;
          final String _tmpId;
          // Text columns check isNull first and map SQL NULL to a null field, since getText needs
          // a value to read.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpSecurity;
          if (_stmt.isNull(_columnIndexOfSecurity)) {
            _tmpSecurity = null;
          } else {
            _tmpSecurity = _stmt.getText(_columnIndexOfSecurity);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice);
          }
          final String _tmpCurrency;
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          }
          final String _tmpStartTrip;
          if (_stmt.isNull(_columnIndexOfStartTrip)) {
            _tmpStartTrip = null;
          } else {
            _tmpStartTrip = _stmt.getText(_columnIndexOfStartTrip);
          }
          final String _tmpBonusEur;
          if (_stmt.isNull(_columnIndexOfBonusEur)) {
            _tmpBonusEur = null;
          } else {
            _tmpBonusEur = _stmt.getText(_columnIndexOfBonusEur);
          }
          final String _tmpBonusEurPay;
          if (_stmt.isNull(_columnIndexOfBonusEurPay)) {
            _tmpBonusEurPay = null;
          } else {
            _tmpBonusEurPay = _stmt.getText(_columnIndexOfBonusEurPay);
          }
          final long _tmpTimestamp;
          // Timestamp and sort go straight into primitive longs, without the isNull check the text
          // columns use.
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpSort;
          _tmpSort = _stmt.getLong(_columnIndexOfSort);
          final String _tmpOwner;
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null;
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner);
          }
          // A NULL booking date becomes a null Long, which is passed to the converter as is; the
          // DateTime returned for null is decided by the converter.
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfBookingDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfBookingDate);
          }
          final DateTime _tmpBookingDate = __converters.dateFromTimestamp(_tmp);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfReservedUntil)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfReservedUntil);
          }
          final DateTime _tmpReservedUntil = __converters.dateFromTimestamp(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoutes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoutes);
          }
          // The stored route text, or null, is turned back into a list of BookingResponseRoute by
          // the same converter that wrote it.
          final List<ApiGetBookings.BookingResponseRoute> _tmpRoutes = __converters.routesFromString(_tmp_2);
          // Arguments are positional and most are Strings, so swapping two of them here would
          // still compile but store values in the wrong fields.
          _item = new UserOrderDb(_tmpId,_tmpSecurity,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpStartTrip,_tmpBonusEur,_tmpBonusEurPay,_tmpTimestamp,_tmpSort,_tmpOwner,_tmpBookingDate,_tmpReservedUntil,_tmpRoutes);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Pages through all orders sorted by order_sort descending. The paging source adds the page
   * limits itself and invalidates when user_order changes, after which the paging library requests
   * a new source from this DAO.
   */
  @Override
  public PagingSource<Integer, UserOrderDb> getOrdersPaged() {
    final String _sql = "SELECT * FROM user_order ORDER BY order_sort DESC";
    // No binding function is given because this SQL has no placeholders.
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    // The table name tells the source which table to watch; a write to user_order invalidates it,
    // so later pages are not read from changed data.
    return new LimitOffsetPagingSource<UserOrderDb>(_rawStatement, __db, "user_order") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _internalQuery,
          final int _limit, @NonNull final Continuation<? super List<? extends UserOrderDb>> $completion) {
        // Read-only and without a transaction, matching the blocking readers, but suspending
        // instead of holding the thread.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // Uses the query handed in by the paging source, not _sql, because it carries the bounds
          // for the page being loaded.
          final SQLiteStatement _stmt = _connection.prepare(_internalQuery.getSql());
          // Arguments must be bound before the first step; the binding function passed in covers
          // both this query's own placeholders and the page bounds.
          _internalQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_id");
            final int _columnIndexOfSecurity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_security");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_status");
            final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_price");
            final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_currency");
            final int _columnIndexOfStartTrip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_start_trip");
            final int _columnIndexOfBonusEur = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro");
            final int _columnIndexOfBonusEurPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro_pay");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_timestamp");
            final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_sort");
            final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_owner");
            final int _columnIndexOfBookingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_booking_date");
            final int _columnIndexOfReservedUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_reserved_until");
            final int _columnIndexOfRoutes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_routes");
            // Holds only the rows of the current page.
            final List<UserOrderDb> _result = new ArrayList<UserOrderDb>();
            // Same row mapping as getOrdersLive, repeated for each row of the page.
            while (_stmt.step()) {
              final UserOrderDb _item;
              final String _tmpId;
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getText(_columnIndexOfId);
              }
              final String _tmpSecurity;
              if (_stmt.isNull(_columnIndexOfSecurity)) {
                _tmpSecurity = null;
              } else {
                _tmpSecurity = _stmt.getText(_columnIndexOfSecurity);
              }
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final String _tmpPrice;
              if (_stmt.isNull(_columnIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _stmt.getText(_columnIndexOfPrice);
              }
              final String _tmpCurrency;
              if (_stmt.isNull(_columnIndexOfCurrency)) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
              }
              final String _tmpStartTrip;
              if (_stmt.isNull(_columnIndexOfStartTrip)) {
                _tmpStartTrip = null;
              } else {
                _tmpStartTrip = _stmt.getText(_columnIndexOfStartTrip);
              }
              final String _tmpBonusEur;
              if (_stmt.isNull(_columnIndexOfBonusEur)) {
                _tmpBonusEur = null;
              } else {
                _tmpBonusEur = _stmt.getText(_columnIndexOfBonusEur);
              }
              final String _tmpBonusEurPay;
              if (_stmt.isNull(_columnIndexOfBonusEurPay)) {
                _tmpBonusEurPay = null;
              } else {
                _tmpBonusEurPay = _stmt.getText(_columnIndexOfBonusEurPay);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final long _tmpSort;
              _tmpSort = _stmt.getLong(_columnIndexOfSort);
              final String _tmpOwner;
              if (_stmt.isNull(_columnIndexOfOwner)) {
                _tmpOwner = null;
              } else {
                _tmpOwner = _stmt.getText(_columnIndexOfOwner);
              }
              final Long _tmp;
              if (_stmt.isNull(_columnIndexOfBookingDate)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfBookingDate);
              }
              final DateTime _tmpBookingDate = __converters.dateFromTimestamp(_tmp);
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfReservedUntil)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfReservedUntil);
              }
              final DateTime _tmpReservedUntil = __converters.dateFromTimestamp(_tmp_1);
              final String _tmp_2;
              if (_stmt.isNull(_columnIndexOfRoutes)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_columnIndexOfRoutes);
              }
              final List<ApiGetBookings.BookingResponseRoute> _tmpRoutes = __converters.routesFromString(_tmp_2);
              // Constructor argument order must stay in step with UserOrderDb's parameter list.
              _item = new UserOrderDb(_tmpId,_tmpSecurity,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpStartTrip,_tmpBonusEur,_tmpBonusEurPay,_tmpTimestamp,_tmpSort,_tmpOwner,_tmpBookingDate,_tmpReservedUntil,_tmpRoutes);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  /**
   * Builds its SQL at call time because the IN lists vary in length. AND binds tighter than OR, so
   * a row matches when its status is in statuses, or when it is in statuses2 and order_start_trip
   * is below date; the date filter does not apply to the first list.
   */
  @Override
  public PagingSource<Integer, UserOrderDb> getOrdersPaged(final List<String> statuses,
      final List<String> statuses2, final String date) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM user_order WHERE order_status IN (");
    // A null list throws NullPointerException here, before any SQL is built.
    final int _inputSize = statuses.size();
    // Writes one question mark per element, separated by commas: size 3 gives ?,?,? and size 0
    // writes nothing between the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR order_status IN (");
    final int _inputSize_1 = statuses2.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The bound date is text, so this compares order_start_trip with it as text values.
    _stringBuilder.append(") AND order_start_trip < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY order_sort DESC");
    // For lists of sizes 2 and 1 the result is SELECT * FROM user_order WHERE order_status IN
    // (?,?) OR order_status IN (?) AND order_start_trip < ? ORDER BY order_sort DESC.
    final String _sql = _stringBuilder.toString();
    // This lambda runs again each time a page is loaded and walks the caller's lists then. The
    // placeholder count in the SQL is fixed here, so the lists must keep the same sizes after this
    // call returns.
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      int _argIndex = 1;
      // Null elements bind as NULL; status IN (..., NULL) is never true for that element, so a
      // null entry matches no rows.
      for (String _item : statuses) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      // Jumps to the first placeholder of the second list: with statuses of size 2, statuses2
      // starts at placeholder 3.
      _argIndex = _inputSize + 1;
      for (String _item_1 : statuses2) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex++;
      }
      // The date is the last placeholder: with sizes 2 and 1 it is at 2 + 1 + 1 = 4.
      _argIndex = _inputSize + 1 + _inputSize_1;
      // A null date makes order_start_trip < NULL unknown, so no row matches through statuses2,
      // while rows matched through statuses still appear.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, date);
      }
      return Unit.INSTANCE;
    });
    // Same paging wrapper and table watch as the unfiltered getOrdersPaged.
    return new LimitOffsetPagingSource<UserOrderDb>(_rawStatement, __db, "user_order") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _internalQuery,
          final int _limit, @NonNull final Continuation<? super List<? extends UserOrderDb>> $completion) {
        // Suspending read with no transaction, run once per page load.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_internalQuery.getSql());
          // Calls the binding function built above, so the status lists and date are bound again
          // for every page.
          _internalQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_id");
            final int _columnIndexOfSecurity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_security");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_status");
            final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_price");
            final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_currency");
            final int _columnIndexOfStartTrip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_start_trip");
            final int _columnIndexOfBonusEur = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro");
            final int _columnIndexOfBonusEurPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro_pay");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_timestamp");
            final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_sort");
            final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_owner");
            final int _columnIndexOfBookingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_booking_date");
            final int _columnIndexOfReservedUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_reserved_until");
            final int _columnIndexOfRoutes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_routes");
            // Only the rows that pass the status and date filter within the current page bounds
            // end up here.
            final List<UserOrderDb> _result = new ArrayList<UserOrderDb>();
            // Row mapping identical to the other readers in this class.
            while (_stmt.step()) {
              final UserOrderDb _item;
              final String _tmpId;
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getText(_columnIndexOfId);
              }
              final String _tmpSecurity;
              if (_stmt.isNull(_columnIndexOfSecurity)) {
                _tmpSecurity = null;
              } else {
                _tmpSecurity = _stmt.getText(_columnIndexOfSecurity);
              }
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final String _tmpPrice;
              if (_stmt.isNull(_columnIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _stmt.getText(_columnIndexOfPrice);
              }
              final String _tmpCurrency;
              if (_stmt.isNull(_columnIndexOfCurrency)) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
              }
              final String _tmpStartTrip;
              if (_stmt.isNull(_columnIndexOfStartTrip)) {
                _tmpStartTrip = null;
              } else {
                _tmpStartTrip = _stmt.getText(_columnIndexOfStartTrip);
              }
              final String _tmpBonusEur;
              if (_stmt.isNull(_columnIndexOfBonusEur)) {
                _tmpBonusEur = null;
              } else {
                _tmpBonusEur = _stmt.getText(_columnIndexOfBonusEur);
              }
              final String _tmpBonusEurPay;
              if (_stmt.isNull(_columnIndexOfBonusEurPay)) {
                _tmpBonusEurPay = null;
              } else {
                _tmpBonusEurPay = _stmt.getText(_columnIndexOfBonusEurPay);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final long _tmpSort;
              _tmpSort = _stmt.getLong(_columnIndexOfSort);
              final String _tmpOwner;
              if (_stmt.isNull(_columnIndexOfOwner)) {
                _tmpOwner = null;
              } else {
                _tmpOwner = _stmt.getText(_columnIndexOfOwner);
              }
              final Long _tmp;
              if (_stmt.isNull(_columnIndexOfBookingDate)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfBookingDate);
              }
              final DateTime _tmpBookingDate = __converters.dateFromTimestamp(_tmp);
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfReservedUntil)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfReservedUntil);
              }
              final DateTime _tmpReservedUntil = __converters.dateFromTimestamp(_tmp_1);
              final String _tmp_2;
              if (_stmt.isNull(_columnIndexOfRoutes)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_columnIndexOfRoutes);
              }
              final List<ApiGetBookings.BookingResponseRoute> _tmpRoutes = __converters.routesFromString(_tmp_2);
              // Builds the entity with the same positional argument list as every other reader
              // here.
              _item = new UserOrderDb(_tmpId,_tmpSecurity,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpStartTrip,_tmpBonusEur,_tmpBonusEurPay,_tmpTimestamp,_tmpSort,_tmpOwner,_tmpBookingDate,_tmpReservedUntil,_tmpRoutes);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  /**
   * Prefix search on order_id, newest order_sort first.
   */
  @Override
  public PagingSource<Integer, UserOrderDb> getOrdersPaged(final String orderId) {
    // The pattern is the bound id followed by %, so AB matches AB and ABC but not XAB. In SQLite,
    // LIKE ignores ASCII letter case by default, and any % or _ inside orderId also acts as a
    // wildcard.
    final String _sql = "SELECT * FROM user_order WHERE order_id LIKE ? || '%' ORDER BY  order_sort DESC";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      int _argIndex = 1;
      // A null orderId makes the pattern NULL || '%', which is NULL, so LIKE matches nothing and
      // the pages are empty.
      if (orderId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, orderId);
      }
      return Unit.INSTANCE;
    });
    // Paged and invalidated like the other paging sources, using the prefix query built above.
    return new LimitOffsetPagingSource<UserOrderDb>(_rawStatement, __db, "user_order") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _internalQuery,
          final int _limit, @NonNull final Continuation<? super List<? extends UserOrderDb>> $completion) {
        // Runs each page load as a suspending read with no transaction.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_internalQuery.getSql());
          // Binds the prefix and the page bounds before stepping.
          _internalQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_id");
            final int _columnIndexOfSecurity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_security");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_status");
            final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_price");
            final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_currency");
            final int _columnIndexOfStartTrip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_start_trip");
            final int _columnIndexOfBonusEur = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro");
            final int _columnIndexOfBonusEurPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro_pay");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_timestamp");
            final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_sort");
            final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_owner");
            final int _columnIndexOfBookingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_booking_date");
            final int _columnIndexOfReservedUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_reserved_until");
            final int _columnIndexOfRoutes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_routes");
            // Rows for this page of prefix matches.
            final List<UserOrderDb> _result = new ArrayList<UserOrderDb>();
            // Row mapping identical to the other readers in this class.
            while (_stmt.step()) {
              final UserOrderDb _item;
              final String _tmpId;
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getText(_columnIndexOfId);
              }
              final String _tmpSecurity;
              if (_stmt.isNull(_columnIndexOfSecurity)) {
                _tmpSecurity = null;
              } else {
                _tmpSecurity = _stmt.getText(_columnIndexOfSecurity);
              }
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final String _tmpPrice;
              if (_stmt.isNull(_columnIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _stmt.getText(_columnIndexOfPrice);
              }
              final String _tmpCurrency;
              if (_stmt.isNull(_columnIndexOfCurrency)) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
              }
              final String _tmpStartTrip;
              if (_stmt.isNull(_columnIndexOfStartTrip)) {
                _tmpStartTrip = null;
              } else {
                _tmpStartTrip = _stmt.getText(_columnIndexOfStartTrip);
              }
              final String _tmpBonusEur;
              if (_stmt.isNull(_columnIndexOfBonusEur)) {
                _tmpBonusEur = null;
              } else {
                _tmpBonusEur = _stmt.getText(_columnIndexOfBonusEur);
              }
              final String _tmpBonusEurPay;
              if (_stmt.isNull(_columnIndexOfBonusEurPay)) {
                _tmpBonusEurPay = null;
              } else {
                _tmpBonusEurPay = _stmt.getText(_columnIndexOfBonusEurPay);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final long _tmpSort;
              _tmpSort = _stmt.getLong(_columnIndexOfSort);
              final String _tmpOwner;
              if (_stmt.isNull(_columnIndexOfOwner)) {
                _tmpOwner = null;
              } else {
                _tmpOwner = _stmt.getText(_columnIndexOfOwner);
              }
              final Long _tmp;
              if (_stmt.isNull(_columnIndexOfBookingDate)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfBookingDate);
              }
              final DateTime _tmpBookingDate = __converters.dateFromTimestamp(_tmp);
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfReservedUntil)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfReservedUntil);
              }
              final DateTime _tmpReservedUntil = __converters.dateFromTimestamp(_tmp_1);
              final String _tmp_2;
              if (_stmt.isNull(_columnIndexOfRoutes)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_columnIndexOfRoutes);
              }
              final List<ApiGetBookings.BookingResponseRoute> _tmpRoutes = __converters.routesFromString(_tmp_2);
              // Same positional construction as the other readers.
              _item = new UserOrderDb(_tmpId,_tmpSecurity,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpStartTrip,_tmpBonusEur,_tmpBonusEurPay,_tmpTimestamp,_tmpSort,_tmpOwner,_tmpBookingDate,_tmpReservedUntil,_tmpRoutes);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  /**
   * Same filter as the three-argument getOrdersPaged except that the date test is >=. For the same
   * non-null arguments, each statuses2 row with a non-null start trip lands in exactly one of the
   * two sources, while statuses rows appear in both.
   */
  @Override
  public PagingSource<Integer, UserOrderDb> getOrdersPagedCurrent(final List<String> statuses,
      final List<String> statuses2, final String date) {
    // Built at call time, because the placeholder count depends on the two list sizes.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM user_order WHERE order_status IN (");
    // Fails with NullPointerException on a null list, before any SQL is built.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR order_status IN (");
    final int _inputSize_1 = statuses2.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // Same precedence as before: the >= test applies only to rows reached through statuses2.
    _stringBuilder.append(") AND order_start_trip >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY order_sort DESC");
    // For sizes 1 and 2: ... WHERE order_status IN (?) OR order_status IN (?,?) AND
    // order_start_trip >= ? ORDER BY order_sort DESC.
    final String _sql = _stringBuilder.toString();
    // Run again on every page load; the list sizes must match those used to build the SQL.
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      int _argIndex = 1;
      for (String _item : statuses) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      // With statuses of size 1, the second list starts at placeholder 2.
      _argIndex = _inputSize + 1;
      for (String _item_1 : statuses2) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex++;
      }
      // With sizes 1 and 2 the date lands at placeholder 1 + 1 + 2 = 4.
      _argIndex = _inputSize + 1 + _inputSize_1;
      // A null date leaves the >= test unknown, so only the statuses branch can match.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, date);
      }
      return Unit.INSTANCE;
    });
    // Paged and invalidated on changes to user_order, like the other paging sources.
    return new LimitOffsetPagingSource<UserOrderDb>(_rawStatement, __db, "user_order") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _internalQuery,
          final int _limit, @NonNull final Continuation<? super List<? extends UserOrderDb>> $completion) {
        // Suspending read per page, with no transaction.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_internalQuery.getSql());
          // Binds the status lists, the date and the page bounds.
          _internalQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_id");
            final int _columnIndexOfSecurity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_security");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_status");
            final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_price");
            final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_currency");
            final int _columnIndexOfStartTrip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_start_trip");
            final int _columnIndexOfBonusEur = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro");
            final int _columnIndexOfBonusEurPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro_pay");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_timestamp");
            final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_sort");
            final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_owner");
            final int _columnIndexOfBookingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_booking_date");
            final int _columnIndexOfReservedUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_reserved_until");
            final int _columnIndexOfRoutes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_routes");
            // Collects one page of current orders.
            final List<UserOrderDb> _result = new ArrayList<UserOrderDb>();
            // Same per-row mapping as the other readers.
            while (_stmt.step()) {
              final UserOrderDb _item;
              final String _tmpId;
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getText(_columnIndexOfId);
              }
              final String _tmpSecurity;
              if (_stmt.isNull(_columnIndexOfSecurity)) {
                _tmpSecurity = null;
              } else {
                _tmpSecurity = _stmt.getText(_columnIndexOfSecurity);
              }
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final String _tmpPrice;
              if (_stmt.isNull(_columnIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _stmt.getText(_columnIndexOfPrice);
              }
              final String _tmpCurrency;
              if (_stmt.isNull(_columnIndexOfCurrency)) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
              }
              final String _tmpStartTrip;
              if (_stmt.isNull(_columnIndexOfStartTrip)) {
                _tmpStartTrip = null;
              } else {
                _tmpStartTrip = _stmt.getText(_columnIndexOfStartTrip);
              }
              final String _tmpBonusEur;
              if (_stmt.isNull(_columnIndexOfBonusEur)) {
                _tmpBonusEur = null;
              } else {
                _tmpBonusEur = _stmt.getText(_columnIndexOfBonusEur);
              }
              final String _tmpBonusEurPay;
              if (_stmt.isNull(_columnIndexOfBonusEurPay)) {
                _tmpBonusEurPay = null;
              } else {
                _tmpBonusEurPay = _stmt.getText(_columnIndexOfBonusEurPay);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final long _tmpSort;
              _tmpSort = _stmt.getLong(_columnIndexOfSort);
              final String _tmpOwner;
              if (_stmt.isNull(_columnIndexOfOwner)) {
                _tmpOwner = null;
              } else {
                _tmpOwner = _stmt.getText(_columnIndexOfOwner);
              }
              final Long _tmp;
              if (_stmt.isNull(_columnIndexOfBookingDate)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfBookingDate);
              }
              final DateTime _tmpBookingDate = __converters.dateFromTimestamp(_tmp);
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfReservedUntil)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfReservedUntil);
              }
              final DateTime _tmpReservedUntil = __converters.dateFromTimestamp(_tmp_1);
              final String _tmp_2;
              if (_stmt.isNull(_columnIndexOfRoutes)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_columnIndexOfRoutes);
              }
              final List<ApiGetBookings.BookingResponseRoute> _tmpRoutes = __converters.routesFromString(_tmp_2);
              // Same positional construction as the other readers.
              _item = new UserOrderDb(_tmpId,_tmpSecurity,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpStartTrip,_tmpBonusEur,_tmpBonusEurPay,_tmpTimestamp,_tmpSort,_tmpOwner,_tmpBookingDate,_tmpReservedUntil,_tmpRoutes);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  /**
   * Blocking read of all orders for one owner. There is no ORDER BY, so the list comes back in
   * whatever order SQLite returns the rows.
   */
  @Override
  public List<UserOrderDb> getOrders(final String owner) {
    final String _sql = "SELECT * FROM user_order WHERE order_owner = ?";
    // Read-only and outside a transaction; the caller waits for the full list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The owner is bound before the column lookups and before the first step; a null owner
        // makes order_owner = NULL never true, so the result is an empty list.
        int _argIndex = 1;
        if (owner == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, owner);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_id");
        final int _columnIndexOfSecurity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_security");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_status");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_price");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_currency");
        final int _columnIndexOfStartTrip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_start_trip");
        final int _columnIndexOfBonusEur = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro");
        final int _columnIndexOfBonusEurPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro_pay");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_timestamp");
        final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_sort");
        final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_owner");
        final int _columnIndexOfBookingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_booking_date");
        final int _columnIndexOfReservedUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_reserved_until");
        final int _columnIndexOfRoutes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_routes");
        // An owner with no orders gives an empty list, not null.
        final List<UserOrderDb> _result = new ArrayList<UserOrderDb>();
        // Same row mapping as getOrdersLive.
        while (_stmt.step()) {
          final UserOrderDb _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpSecurity;
          if (_stmt.isNull(_columnIndexOfSecurity)) {
            _tmpSecurity = null;
          } else {
            _tmpSecurity = _stmt.getText(_columnIndexOfSecurity);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice);
          }
          final String _tmpCurrency;
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          }
          final String _tmpStartTrip;
          if (_stmt.isNull(_columnIndexOfStartTrip)) {
            _tmpStartTrip = null;
          } else {
            _tmpStartTrip = _stmt.getText(_columnIndexOfStartTrip);
          }
          final String _tmpBonusEur;
          if (_stmt.isNull(_columnIndexOfBonusEur)) {
            _tmpBonusEur = null;
          } else {
            _tmpBonusEur = _stmt.getText(_columnIndexOfBonusEur);
          }
          final String _tmpBonusEurPay;
          if (_stmt.isNull(_columnIndexOfBonusEurPay)) {
            _tmpBonusEurPay = null;
          } else {
            _tmpBonusEurPay = _stmt.getText(_columnIndexOfBonusEurPay);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpSort;
          _tmpSort = _stmt.getLong(_columnIndexOfSort);
          final String _tmpOwner;
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null;
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner);
          }
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfBookingDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfBookingDate);
          }
          final DateTime _tmpBookingDate = __converters.dateFromTimestamp(_tmp);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfReservedUntil)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfReservedUntil);
          }
          final DateTime _tmpReservedUntil = __converters.dateFromTimestamp(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoutes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoutes);
          }
          final List<ApiGetBookings.BookingResponseRoute> _tmpRoutes = __converters.routesFromString(_tmp_2);
          // Same positional construction as the other readers.
          _item = new UserOrderDb(_tmpId,_tmpSecurity,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpStartTrip,_tmpBonusEur,_tmpBonusEurPay,_tmpTimestamp,_tmpSort,_tmpOwner,_tmpBookingDate,_tmpReservedUntil,_tmpRoutes);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Blocking read of one order by id; returns null when nothing matches or when id is null.
   */
  @Override
  public UserOrderDb getOrder(final String id) {
    final String _sql = "SELECT * FROM user_order WHERE order_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null id binds NULL, and order_id = NULL matches no row.
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_id");
        final int _columnIndexOfSecurity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_security");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_status");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_price");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_currency");
        final int _columnIndexOfStartTrip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_start_trip");
        final int _columnIndexOfBonusEur = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro");
        final int _columnIndexOfBonusEurPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_bonus_euro_pay");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_timestamp");
        final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_sort");
        final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_owner");
        final int _columnIndexOfBookingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_booking_date");
        final int _columnIndexOfReservedUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_reserved_until");
        final int _columnIndexOfRoutes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_routes");
        // Left null unless the first step finds a row.
        final UserOrderDb _result;
        // Uses if rather than while, so only the first matching row is read even if several share
        // the id.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpSecurity;
          if (_stmt.isNull(_columnIndexOfSecurity)) {
            _tmpSecurity = null;
          } else {
            _tmpSecurity = _stmt.getText(_columnIndexOfSecurity);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice);
          }
          final String _tmpCurrency;
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          }
          final String _tmpStartTrip;
          if (_stmt.isNull(_columnIndexOfStartTrip)) {
            _tmpStartTrip = null;
          } else {
            _tmpStartTrip = _stmt.getText(_columnIndexOfStartTrip);
          }
          final String _tmpBonusEur;
          if (_stmt.isNull(_columnIndexOfBonusEur)) {
            _tmpBonusEur = null;
          } else {
            _tmpBonusEur = _stmt.getText(_columnIndexOfBonusEur);
          }
          final String _tmpBonusEurPay;
          if (_stmt.isNull(_columnIndexOfBonusEurPay)) {
            _tmpBonusEurPay = null;
          } else {
            _tmpBonusEurPay = _stmt.getText(_columnIndexOfBonusEurPay);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpSort;
          _tmpSort = _stmt.getLong(_columnIndexOfSort);
          final String _tmpOwner;
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null;
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner);
          }
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfBookingDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfBookingDate);
          }
          final DateTime _tmpBookingDate = __converters.dateFromTimestamp(_tmp);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfReservedUntil)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfReservedUntil);
          }
          final DateTime _tmpReservedUntil = __converters.dateFromTimestamp(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoutes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoutes);
          }
          final List<ApiGetBookings.BookingResponseRoute> _tmpRoutes = __converters.routesFromString(_tmp_2);
          // Builds the single result with the same positional arguments as the list readers.
          _result = new UserOrderDb(_tmpId,_tmpSecurity,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpStartTrip,_tmpBonusEur,_tmpBonusEurPay,_tmpTimestamp,_tmpSort,_tmpOwner,_tmpBookingDate,_tmpReservedUntil,_tmpRoutes);
        } else {
          // No matching row means the caller gets null and must check for it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Counts the rows getOrdersPagedCurrent would list for the same arguments, since the WHERE
   * clause is the same; the LiveData re-counts after each change to user_order.
   */
  @Override
  public LiveData<Integer> getCountCurrent(final List<String> statuses,
      final List<String> statuses2, final String date) {
    StringBuilder _stringBuilder = new StringBuilder();
    // Count queries have no ORDER BY, because ordering does not change a count.
    _stringBuilder.append("SELECT COUNT(*) FROM user_order WHERE order_status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR order_status IN (");
    final int _inputSize_1 = statuses2.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // Same precedence as the paged query: the >= date test applies only to the statuses2 branch.
    _stringBuilder.append(") AND order_start_trip >= ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The callback prepares, binds and closes its statement on every run, so each recount binds
    // the caller's lists again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user_order"}, false, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : statuses) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Second list starts right after the first: with statuses of size 3 it begins at
        // placeholder 4.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : statuses2) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item_1);
          }
          _argIndex++;
        }
        // The date is the last placeholder: with sizes 3 and 2 it sits at 1 + 3 + 2 = 6.
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        final Integer _result;
        // COUNT(*) without GROUP BY yields one row, so step() succeeds and the value is the count,
        // 0 when nothing matches.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The count is read as a long and narrowed to int by the cast.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Counts the rows the three-argument getOrdersPaged would list for the same arguments, using the
   * < date test; it re-counts on changes to user_order.
   */
  @Override
  public LiveData<Integer> getCount(final List<String> statuses, final List<String> statuses2,
      final String date) {
    StringBuilder _stringBuilder = new StringBuilder();
    // Same shape as getCountCurrent; only the comparison operator in the date test differs.
    _stringBuilder.append("SELECT COUNT(*) FROM user_order WHERE order_status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR order_status IN (");
    final int _inputSize_1 = statuses2.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // Strictly less than, so a start trip equal to date is counted by getCountCurrent and not
    // here.
    _stringBuilder.append(") AND order_start_trip < ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Recomputed whenever Room records a change to user_order, so an observer sees the new count
    // after inserts, updates and deletes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user_order"}, false, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : statuses) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Starts the second list after the first: with statuses of size 2 it begins at placeholder
        // 3.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : statuses2) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item_1);
          }
          _argIndex++;
        }
        // With sizes 2 and 2 the date is bound at placeholder 5.
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        final Integer _result;
        // One row comes back from the aggregate, holding the count.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // Narrowed from long to int, as in getCountCurrent.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Blocking write in a transaction that removes every order held by one owner; a null owner
   * matches no row, so nothing is deleted.
   */
  @Override
  public void deleteUserOrders(final String owner) {
    final String _sql = "DELETE FROM user_order WHERE order_owner = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (owner == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, owner);
        }
        // A single step runs the DELETE; it returns no rows, so the step result is not read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list; the Converters this class uses is created directly in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
