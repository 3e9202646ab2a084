/*
 * Implements the visited-stories DAO on top of Room: each method wraps its SQL in a
 * DBUtil.performSuspending call and returns through the Kotlin Continuation, so callers see these
 * as suspend functions. Story rows flow in through the two adapters built in the constructor, one
 * that writes with INSERT OR REPLACE and one that rewrites a row found by its id, and flow out
 * through the id listing and the visited count. A separate group of delete queries removes
 * authors, categories, widgets, melsadex entries, related articles and topics that no join table
 * still points to. insertStoryById is the one method that runs inside an explicit transaction
 * around the interface's own default body.
 */
package com.zennoren.content.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.zennoren.content.db.entity.VisitedStoriesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.KClass;

import kotlin.Unit;

import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;

/**
 * The DAO for [VisitedStoriesEntity]
 */
public final class VisitedStoriesDao_Impl implements VisitedStoriesDao {
  /**
   * Database handle shared by every query and adapter here; the adapters never hold a connection
   * themselves and receive one per call from DBUtil.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call, so its SQL text is fixed for
   * the life of the DAO.
   */
  private final EntityInsertAdapter<VisitedStoriesEntity> __insertAdapterOfVisitedStoriesEntity;

  private final EntityDeleteOrUpdateAdapter<VisitedStoriesEntity> __updateAdapterOfVisitedStoriesEntity;

  public VisitedStoriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVisitedStoriesEntity = new EntityInsertAdapter<VisitedStoriesEntity>() {
      @Override
      public String createQuery() {
        // A row whose id already exists is replaced, so its timestamp is refreshed.
        return "INSERT OR REPLACE INTO `visited_stories` (`id`,`timestamp`) VALUES (?,?)";
      }

      // Placeholder 1 takes the id and placeholder 2 the timestamp; a null id is bound as SQL NULL
      // instead of throwing.
      @Override
      public void bind(final SQLiteStatement statement, final VisitedStoriesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        statement.bindLong(2, entity.getTimestamp());
      }
    };
    // Update adapter whose statement sets both columns and finds the row by the same id, so an
    // update can change the timestamp but in effect leaves the key as it was; OR IGNORE makes a
    // constraint conflict skip that row without aborting the batch.
    this.__updateAdapterOfVisitedStoriesEntity = new EntityDeleteOrUpdateAdapter<VisitedStoriesEntity>() {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `visited_stories` SET `id` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement, final VisitedStoriesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        statement.bindLong(2, entity.getTimestamp());
        // The third placeholder feeds WHERE id = ?; with a null id this becomes id = NULL, which
        // SQL never treats as true, so no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getId());
        }
      }
    };
  }

  /**
   * Returns one row id per entity in input order; because the adapter replaces on conflict,
   * re-inserting a known story id overwrites its old row instead of failing.
   */
  @Override
  public Object insert(final VisitedStoriesEntity[] values,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfVisitedStoriesEntity.insertAndReturnIdsList(_connection, values);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends VisitedStoriesEntity> values,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfVisitedStoriesEntity.insertAndReturnIdsList(_connection, values);
    }, $completion);
  }

  /**
   * handleMultiple runs the update once per entity and returns the total count of rows changed, so
   * entities whose id is absent add 0.
   */
  @Override
  public Object update(final VisitedStoriesEntity[] values,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __updateAdapterOfVisitedStoriesEntity.handleMultiple(_connection, values);
    }, $completion);
  }

  @Override
  public Object update(final List<? extends VisitedStoriesEntity> values,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __updateAdapterOfVisitedStoriesEntity.handleMultiple(_connection, values);
    }, $completion);
  }

  /**
   * Single-row insert that drops the generated row id and completes with Unit.
   */
  @Override
  public Object insertStory(final VisitedStoriesEntity story,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfVisitedStoriesEntity.insert(_connection, story);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Runs the interface's default implementation inside a transaction.
   */
  @Override
  public Object insertStoryById(final String storyId, final Continuation<? super Unit> $completion) {
    // Wrapping the default body in performInTransactionSuspending makes whatever DAO calls it
    // makes commit or roll back together.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> {
      return VisitedStoriesDao.super.insertStoryById(storyId, __cont);
    }, $completion);
  }

  @Override
  public Object getAllStoryIds(final Continuation<? super List<String>> $completion) {
    final String _sql = "\n"
            + "    SELECT id \n"
            + "    FROM visited_stories\n"
            + "    ORDER BY id ASC\n"
            + "";
    // Read query: the flags mark it read-only and outside a write transaction, unlike the deletes
    // and inserts, which pass false, true.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        // Collects every row in ascending id order; a NULL id is kept as a null entry, so the list
        // size equals the table's row count.
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object isStoryVisited(final String storyId, final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "    SELECT COUNT(*) \n"
            + "    FROM visited_stories \n"
            + "    WHERE id = ?\n"
            + "";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        final Integer _result;
        // COUNT(*) always yields exactly one row, so the result is the match count, e.g. 1 for a
        // stored id and 0 for an unknown or null id; null is returned only if no row comes back.
        if (_stmt.step() && !_stmt.isNull(0)) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteExpiredStories(final int days, final Continuation<? super Unit> $completion) {
    // The cutoff is computed in SQLite: strftime('%s','now') gives the current Unix time in
    // seconds, days * 86400 is subtracted, and the result is multiplied by 1000 to compare with
    // timestamps in milliseconds. For days = 7 the cutoff is now minus 604800 seconds, so a story
    // stamped eight days ago is deleted and one stamped six days ago stays; days = 0 removes every
    // row older than the current second.
    final String _sql = "\n"
            + "    DELETE FROM visited_stories \n"
            + "    WHERE timestamp < \n"
            + "    (strftime('%s', 'now') - (? * 24 * 60 * 60)) * 1000\n"
            + "";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, days);
        // One step executes the DELETE; it yields no rows, so its return value is ignored.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteAuthors(final Continuation<? super Unit> $completion) {
    // Deletes each author whose id appears in no story_author row, so authors stay only while some
    // story still links to them.
    final String _sql = "\n"
            + "        DELETE FROM author\n"
            + "        WHERE id\n"
            + "        NOT IN (\n"
            + "            SELECT DISTINCT(author_id)\n"
            + "            FROM story_author\n"
            + "        )\n"
            + "    ";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteCategories(final Continuation<? super Unit> $completion) {
    // Same pattern as the author cleanup, keyed on category_id in story_category.
    final String _sql = "\n"
            + "        DELETE FROM category\n"
            + "        WHERE id\n"
            + "        NOT IN (\n"
            + "            SELECT DISTINCT(category_id)\n"
            + "            FROM story_category\n"
            + "        )\n"
            + "    ";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteCiaWidgets(final Continuation<? super Unit> $completion) {
    // Widgets are kept by matching their id against mobile_widget_id in story_cia_widget.
    final String _sql = "\n"
            + "        DELETE FROM cia_widget\n"
            + "        WHERE id NOT IN (\n"
            + "            SELECT DISTINCT(mobile_widget_id)\n"
            + "            FROM story_cia_widget\n"
            + "        )\n"
            + "        ";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteMelsadex(final Continuation<? super Unit> $completion) {
    // Melsadex rows are matched on url, not on an id.
    final String _sql = "\n"
            + "            DELETE FROM melsadex\n"
            + "            WHERE url\n"
            + "            NOT IN (\n"
            + "            SELECT DISTINCT(melsadex_url)\n"
            + "            FROM story_melsadex\n"
            + "            )\n"
            + "        ";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteRelatedArticles(final Continuation<? super Unit> $completion) {
    // A related article survives if either component_related_article or widget_related_article
    // still refers to it; it is deleted only when both subqueries miss its id.
    final String _sql = "\n"
            + "        DELETE FROM related_article\n"
            + "        WHERE id NOT IN (\n"
            + "            SELECT DISTINCT(related_article_id)\n"
            + "            FROM component_related_article\n"
            + "        ) AND id NOT IN (\n"
            + "            SELECT DISTINCT(id)\n"
            + "            FROM widget_related_article\n"
            + "        )\n"
            + "        ";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteTopics(final Continuation<? super Unit> $completion) {
    // A topic is kept while it is tagged on a story or listed in topic_order, so ordered topics
    // with no stories are not removed.
    final String _sql = "\n"
            + "        DELETE FROM topic\n"
            + "        WHERE \n"
            + "        id NOT IN (\n"
            + "            SELECT DISTINCT(topic_id)\n"
            + "            FROM story_topic\n"
            + "        )\n"
            + "        AND\n"
            + "        id NOT IN (\n"
            + "            SELECT DISTINCT(topic_id)\n"
            + "            FROM topic_order\n"
            + "        )\n"
            + "    ";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Reports that this DAO needs no type converters, since it binds only text and long values.
   */
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
