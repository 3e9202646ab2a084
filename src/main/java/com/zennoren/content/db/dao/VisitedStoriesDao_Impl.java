package com.zennoren.content.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.f_2;
import androidx.room.h_2;

import com.zennoren.content.db.entity.VisitedStoriesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ow.u_2;

import s9.d_2;

import tw.c_2;

/**
 * The DAO for [VisitedStoriesEntity]
 */
public final class VisitedStoriesDao_Impl implements VisitedStoriesDao {
  private final RoomDatabase __db;

  private final h_2<VisitedStoriesEntity> __insertAdapterOfVisitedStoriesEntity;

  private final f_2<VisitedStoriesEntity> __updateAdapterOfVisitedStoriesEntity;

  public VisitedStoriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVisitedStoriesEntity = new h_2<VisitedStoriesEntity>() {
      @Override
      public String createQuery() {
        // A row whose id already exists is skipped rather than replaced, so it keeps its earlier
        // timestamp.
        return "INSERT OR IGNORE INTO `visited_stories` (`id`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(final d_2 statement, final VisitedStoriesEntity entity) {
        // A null id is bound through a separate branch instead of as a string.
        if (entity.getId() == null) {
          statement.d(1);
        } else {
          statement.I0(1, entity.getId());
        }
        statement.c(2, entity.getTimestamp());
      }
    };
    this.__updateAdapterOfVisitedStoriesEntity = new f_2<VisitedStoriesEntity>() {
      @Override
      public String createQuery() {
        // The id is bound at both position 1 and position 3, so an update never changes a row's
        // id. A null id matches no row, because `id = NULL` is never true in SQL.
        return "UPDATE OR IGNORE `visited_stories` SET `id` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final d_2 statement, final VisitedStoriesEntity entity) {
        if (entity.getId() == null) {
          statement.d(1);
        } else {
          statement.I0(1, entity.getId());
        }
        statement.c(2, entity.getTimestamp());
        if (entity.getId() == null) {
          statement.d(3);
        } else {
          statement.I0(3, entity.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final VisitedStoriesEntity[] values,
      final c_2<? super List<Long>> $completion) {
    return o9.b_2.g(__db, false, true, (_connection) -> {
      return __insertAdapterOfVisitedStoriesEntity.insertAndReturnIdsList(_connection, values);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends VisitedStoriesEntity> values,
      final c_2<? super List<Long>> $completion) {
    return o9.b_2.g(__db, false, true, (_connection) -> {
      return __insertAdapterOfVisitedStoriesEntity.insertAndReturnIdsList(_connection, values);
    }, $completion);
  }

  @Override
  public Object update(final VisitedStoriesEntity[] values,
      final c_2<? super Integer> $completion) {
    return o9.b_2.g(__db, false, true, (_connection) -> {
      return __updateAdapterOfVisitedStoriesEntity.handleMultiple(_connection, values);
    }, $completion);
  }

  @Override
  public Object update(final List<? extends VisitedStoriesEntity> values,
      final c_2<? super Integer> $completion) {
    return o9.b_2.g(__db, false, true, (_connection) -> {
      return __updateAdapterOfVisitedStoriesEntity.handleMultiple(_connection, values);
    }, $completion);
  }

  @Override
  public Object insertStory(final VisitedStoriesEntity story,
      final c_2<? super u_2> $completion) {
    return o9.b_2.g(__db, false, true, (_connection) -> {
      __insertAdapterOfVisitedStoriesEntity.insert(_connection, story);
      return u_2.a;
    }, $completion);
  }

  /**
   * Runs the interface's default implementation inside a transaction.
   */
  @Override
  public Object insertStoryById(final String storyId, final c_2<? super u_2> $completion) {
    return o9.b_2.f(__db, (__cont) -> {
      return VisitedStoriesDao.super.insertStoryById(storyId, __cont);
    }, $completion);
  }

  @Override
  public Object getAllStoryIds(final c_2<? super List<String>> $completion) {
    // On an empty table the result is an empty list. A row with a null id adds a null entry.
    final String _sql = "\n"
            + "    SELECT id \n"
            + "    FROM visited_stories\n"
            + "";
    return o9.b_2.g(__db, true, false, (_connection) -> {
      final d_2 _stmt = _connection.s0(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.o0()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.p1(0);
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
  public Object isStoryVisited(final String storyId, final c_2<? super Integer> $completion) {
    final String _sql = "\n"
            + "    SELECT COUNT(*) \n"
            + "    FROM visited_stories \n"
            + "    WHERE id = ?\n"
            + "";
    // COUNT(*) always returns exactly one row, so a story that was never visited gives 0 rather
    // than no result. A null storyId also gives 0.
    return o9.b_2.g(__db, true, false, (_connection) -> {
      final d_2 _stmt = _connection.s0(_sql);
      try {
        int _argIndex = 1;
        if (storyId == null) {
          _stmt.d(_argIndex);
        } else {
          _stmt.I0(_argIndex, storyId);
        }
        final Integer _result;
        if (_stmt.o0() && !_stmt.isNull(0)) {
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
  public Object deleteExpiredStories(final int days, final c_2<? super u_2> $completion) {
    // Timestamps are compared in epoch milliseconds, so stored values must be milliseconds. For
    // days = 7 the cutoff is (now in seconds − 604800) × 1000. With days = 0 every row older than
    // the current second is removed. A negative value puts the cutoff in the future.
    final String _sql = "\n"
            + "    DELETE FROM visited_stories \n"
            + "    WHERE timestamp < \n"
            + "    (strftime('%s', 'now') - (? * 24 * 60 * 60)) * 1000\n"
            + "";
    return o9.b_2.g(__db, false, true, (_connection) -> {
      final d_2 _stmt = _connection.s0(_sql);
      try {
        int _argIndex = 1;
        _stmt.c(_argIndex, days);
        _stmt.o0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteAuthors(final c_2<? super u_2> $completion) {
    // Removes authors that no story_author row references any more. If any author_id in that table
    // is NULL, NOT IN is never true and nothing is deleted. The same rule applies to the other
    // cleanup queries below.
    final String _sql = "\n"
            + "        DELETE FROM author\n"
            + "        WHERE id\n"
            + "        NOT IN (\n"
            + "            SELECT DISTINCT(author_id)\n"
            + "            FROM story_author\n"
            + "        )\n"
            + "    ";
    return o9.b_2.g(__db, false, true, (_connection) -> {
      final d_2 _stmt = _connection.s0(_sql);
      try {
        _stmt.o0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteCategories(final c_2<? super u_2> $completion) {
    final String _sql = "\n"
            + "        DELETE FROM category\n"
            + "        WHERE id\n"
            + "        NOT IN (\n"
            + "            SELECT DISTINCT(category_id)\n"
            + "            FROM story_category\n"
            + "        )\n"
            + "    ";
    return o9.b_2.g(__db, false, true, (_connection) -> {
      final d_2 _stmt = _connection.s0(_sql);
      try {
        _stmt.o0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteCiaWidgets(final c_2<? super u_2> $completion) {
    final String _sql = "\n"
            + "        DELETE FROM cia_widget\n"
            + "        WHERE id NOT IN (\n"
            + "            SELECT DISTINCT(mobile_widget_id)\n"
            + "            FROM story_cia_widget\n"
            + "        )\n"
            + "        ";
    return o9.b_2.g(__db, false, true, (_connection) -> {
      final d_2 _stmt = _connection.s0(_sql);
      try {
        _stmt.o0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteOutBrains(final c_2<? super u_2> $completion) {
    // Out-brain rows are matched on url, not on an id.
    final String _sql = "\n"
            + "            DELETE FROM out_brain\n"
            + "            WHERE url\n"
            + "            NOT IN (\n"
            + "            SELECT DISTINCT(out_brain_url)\n"
            + "            FROM story_out_brain\n"
            + "            )\n"
            + "        ";
    return o9.b_2.g(__db, false, true, (_connection) -> {
      final d_2 _stmt = _connection.s0(_sql);
      try {
        _stmt.o0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteRelatedArticles(final c_2<? super u_2> $completion) {
    // A related article is kept while its id appears either as related_article_id or as an id in
    // widget_related_article. It is deleted only when it is absent from both.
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
    return o9.b_2.g(__db, false, true, (_connection) -> {
      final d_2 _stmt = _connection.s0(_sql);
      try {
        _stmt.o0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearObsoleteTopics(final c_2<? super u_2> $completion) {
    // A topic survives while either story_topic or topic_order still refers to it.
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
    return o9.b_2.g(__db, false, true, (_connection) -> {
      final d_2 _stmt = _connection.s0(_sql);
      try {
        _stmt.o0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
