/*
 * Implements SettingDatabase for one table, notification, with columns id, name and enable. Room
 * opens the database through the delegate from createOpenDelegate. On a fresh file, the delegate
 * creates the table, its index and the master table holding the identity hash. On an existing
 * file, onValidateSchema compares the real table layout with the expected one. The invalidation
 * tracker watches the same table, and the DAO is built lazily.
 */
package com.zennoren.settings.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dao.NotificationDao
import dao.NotificationDao_Impl
import kotlin.reflect.KClass

class SettingDatabase_Impl : SettingDatabase() {
  /**
   * Created on the first read of this Lazy and reused afterwards, so all users share one
   * NotificationDao_Impl bound to this database.
   */
  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(249, "9f168be2d25fef634ae0e742f6493613", "6b481b80fc103843da8a2c2c1a024e81") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is the primary key, so its values are unique and non-null. enable is stored as
        // INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This non-unique index on id must match the index expected in onValidateSchema, or
        // validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_notification_id` ON `notification` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash. It must equal the hash passed to the delegate above, or
        // opening the database reports a schema mismatch.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f168be2d25fef634ae0e742f6493613')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `notification`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on each open, so the tracker is ready on this connection before
        // queries run.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Drops full-text sync triggers before migrations run. This schema declares no FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // The Column arguments are name, type, not-null, primary key position (1 for id, 0 for the
      // others), default value and source. Any difference fails validation, such as an extra
      // column or a missing index, and the message lists both layouts.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsNotification: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNotification.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsNotification.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsNotification.put("enable", TableInfo.Column("enable", "INTEGER", true, 0, null, 1))
        val _foreignKeysNotification: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesNotification: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesNotification.add(TableInfo.Index("index_notification_id", false, listOf("id"), listOf("ASC")))
        val _infoNotification: TableInfo = TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification)
        val _existingNotification: TableInfo = TableInfo.read(connection, "notification")
        if (!_infoNotification.equals(_existingNotification)) {
          return RoomOpenDelegate.ValidationResult(false, """
                  |notification(com.zennoren.settings.db.entity.NotificationEntity).
                  | Expected:
                  |""".trimMargin() + _infoNotification + """

                  | Found:
                  |""".trimMargin() + _existingNotification)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because there are no FTS shadow tables and no views, so only
    // notification is tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(
      this,
      _shadowTablesMap,
      _viewTables,
      "notification"
    )
  }

  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys to handle. All rows of notification are
    // deleted.
    super.performClear(false, "notification")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO class to the converter classes it reports needing.
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, because no auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are produced, so this list is always empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }
}
