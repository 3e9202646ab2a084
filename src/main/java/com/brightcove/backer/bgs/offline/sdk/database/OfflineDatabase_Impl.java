/*
 * Room database implementation for two tables, OfflineProfile and OfflineDownloadInfo, where each
 * download row may point at a profile through profile_id. createOpenHelper plugs a RoomOpenHelper
 * delegate at schema version 13 into the configured SQLite helper factory. On a new file the
 * delegate creates the tables, the index and the identity row. On each open it turns on foreign
 * keys and starts invalidation tracking, and on upgrade it checks the live schema against the
 * expected one. Each SQL statement goes through an instrumentation wrapper when the connection is
 * a framework SQLiteDatabase and through plain execSQL otherwise, and the two DAOs are created
 * lazily and cached per database instance.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@Instrumented
public final class OfflineDatabase_Impl extends OfflineDatabase {
  /**
   * Cached DAO, volatile so the unlocked null check in downloadInfoDao sees a fully built instance
   * published by another thread.
   */
  public volatile OfflineDownloadInfoDao _offlineDownloadInfoDao;

  /**
   * Cached profile DAO, published the same way through profileDao.
   */
  public volatile TextTripleInserter _textTripleInserter;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 13 is the schema version; the two strings after the delegate are the identity hash, which
    // must equal the value stored in room_master_table, and the legacy hash used for older files.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The Object cast lets instanceof compile across the unrelated support and framework
        // types; the framework branch sends the statement through the instrumentation wrapper and
        // the other branch runs it directly, and every statement below repeats this pattern.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineProfile` (`id` TEXT NOT NULL, `name` TEXT, `accountId` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `OfflineProfile` (`id` TEXT NOT NULL, `name` TEXT, `accountId` TEXT, PRIMARY KEY(`id`))");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          // NO ACTION on delete and update means that, while foreign keys are on, a profile that
          // still has downloads cannot be removed or rekeyed unless the check is deferred as in
          // clearAllTables.
          db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDownloadInfo` (`contentId` TEXT NOT NULL, `videoCloudAssetId` TEXT, `profile_id` TEXT, `account_id` TEXT, `name` TEXT, `videoCloudAccountId` TEXT, `videoCloudPolicyKey` TEXT, `imageUrl` TEXT, `isMovie` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `created` INTEGER NOT NULL, `rating` TEXT, `durationMinutes` INTEGER NOT NULL, `numMinutesRemaining` INTEGER NOT NULL, `description` TEXT, `downloadId` TEXT, `downloadSize` INTEGER NOT NULL, `seasonNumber` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `rentalExpirationDate` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, `progress` REAL NOT NULL, `isDeleted` INTEGER NOT NULL, `allowMobileData` INTEGER NOT NULL, `offlineExtras` TEXT, `offlineImageMap` TEXT, PRIMARY KEY(`contentId`), FOREIGN KEY(`profile_id`) REFERENCES `OfflineProfile`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `OfflineDownloadInfo` (`contentId` TEXT NOT NULL, `videoCloudAssetId` TEXT, `profile_id` TEXT, `account_id` TEXT, `name` TEXT, `videoCloudAccountId` TEXT, `videoCloudPolicyKey` TEXT, `imageUrl` TEXT, `isMovie` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `created` INTEGER NOT NULL, `rating` TEXT, `durationMinutes` INTEGER NOT NULL, `numMinutesRemaining` INTEGER NOT NULL, `description` TEXT, `downloadId` TEXT, `downloadSize` INTEGER NOT NULL, `seasonNumber` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `rentalExpirationDate` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, `progress` REAL NOT NULL, `isDeleted` INTEGER NOT NULL, `allowMobileData` INTEGER NOT NULL, `offlineExtras` TEXT, `offlineImageMap` TEXT, PRIMARY KEY(`contentId`), FOREIGN KEY(`profile_id`) REFERENCES `OfflineProfile`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          // A non-unique index on profile_id lets lookups by profile and foreign-key checks on
          // profile deletes avoid a full scan; validation expects exactly this name and column.
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfflineDownloadInfo_profile_id` ON `OfflineDownloadInfo` (`profile_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_OfflineDownloadInfo_profile_id` ON `OfflineDownloadInfo` (`profile_id`)");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          // Stores the identity hash in a single fixed row, and on later opens the helper compares
          // it with the hash given to its constructor to detect a schema change made without a
          // version bump.
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dc159d2cd393c84fb16cc6c89b088db')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dc159d2cd393c84fb16cc6c89b088db')");
        }
      }

      // Used when the helper falls back to destructive migration: both tables are dropped and each
      // registered callback is told through onDestructiveMigration.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `OfflineProfile`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `OfflineProfile`");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `OfflineDownloadInfo`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `OfflineDownloadInfo`");
        }
        // mCallbacks is null when no callbacks were registered, hence the check here and in the
        // other hooks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration: it keeps the connection in mDatabase
      // and enables foreign keys, which SQLite leaves off per connection by default, so the
      // profile_id constraint is enforced, then starts the invalidation tracker before user
      // callbacks see the database.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("PRAGMA foreign_keys = ON");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "PRAGMA foreign_keys = ON");
        }
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migration so altering tables does not fire
        // them; onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected description of each table and compares it with what TableInfo.read
      // finds in the file, stopping at the first mismatch with a message that shows both; only
      // when both tables match is the result valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsOfflineProfile = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, not-null flag, primary-key position and default
        // value; id is TEXT, not null and at key position 1, while 0 marks a column outside the
        // key.
        _columnsOfflineProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOfflineProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsOfflineProfile.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineProfile = new TableInfo("OfflineProfile", _columnsOfflineProfile, _foreignKeysOfflineProfile, _indicesOfflineProfile);
        final TableInfo _existingOfflineProfile = TableInfo.read(db, "OfflineProfile");
        // A missing or altered table makes the two descriptions differ, so the open is reported as
        // a failed schema check.
        if (!_infoOfflineProfile.equals(_existingOfflineProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineProfile(com.brightcove.backer.bgs.offline.sdk.database.OfflineProfile).\n"
                  + " Expected:\n" + _infoOfflineProfile + "\n"
                  + " Found:\n" + _existingOfflineProfile);
        }
        // Capacity 26 equals the number of columns put below, the same set the CREATE TABLE
        // statement declares.
        final HashMap<String, TableInfo.Column> _columnsOfflineDownloadInfo = new HashMap<String, TableInfo.Column>(26);
        _columnsOfflineDownloadInfo.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, 1));
        _columnsOfflineDownloadInfo.put("videoCloudAssetId", new TableInfo.Column("videoCloudAssetId", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("videoCloudAccountId", new TableInfo.Column("videoCloudAccountId", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("videoCloudPolicyKey", new TableInfo.Column("videoCloudPolicyKey", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("isMovie", new TableInfo.Column("isMovie", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("durationMinutes", new TableInfo.Column("durationMinutes", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("numMinutesRemaining", new TableInfo.Column("numMinutesRemaining", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("downloadId", new TableInfo.Column("downloadId", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("rentalExpirationDate", new TableInfo.Column("rentalExpirationDate", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("playDuration", new TableInfo.Column("playDuration", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("allowMobileData", new TableInfo.Column("allowMobileData", "INTEGER", true, 0, null, 1));
        _columnsOfflineDownloadInfo.put("offlineExtras", new TableInfo.Column("offlineExtras", "TEXT", false, 0, null, 1));
        _columnsOfflineDownloadInfo.put("offlineImageMap", new TableInfo.Column("offlineImageMap", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineDownloadInfo = new HashSet<TableInfo.ForeignKey>(1);
        // Must match the declared foreign key exactly, including both NO ACTION rules, or
        // validation fails.
        _foreignKeysOfflineDownloadInfo.add(new TableInfo.ForeignKey("OfflineProfile", "NO ACTION", "NO ACTION", Arrays.asList("profile_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOfflineDownloadInfo = new HashSet<TableInfo.Index>(1);
        _indicesOfflineDownloadInfo.add(new TableInfo.Index("index_OfflineDownloadInfo_profile_id", false, Arrays.asList("profile_id"), Arrays.asList("ASC")));
        final TableInfo _infoOfflineDownloadInfo = new TableInfo("OfflineDownloadInfo", _columnsOfflineDownloadInfo, _foreignKeysOfflineDownloadInfo, _indicesOfflineDownloadInfo);
        final TableInfo _existingOfflineDownloadInfo = TableInfo.read(db, "OfflineDownloadInfo");
        if (!_infoOfflineDownloadInfo.equals(_existingOfflineDownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineDownloadInfo(com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo).\n"
                  + " Expected:\n" + _infoOfflineDownloadInfo + "\n"
                  + " Found:\n" + _existingOfflineDownloadInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3dc159d2cd393c84fb16cc6c89b088db", "1f702771660babc611cf44f21a04800e");
    // Passes the context, file name and this callback to the helper factory from the
    // configuration, which builds the helper that is returned.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so only the two real tables listed are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineProfile","OfflineDownloadInfo");
  }

  @Override
  public void clearAllTables() {
    // Room throws when this is called on the main thread, because the deletes and VACUUM can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Deferring foreign-key checks to commit lets the deletes run without constraint errors
        // between them; downloads are also removed before the profiles they reference.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `OfflineDownloadInfo`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `OfflineDownloadInfo`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `OfflineProfile`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `OfflineProfile`");
      }
      // Without this mark endTransaction rolls both deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, so the transaction is closed before the maintenance steps.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves committed pages into the main file before VACUUM;
      // the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection; otherwise it rewrites the file to reclaim the freed space.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TextTripleInserter.class, OfflineProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OfflineDownloadInfoDao.class, OfflineDownloadInfoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, so no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list of auto-migrations; the argument is not read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the fast path returns the cached DAO without locking, otherwise
   * the lock on this database makes sure only one instance is built, and the volatile field makes
   * it visible to later callers.
   */
  @Override
  public OfflineDownloadInfoDao downloadInfoDao() {
    if (_offlineDownloadInfoDao != null) {
      return _offlineDownloadInfoDao;
    } else {
      synchronized(this) {
        if(_offlineDownloadInfoDao == null) {
          _offlineDownloadInfoDao = new OfflineDownloadInfoDaoImpl(this);
        }
        return _offlineDownloadInfoDao;
      }
    }
  }

  /**
   * Same locked lazy pattern, creating OfflineProfileDaoImpl on first use and returning it typed
   * as TextTripleInserter.
   */
  @Override
  public TextTripleInserter profileDao() {
    if (_textTripleInserter != null) {
      return _textTripleInserter;
    } else {
      synchronized(this) {
        if(_textTripleInserter == null) {
          _textTripleInserter = new OfflineProfileDaoImpl(this);
        }
        return _textTripleInserter;
      }
    }
  }
}
