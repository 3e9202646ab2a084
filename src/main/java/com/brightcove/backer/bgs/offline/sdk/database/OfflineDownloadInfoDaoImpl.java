/*
 * Stores, deletes and looks up OfflineDownloadInfo rows in a 26-column SQLite table through Room.
 * The constructor builds one insertion adapter and one deletion adapter over the shared
 * RoomDatabase, and those adapters handle all writes. Each query method binds its arguments into a
 * pooled RoomSQLiteQuery and opens a cursor. It then resolves every column index once and copies
 * each row field by field into a new entity, turning 0/1 integers back into booleans and the
 * image-map text back into a map through StringMapConverter. Each save, delete and query method
 * runs inside its own transaction.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements OfflineDownloadInfoDao against one table. The table name, the column names and the
 * bind positions below must stay in step with the OfflineDownloadInfo entity. The readers look up
 * columns by name and the insert binds by position, so a schema change has to be mirrored in both
 * places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDownloadInfoDaoImpl implements OfflineDownloadInfoDao {
  // The single database behind both adapters and every query. It supplies the transactions and
  // runs the cursors, so all work in this DAO goes through this one instance.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by each save. It supplies the INSERT OR REPLACE text
  // and fills its 26 placeholders from one entity.
  public final EntityInsertionAdapter<OfflineDownloadInfo> __insertionAdapterOfOfflineDownloadInfo;

  // Reused by each delete. It matches rows by contentId alone, so every other field of the entity
  // passed in has no effect on which row is removed.
  public final EntityDeletionOrUpdateAdapter<OfflineDownloadInfo> __deletionAdapterOfOfflineDownloadInfo;

  // Creates both adapters up front over the given database. No SQL runs here; the statements are
  // only used when save or delete is called.
  public OfflineDownloadInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineDownloadInfo = new EntityInsertionAdapter<OfflineDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a save an upsert. When the new row clashes with an existing one on a
        // key or unique constraint, SQLite deletes the old row and inserts this one, so a second
        // save with the same key overwrites every column instead of failing. The order of the 26
        // column names here fixes the order bind() must follow.
        return "INSERT OR REPLACE INTO `OfflineDownloadInfo` (`contentId`,`videoCloudAssetId`,`profile_id`,`account_id`,`name`,`videoCloudAccountId`,`videoCloudPolicyKey`,`imageUrl`,`isMovie`,`downloadState`,`created`,`rating`,`durationMinutes`,`numMinutesRemaining`,`description`,`downloadId`,`downloadSize`,`seasonNumber`,`episodeNumber`,`rentalExpirationDate`,`playDuration`,`progress`,`isDeleted`,`allowMobileData`,`offlineExtras`,`offlineImageMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OfflineDownloadInfo entity) {
        // Positions 1 to 26 match the column list in createQuery one for one. Reordering either
        // side without the other would store values in the wrong columns without any error.
        statement.bindString(1, entity.getContentId());
        statement.bindString(2, entity.getVideoCloudAssetId());
        statement.bindString(3, entity.getProfileId());
        statement.bindString(4, entity.getAccountId());
        statement.bindString(5, entity.getName());
        statement.bindString(6, entity.getVideoCloudAccountId());
        statement.bindString(7, entity.getVideoCloudPolicyKey());
        statement.bindString(8, entity.getImageUrl());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The readers turn it back with a non-zero test.
        _tmp = entity.isMovie() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getDownloadState());
        statement.bindLong(11, entity.getCreated());
        statement.bindString(12, entity.getRating());
        statement.bindLong(13, entity.getDurationMinutes());
        statement.bindLong(14, entity.getNumMinutesRemaining());
        statement.bindString(15, entity.getDescription());
        statement.bindString(16, entity.getDownloadId());
        // Every int or long getter goes through bindLong, so int values widen to 64 bits without
        // loss. The readers narrow them back with getInt wherever the field is an int.
        statement.bindLong(17, entity.getDownloadSize());
        statement.bindLong(18, entity.getSeasonNumber());
        statement.bindLong(19, entity.getEpisodeNumber());
        statement.bindLong(20, entity.getRentalExpirationDate());
        statement.bindLong(21, entity.getPlayDuration());
        // progress is the only column bound as a double, which keeps its fractional part; the
        // readers restore it with getDouble.
        statement.bindDouble(22, entity.getProgress());
        final int _tmp_1;
        _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isAllowMobileData() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        statement.bindString(25, entity.getOfflineExtras());
        // The image map is flattened to a single text value by StringMapConverter. The query
        // methods undo this with stringToMap, so the two conversions must agree for a saved map to
        // read back intact.
        final String _tmp_3 = StringMapConverter.mapToString(entity.getOfflineImageMap());
        statement.bindString(26, _tmp_3);
      }
    };
    this.__deletionAdapterOfOfflineDownloadInfo = new EntityDeletionOrUpdateAdapter<OfflineDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // Only contentId identifies the row to delete. The adapter runs this statement once for
        // each entity handed to delete().
        return "DELETE FROM `OfflineDownloadInfo` WHERE `contentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OfflineDownloadInfo entity) {
        // The sole placeholder takes the entity's contentId, so two entities that share a
        // contentId target the same row.
        statement.bindString(1, entity.getContentId());
      }
    };
  }

  // This DAO needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list: callers can read it, but adding to it
    // throws UnsupportedOperationException.
    return Collections.emptyList();
  }

  // Writes one entity through the insertion adapter inside its own transaction. Because the SQL
  // uses OR REPLACE, saving an entity whose key already exists replaces the stored row. If the
  // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the change back.
  @Override
  public void save(final OfflineDownloadInfo infos) {
    // Room's guard against running this blocking transaction from a coroutine context that belongs
    // to a suspending transaction. It throws instead of going on. The same check opens every
    // method below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineDownloadInfo.insert(infos);
      // Marking success before endTransaction is what makes the insert commit. An exception from
      // insert skips this line, and the finally block then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exceptional path, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  // Removes any number of entities in one transaction, matching each one by contentId. An empty
  // argument list runs no DELETE, and an entity with no stored row changes nothing. Because all
  // the deletes share one transaction, a failure partway through rolls back the ones already done.
  @Override
  public void delete(final OfflineDownloadInfo... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the shared DELETE once per entity and returns the total of affected
      // rows, which this method discards.
      __deletionAdapterOfOfflineDownloadInfo.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row whose downloadState equals state and whose account_id matches accountId. The
  // query has no ORDER BY, so rows come back in whatever order SQLite yields them. No matches give
  // an empty list, never null.
  @Override
  public List<OfflineDownloadInfo> getDownloadsByState(final int state, final String accountId) {
    // acquire takes a statement sized for 2 arguments from Room's shared pool; it goes back to the
    // pool only through release() in the finally below. account_id is compared with LIKE, not =.
    // For ASCII text the match ignores case, and any % or _ inside accountId acts as a wildcard,
    // so an accountId of "%" would match every account.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OfflineDownloadInfo WHERE downloadState == ? AND account_id LIKE ? ", 2);
    int _argIndex = 1;
    // Argument indexes are 1-based and follow the order of the ? marks: state first, accountId
    // second.
    _statement.bindLong(_argIndex, state);
    _argIndex = 2;
    _statement.bindString(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
      // signal. Rows are therefore read straight from the live cursor while the transaction is
      // open.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each column index is resolved by name once, before the loop, so the per-row reads are
        // plain integer lookups. getColumnIndexOrThrow throws IllegalArgumentException when the
        // table lacks the column, so a renamed field fails here instead of yielding wrong data.
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        // Sized from getCount so the list never has to regrow. A query with no hits leaves it
        // empty.
        final List<OfflineDownloadInfo> _result = new ArrayList<OfflineDownloadInfo>(_cursor.getCount());
        // A fresh cursor sits before the first row, so moveToNext visits each row once and returns
        // false when none remain.
        while (_cursor.moveToNext()) {
          final OfflineDownloadInfo _item;
          // A new entity per row, so the list entries are separate objects.
          _item = new OfflineDownloadInfo();
          final String _tmpContentId;
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          _item.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          _item.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          _item.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          _item.setAccountId(_tmpAccountId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          _item.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          _item.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          _item.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          // Any non-zero value reads as true: a stored 1 gives true and 0 gives false, mirroring
          // what the insertion adapter writes.
          _tmpIsMovie = _tmp != 0;
          _item.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _item.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _item.setCreated(_tmpCreated);
          final String _tmpRating;
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
          _item.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _item.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _item.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _item.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          _item.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _item.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _item.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _item.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _item.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _item.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _item.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          _item.setOfflineExtras(_tmpOfflineExtras);
          final Map<String, String> _tmpOfflineImageMap;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          // Reverses StringMapConverter.mapToString from the insert path, rebuilding the image map
          // from its stored text.
          _tmpOfflineImageMap = StringMapConverter.stringToMap(_tmp_3);
          _item.setOfflineImageMap(_tmpOfflineImageMap);
          _result.add(_item);
        }
        // Reached only when every row mapped without an exception. For this read-only work, commit
        // and rollback leave the table the same.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally runs first, so the cursor is closed and the pooled statement released
        // before the transaction ends. The statement must not be used after release, because the
        // pool may hand it to another query.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, including an exception from the query or from the
      // mapping.
      __db.endTransaction();
    }
  }

  // Returns rows whose downloadState is any of the given states for the matching account. The IN
  // list is built at run time because its length depends on the array. A null array binds a single
  // NULL, and IN (NULL) never matches, so the result is empty. An empty array yields IN() with no
  // placeholders, which SQLite accepts and which matches nothing.
  @Override
  public List<OfflineDownloadInfo> getDownloadsByStates(final int[] downloadStates,
      final String accountId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OfflineDownloadInfo WHERE downloadState IN(");
    // Worked example: downloadStates = {2, 5} gives _inputSize 2, so the SQL becomes ...IN(?,?)
    // AND account_id LIKE ? and _argCount is 3. A null array still reserves one slot, giving
    // ...IN(?) and an _argCount of 2.
    final int _inputSize = downloadStates == null ? 1 : downloadStates.length;
    // Appends _inputSize comma-separated ? marks; with 0 it appends nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND account_id LIKE ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null array cannot be iterated, so the one slot reserved for it is bound to NULL instead.
    if (downloadStates == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Each state takes the next index, starting at 1. Duplicate states only repeat a value
      // inside IN and never return a row twice.
      for (int _item : downloadStates) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    // Recomputed rather than taken from the loop counter, so accountId lands in the last slot in
    // both branches. The null branch never advances _argIndex, yet accountId still belongs at
    // index 2.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        // A null or empty downloadStates array reaches this point with zero rows and returns an
        // empty list.
        final List<OfflineDownloadInfo> _result = new ArrayList<OfflineDownloadInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final OfflineDownloadInfo _item_1;
          _item_1 = new OfflineDownloadInfo();
          final String _tmpContentId;
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          _item_1.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          _item_1.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          _item_1.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          _item_1.setAccountId(_tmpAccountId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item_1.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          _item_1.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          _item_1.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          _item_1.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          _tmpIsMovie = _tmp != 0;
          _item_1.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _item_1.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _item_1.setCreated(_tmpCreated);
          final String _tmpRating;
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
          _item_1.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _item_1.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _item_1.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _item_1.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          _item_1.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _item_1.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _item_1.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item_1.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _item_1.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _item_1.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _item_1.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          // isDeleted follows the same 0/1 rule as isMovie: any non-zero value means true.
          _tmpIsDeleted = _tmp_1 != 0;
          _item_1.setDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _item_1.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          _item_1.setOfflineExtras(_tmpOfflineExtras);
          final Map<String, String> _tmpOfflineImageMap;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          // Apart from the three 0/1 flags, this is the only column converted on the way out;
          // every other value is copied as read.
          _tmpOfflineImageMap = StringMapConverter.stringToMap(_tmp_3);
          _item_1.setOfflineImageMap(_tmpOfflineImageMap);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Same cleanup order as the single-state query: cursor, then the pooled statement, then
        // the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one row by videoCloudAssetId and account, returning null when nothing matches. Both
  // columns use LIKE, so matching ignores ASCII case and treats % and _ in the arguments as
  // wildcards. With LIMIT 1 and no ORDER BY, the query does not fix which row comes back when
  // several match.
  @Override
  public OfflineDownloadInfo getDownload(final String assetId, final String accountId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OfflineDownloadInfo WHERE videoCloudAssetId LIKE ? AND account_id LIKE ? LIMIT 1", 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, assetId);
    _argIndex = 2;
    _statement.bindString(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // LIMIT 1 leaves at most one row in the cursor, so a single moveToFirst replaces the loop
      // that the list queries use.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        final OfflineDownloadInfo _result;
        // moveToFirst returns false on an empty cursor, which sends control to the null branch.
        // Callers must therefore check the result before using it.
        if (_cursor.moveToFirst()) {
          _result = new OfflineDownloadInfo();
          final String _tmpContentId;
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          _result.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          _result.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          _result.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          _result.setAccountId(_tmpAccountId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _result.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          _result.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          _result.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          _result.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          _tmpIsMovie = _tmp != 0;
          _result.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _result.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _result.setCreated(_tmpCreated);
          final String _tmpRating;
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
          _result.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _result.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _result.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _result.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          _result.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _result.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _result.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _result.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _result.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _result.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _result.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _result.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          _result.setOfflineExtras(_tmpOfflineExtras);
          final Map<String, String> _tmpOfflineImageMap;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          _tmpOfflineImageMap = StringMapConverter.stringToMap(_tmp_3);
          _result.setOfflineImageMap(_tmpOfflineImageMap);
        } else {
          // null signals no match. It still passes through the same commit-and-return path as a
          // found row.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // The same single-row lookup as getDownload, but keyed on contentId instead of
  // videoCloudAssetId. contentId is also the column delete() matches on. Passing the returned
  // entity to delete() therefore removes this same row, because its contentId was read from it.
  @Override
  public OfflineDownloadInfo findDownload(final String contentId,
      final String accountId) {
    // contentId is compared with LIKE rather than =, so an argument of "ABC" also finds "abc", and
    // % or _ in the argument widen the match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OfflineDownloadInfo WHERE contentId LIKE ? AND account_id LIKE ? LIMIT 1", 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        final OfflineDownloadInfo _result;
        // Without a row, the method returns null rather than an empty entity.
        if (_cursor.moveToFirst()) {
          _result = new OfflineDownloadInfo();
          final String _tmpContentId;
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          _result.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          _result.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          _result.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          _result.setAccountId(_tmpAccountId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _result.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          _result.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          _result.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          _result.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          _tmpIsMovie = _tmp != 0;
          _result.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _result.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _result.setCreated(_tmpCreated);
          final String _tmpRating;
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
          _result.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _result.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _result.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _result.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          _result.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _result.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _result.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _result.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _result.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _result.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _result.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _result.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          _result.setOfflineExtras(_tmpOfflineExtras);
          final Map<String, String> _tmpOfflineImageMap;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          _tmpOfflineImageMap = StringMapConverter.stringToMap(_tmp_3);
          _result.setOfflineImageMap(_tmpOfflineImageMap);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists every row for a profile and account, newest first. Both filters use LIKE. Rows are
  // sorted by created descending, so rows created at 300, 100 and 200 come back as 300, 200, 100.
  // Rows with equal created values have no fixed order between them.
  @Override
  public List<OfflineDownloadInfo> getDownloadsByAccount(final String profileId,
      final String accountId) {
    // The only query in this DAO with ORDER BY. Both arguments are bound as strings in the order
    // of the ? marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OfflineDownloadInfo WHERE profile_id LIKE ? AND account_id LIKE ? ORDER BY created desc", 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileId);
    _argIndex = 2;
    _statement.bindString(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        final List<OfflineDownloadInfo> _result = new ArrayList<OfflineDownloadInfo>(_cursor.getCount());
        // Rows are appended in cursor order, so the list keeps the newest-first order the query
        // produced.
        while (_cursor.moveToNext()) {
          final OfflineDownloadInfo _item;
          _item = new OfflineDownloadInfo();
          final String _tmpContentId;
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          _item.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          _item.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          _item.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          _item.setAccountId(_tmpAccountId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          _item.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          _item.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          _item.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          _tmpIsMovie = _tmp != 0;
          _item.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _item.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          // created is read as a long, the same width it was bound with, so large values such as
          // millisecond counts round-trip unchanged.
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _item.setCreated(_tmpCreated);
          final String _tmpRating;
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
          _item.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _item.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _item.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _item.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          _item.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _item.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _item.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _item.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _item.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _item.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _item.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          _item.setOfflineExtras(_tmpOfflineExtras);
          final Map<String, String> _tmpOfflineImageMap;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          _tmpOfflineImageMap = StringMapConverter.stringToMap(_tmp_3);
          _item.setOfflineImageMap(_tmpOfflineImageMap);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Same release order as the other queries, which ensures the pooled statement returns to
        // the pool even when mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
