/*
 * Room database implementation for one table, user_order. It supplies the open delegate that
 * creates, drops and validates the version 2 schema, and an invalidation tracker watching that
 * table. It also handles table clearing, converter and migration lists, and a DAO created on first
 * use. No auto-migrations or specs are declared, so version upgrades depend on the migrations
 * given to the database builder.
 */
package com.bellenor.obdenia.repo;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDb_Impl extends AppDb {
  /**
   * volatile so a DAO assigned under the lock is seen fully built by threads on the unlocked fast
   * path below.
   */
  private volatile OrderDao _orderDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash must match the one stored in room_master_table by createAllTables, so Room
    // can tell on open whether the file's schema is this one.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "8b9fc520d8ffadad26fc81ec05f2903e", "97c3cc74a47372fcc50f405b42f813c4") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Only the two bonus columns allow NULL, and order_id is the primary key. Any change here
        // must be mirrored in onValidateSchema, or validation fails on open.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_order` (`order_id` TEXT NOT NULL, `order_security` TEXT NOT NULL, `order_status` TEXT NOT NULL, `order_price` TEXT NOT NULL, `order_currency` TEXT NOT NULL, `order_start_trip` TEXT NOT NULL, `order_bonus_euro` TEXT, `order_bonus_euro_pay` TEXT, `order_timestamp` INTEGER NOT NULL, `order_sort` INTEGER NOT NULL, `order_owner` TEXT NOT NULL, `order_booking_date` INTEGER NOT NULL, `order_reserved_until` INTEGER NOT NULL, `order_routes` TEXT NOT NULL, PRIMARY KEY(`order_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, so re-running creation overwrites the
        // hash rather than adding rows.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b9fc520d8ffadad26fc81ec05f2903e')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the data table is dropped; room_master_table stays and is replaced when
        // createAllTables runs again.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_order`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Has to run on every open so that writes through this connection reach table observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The expected table is rebuilt from the entity and compared with what SQLite reports.
        // Column type, not-null flag and primary-key position (1 for order_id, 0 otherwise) must
        // all match createAllTables.
        final Map<String, TableInfo.Column> _columnsUserOrder = new HashMap<String, TableInfo.Column>(14);
        _columnsUserOrder.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_security", new TableInfo.Column("order_security", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_status", new TableInfo.Column("order_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_price", new TableInfo.Column("order_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_currency", new TableInfo.Column("order_currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_start_trip", new TableInfo.Column("order_start_trip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_bonus_euro", new TableInfo.Column("order_bonus_euro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_bonus_euro_pay", new TableInfo.Column("order_bonus_euro_pay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_timestamp", new TableInfo.Column("order_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_sort", new TableInfo.Column("order_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_owner", new TableInfo.Column("order_owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_booking_date", new TableInfo.Column("order_booking_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_reserved_until", new TableInfo.Column("order_reserved_until", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrder.put("order_routes", new TableInfo.Column("order_routes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserOrder = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserOrder = new TableInfo("user_order", _columnsUserOrder, _foreignKeysUserOrder, _indicesUserOrder);
        final TableInfo _existingUserOrder = TableInfo.read(connection, "user_order");
        // On any difference the result carries both descriptions, which Room includes in the error
        // it raises when opening fails.
        if (!_infoUserOrder.equals(_existingUserOrder)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_order(com.bellenor.obdenia.repo.models.UserOrderDb).\n"
                  + " Expected:\n" + _infoUserOrder + "\n"
                  + " Found:\n" + _existingUserOrder);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only user_order is
    // observed.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_order");
  }

  @Override
  public void clearAllTables() {
    // false because user_order declares no foreign keys, so clearing needs no foreign-key
    // handling.
    super.performClear(false, "user_order");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO needs, so Room can check that they were registered
    // before the DAO is used.
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public OrderDao orderServerDao() {
    // Double-checked locking: once the DAO is created, callers return without locking. Inside the
    // lock the check is repeated, so racing threads still build only one OrderDao_Impl.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }
}
