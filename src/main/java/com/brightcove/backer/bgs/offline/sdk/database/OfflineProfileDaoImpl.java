/*
 * Persists profile rows into the OfflineProfile table through Room's prepared-statement adapters,
 * mapping each TextTriple's first, second and third values to id, name and accountId. insert wraps
 * the whole batch in one transaction. If any bind or write throws, setTransactionSuccessful is
 * never reached and endTransaction rolls every row back. A second adapter prepares a delete keyed
 * only on id.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class OfflineProfileDaoImpl implements TextTripleInserter {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<TextTriple> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<TextTriple> deletionAdapter;

  public OfflineProfileDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TextTriple>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a uniqueness conflict into an overwrite of the existing row instead of
        // an error.
        return "INSERT OR REPLACE INTO `OfflineProfile` (`id`,`name`,`accountId`) VALUES (?,?,?)";
      }

      /**
       * Bind the object to a row.
       * @param statement The statement.
       * @param value the object which has the information to persist.
       */
      @Override
      public void bind(SupportSQLiteStatement statement, TextTriple value) {
        // Placeholders are 1-based and follow the column order written in the query above.
        statement.bindString(1, value.getFirst());
        statement.bindString(2, value.getSecond());
        statement.bindString(3, value.getThird());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TextTriple>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OfflineProfile` WHERE `id` = ?";
      }

      /**
       * Bind the object to a row.
       * @param statement The statement.
       * @param value the object which has the information to persist.
       */
      @Override
      public void bind(SupportSQLiteStatement statement, TextTriple value) {
        // Only the id is bound, so any TextTriple whose first value matches removes that row,
        // whatever its other two values hold.
        statement.bindString(1, value.getFirst());
      }
    };
  }

  @Override
  public void insert(final TextTriple... downloadProfiles) {
    // Room rejects this blocking call when it is made inside a suspending transaction, and the
    // check runs before a new transaction opens.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(downloadProfiles);
      // Marks the transaction for commit; reaching endTransaction without this call rolls back the
      // entire batch.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * No type converters are needed because all three bound columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
