/*
 * Reads go through __query, which binds string arguments, steps the statement, maps each row with
 * a lambda and closes the statement in finally. __queryFullStories reads the matching stories
 * first and then runs one relation query after another for each story, on the connection of the
 * surrounding performSuspending or createFlow block, which opens a transaction so a story and its
 * relations are read together. Writes either reuse the BaseDao_Impl adapters or pair an entity
 * insert with its junction insert in one transaction, and the clear* deletes go through __delete.
 */
package com.zennoren.content.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.AuthorEntity
import com.zennoren.content.db.entity.AuthorWithDetails
import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.CiaWidgetEntity
import com.zennoren.content.db.entity.CiaWidgetRelatedArticleJunction
import com.zennoren.content.db.entity.CiaWidgetWithDetails
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.entity.LiveEventEntity
import com.zennoren.content.db.entity.MelsadexEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SocialAccountEntity
import com.zennoren.content.db.entity.StoryAuthorJunction
import com.zennoren.content.db.entity.StoryCategoryJunction
import com.zennoren.content.db.entity.StoryCiaWidgetJunction
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryMelsadexJunction
import com.zennoren.content.db.entity.StoryTopicJunction
import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.network.response.StoryResponse
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

/**
 * Room implementation of StoryDao. Story rows are read by position in the `story` table's column
 * order; the relations of StoryWithDetailsEntity are loaded with one query each per story.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "NAME_SHADOWING")
public class StoryDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<StoryEntity>(__db, StoryEntityInsertionAdapter(), StoryUpdateOrIgnoreAdapter()), StoryDao {
  /**
   * Used by the single update(StoryEntity); the array and list updates of BaseDao_Impl use the
   * StoryUpdateOrIgnoreAdapter passed to the superclass.
   */
  private val __updateAdapterOfStoryEntity: StoryUpdateAdapter = StoryUpdateAdapter()

  /**
   * Used by update(StoryAdditionalDetailsEntity); it takes the partial entity, not a whole
   * StoryEntity.
   */
  private val __updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity: StoryAdditionalDetailsUpdateAdapter = StoryAdditionalDetailsUpdateAdapter()

  /**
   * Used by insert(StoryAdditionalDetailsEntity).
   */
  private val __insertAdapterOfStoryAdditionalDetailsEntityAsStoryEntity: StoryAdditionalDetailsInsertAdapter = StoryAdditionalDetailsInsertAdapter()

  /**
   * A separate instance from the CategoryInsertAdapter that CategoryDao_Impl hands to its
   * superclass; insertCategories writes through this one.
   */
  private val __insertAdapterOfCategoryEntity: CategoryInsertAdapter = CategoryInsertAdapter()

  /**
   * Each junction adapter is used right after its entity adapter in the same insert* call, inside
   * one transaction.
   */
  private val __insertAdapterOfStoryCategoryJunction: StoryCategoryInsertionAdapter = StoryCategoryInsertionAdapter()

  private val __insertAdapterOfTopicEntity: TopicInsertionAdapter = TopicInsertionAdapter()

  private val __insertAdapterOfStoryTopicJunction: StoryTopicInsertionAdapter = StoryTopicInsertionAdapter()

  private val __insertAdapterOfAuthorEntity: AuthorInsertionAdapter = AuthorInsertionAdapter()

  private val __insertAdapterOfStoryAuthorJunction: StoryAuthorInsertionAdapter = StoryAuthorInsertionAdapter()

  /**
   * Used by insertAuthors after the authors and their story links.
   */
  private val __insertAdapterOfSocialAccountEntity: SocialAccountInsertionAdapter = SocialAccountInsertionAdapter()

  private val __insertAdapterOfCiaWidgetEntity: CiaWidgetEntityInsertionAdapter = CiaWidgetEntityInsertionAdapter()

  private val __insertAdapterOfStoryCiaWidgetJunction: StoryCiaWidgetJunctionInsertionAdapter = StoryCiaWidgetJunctionInsertionAdapter()

  private val __insertAdapterOfRelatedArticleEntity: RelatedArticleEntityInsertionAdapter = RelatedArticleEntityInsertionAdapter()

  /**
   * Links related articles to widgets; insertRelatedArticles uses it after the related articles.
   */
  private val __insertAdapterOfCiaWidgetRelatedArticleJunction: CiaWidgetRelatedArticleJunctionInsertionAdapter = CiaWidgetRelatedArticleJunctionInsertionAdapter()

  private val __insertAdapterOfMelsadexEntity: MelsadexEntityInsertionAdapter = MelsadexEntityInsertionAdapter()

  private val __insertAdapterOfStoryMelsadexJunction: StoryMelsadexJunctionInsertionAdapter = StoryMelsadexJunctionInsertionAdapter()

  /**
   * Opens a read-only transaction so the story and all its relation queries are read together. An
   * id with no row makes error() throw IllegalStateException; getFullStories with that one id
   * returns an empty list instead.
   */
  public override suspend fun getFullStory(storyId: String): StoryWithDetailsEntity = performSuspending(__db, true, true) { _connection ->
    __queryFullStories(_connection, "SELECT * FROM story WHERE id = ?", listOf(storyId)).firstOrNull()
        ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <StoryWithDetailsEntity>.")
  }

  // Like the Java-generated flow, an empty result emits null: callers filter it until the row is stored.
  @Suppress("UNCHECKED_CAST")
  public override fun getFullStoryFlow(storyId: String): Flow<StoryWithDetailsEntity> = createFlow(__db, true, arrayOf("category",
      "story_category", "topic", "story_topic", "social_account", "author", "story_author", "live_event",
      "related_article", "widget_related_article", "cia_widget", "story_cia_widget", "melsadex",
      "story_melsadex", "visual_story", "story_visual_story", "story")) { _connection ->
    __queryFullStories(_connection, "SELECT * FROM story WHERE id = ?", listOf(storyId)).firstOrNull()
  } as Flow<StoryWithDetailsEntity>

  /**
   * __inQuery makes one placeholder per id, e.g. two ids give "SELECT * FROM story WHERE id in
   * (?,?)"; an empty list gives "id in ()". Rows come back in the order SQLite produces, not the
   * order of the ids, and a repeated id yields its story once.
   */
  public override suspend fun getFullStories(storyId: List<String>): List<StoryWithDetailsEntity> = performSuspending(__db, true, true) { _connection ->
    __queryFullStories(_connection, __inQuery("SELECT * FROM story WHERE id in (", storyId.size), storyId)
  }

  /**
   * Reads only the story row, without relations, so no transaction is opened; a missing id throws
   * as in getFullStory.
   */
  public override suspend fun getStory(storyId: String): StoryEntity = performSuspending(__db, true, false) { _connection ->
    __queryStories(_connection, "SELECT * FROM story WHERE id = ?", listOf(storyId)).firstOrNull()
        ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <StoryEntity>.")
  }

  /**
   * Same IN list as getFullStories, but without relations.
   */
  public override suspend fun getStories(ids: List<String>): List<StoryEntity> = performSuspending(__db, true, false) { _connection ->
    __queryStories(_connection, __inQuery("SELECT * FROM story WHERE id in (", ids.size), ids)
  }

  /**
   * IS behaves like = here because the bound id is never NULL.
   */
  public override suspend fun getComponentInStory(storyId: String): String? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT component_id FROM component_story WHERE story_id is ?")
    try {
      _stmt.bindText(1, storyId)
      // Returns the component_id of the first row stepped; no row, or a NULL component_id, gives
      // null, and further rows are ignored.
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the number of rows changed, 0 when nothing matched.
   */
  public override suspend fun update(entity: StoryEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfStoryEntity.handle(_connection, entity)
  }

  /**
   * Returns the count the adapter reports for the one partial entity.
   */
  public override suspend fun update(entity: StoryAdditionalDetailsEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity.handle(_connection, entity)
  }

  /**
   * Returns nothing, so unlike BaseDao_Impl.insert no row id comes back.
   */
  public override suspend fun insert(entity: StoryAdditionalDetailsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoryAdditionalDetailsEntityAsStoryEntity.insert(_connection, entity)
  }

  /**
   * Categories are written before the junction rows that name them; an exception in either insert
   * rolls back both.
   */
  public override suspend fun insertCategories(categories: List<CategoryEntity>, storyCategories: List<StoryCategoryJunction>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategoryEntity.insert(_connection, categories)
    __insertAdapterOfStoryCategoryJunction.insert(_connection, storyCategories)
  }

  /**
   * Topics before their story links, both in one transaction.
   */
  public override suspend fun insertTopics(topics: List<TopicEntity>, storyTopics: List<StoryTopicJunction>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTopicEntity.insert(_connection, topics)
    __insertAdapterOfStoryTopicJunction.insert(_connection, storyTopics)
  }

  /**
   * Writes authors, then their story links, then their social accounts, all in one transaction.
   */
  public override suspend fun insertAuthors(authors: List<AuthorEntity>, storyAuthors: List<StoryAuthorJunction>, socialAccounts: List<SocialAccountEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAuthorEntity.insert(_connection, authors)
    __insertAdapterOfStoryAuthorJunction.insert(_connection, storyAuthors)
    __insertAdapterOfSocialAccountEntity.insert(_connection, socialAccounts)
  }

  /**
   * Same order as insertCategories: widgets first, then the story-widget links.
   */
  public override suspend fun insertCiaWidgets(ciaWidgets: List<CiaWidgetEntity>, storyCiaWidgets: List<StoryCiaWidgetJunction>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCiaWidgetEntity.insert(_connection, ciaWidgets)
    __insertAdapterOfStoryCiaWidgetJunction.insert(_connection, storyCiaWidgets)
  }

  /**
   * The junction here links widgets to related articles, not stories; it is written after the
   * articles.
   */
  public override suspend fun insertRelatedArticles(relatedArticles: List<RelatedArticleEntity>, junctions: List<CiaWidgetRelatedArticleJunction>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRelatedArticleEntity.insert(_connection, relatedArticles)
    __insertAdapterOfCiaWidgetRelatedArticleJunction.insert(_connection, junctions)
  }

  /**
   * Melsadex rows first, then the story links, in one transaction.
   */
  public override suspend fun insertMelsadex(melsadex: List<MelsadexEntity>, storyMelsadex: List<StoryMelsadexJunction>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMelsadexEntity.insert(_connection, melsadex)
    __insertAdapterOfStoryMelsadexJunction.insert(_connection, storyMelsadex)
  }

  /**
   * Every melsadex row, through the same row reader the story relation uses, with no arguments
   * bound.
   */
  public override suspend fun getMelsadex(): List<MelsadexEntity> = performSuspending(__db, true, false) { _connection ->
    __queryMelsadex(_connection, "SELECT * FROM melsadex", emptyList())
  }

  /**
   * Removes only the story's junction rows; the melsadex rows themselves stay until
   * clearObsoleteMelsadex deletes those no story refers to.
   */
  public override suspend fun clearMelsadexByStoryId(storyId: String): Unit = __delete("DELETE FROM story_melsadex WHERE story_id == ?", storyId)

  /**
   * Same pattern for categories; clearObsoleteCategories later drops categories left without a
   * story.
   */
  public override suspend fun clearCategoriesByStoryId(storyId: String): Unit = __delete("DELETE FROM story_category WHERE story_id == ?", storyId)

  /**
   * Topics unlinked here still survive clearObsoleteTopics while topic_order refers to them.
   */
  public override suspend fun clearTopicsByStoryId(storyId: String): Unit = __delete("DELETE FROM story_topic WHERE story_id == ?", storyId)

  /**
   * Unlinked authors are removed later by clearObsoleteAuthors.
   */
  public override suspend fun clearAuthorsByStoryId(storyId: String): Unit = __delete("DELETE FROM story_author WHERE story_id == ?", storyId)

  /**
   * Drops the story's widget links; the widgets go in clearObsoleteCiaWidgets once no story refers
   * to them.
   */
  public override suspend fun clearCiaWidgetByStoryId(storyId: String): Unit = __delete("DELETE FROM story_cia_widget WHERE story_id == ?", storyId)

  /**
   * Deletes related_article rows themselves by mobile_widget_id, not junction rows.
   */
  public override suspend fun clearRelatedArticleByMobileWidgetId(mobileWidgetId: String): Unit = __delete("DELETE FROM related_article WHERE mobile_widget_id == ?", mobileWidgetId)

  /**
   * Binds the single argument at index 1; one step runs a DELETE to completion, and the statement
   * is closed even if it throws.
   */
  private suspend fun __delete(_sql: String, _arg: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, _arg)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * For example, the prefix with size 3 gives "...id in (?,?,?)".
   */
  private fun __inQuery(_prefix: String, _size: Int): String {
    val _stringBuilder: StringBuilder = StringBuilder(_prefix)
    appendPlaceholders(_stringBuilder, _size)
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }

  /**
   * Arguments are bound as text in list order, the first at index 1. The statement is closed as
   * soon as the list is built, so _read must copy values out and not keep the statement. Nested
   * queries run only after an outer call has returned, so one statement is open at a time.
   */
  private fun <T> __query(_connection: SQLiteConnection, _sql: String, _args: List<String>, _read: (SQLiteStatement) -> T): List<T> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in _args) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _result: MutableList<T> = mutableListOf()
      // step returns false after the last row, ending the loop; a query with no rows gives an
      // empty list.
      while (_stmt.step()) {
        _result.add(_read(_stmt))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * NULL stays null rather than becoming an empty string.
   */
  private fun __text(_stmt: SQLiteStatement, _index: Int): String? = if (_stmt.isNull(_index)) null else _stmt.getText(_index)

  /**
   * Reads the 64-bit value and keeps its low 32 bits, like the story duration.
   */
  private fun __int(_stmt: SQLiteStatement, _index: Int): Int? = if (_stmt.isNull(_index)) null else _stmt.getLong(_index).toInt()

  private fun __queryStories(_connection: SQLiteConnection, _sql: String, _args: List<String>): List<StoryEntity> =
      __query(_connection, _sql, _args) { _stmt -> __readStoryEntity(_stmt) }

  /**
   * Loads the stories and, for each one, its categories, topics, authors with their social
   * accounts, live events (by live_blog_source), widgets with their related articles, melsadex
   * and visual stories.
   */
  private fun __queryFullStories(_connection: SQLiteConnection, _sql: String, _args: List<String>): List<StoryWithDetailsEntity> =
      __queryStories(_connection, _sql, _args).map { _story ->
    val _id: List<String> = listOf(_story.id)
    // Relation rows are read by column position from `table`.*, so each reader depends on that
    // table's column order. Topic column 8 is a nullable flag, non-zero meaning true; live_event
    // column 2 must convert to a non-null Instant or error() throws; widgets and their related
    // articles come in the junction's order column, while the other lists have no ORDER BY. A
    // story whose selriTiaSource is null gets an empty live-event list without a query.
    StoryWithDetailsEntity(
      _story,
      __query(_connection, "SELECT `category`.* FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`story_id` = ?", _id) { _stmt ->
        CategoryEntity(_stmt.getText(0), __text(_stmt, 1), __text(_stmt, 2))
      },
      __query(_connection, "SELECT `topic`.* FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`story_id` = ?", _id) { _stmt ->
        TopicEntity(_stmt.getText(0), __text(_stmt, 1), __text(_stmt, 2), __text(_stmt, 3), __text(_stmt, 4), __text(_stmt, 5),
            __text(_stmt, 6), __text(_stmt, 7), __int(_stmt, 8)?.let { it != 0 })
      },
      __query(_connection, "SELECT `author`.* FROM `story_author` AS _junction INNER JOIN `author` ON (_junction.`author_id` = `author`.`id`) WHERE _junction.`story_id` = ?", _id) { _stmt ->
        AuthorEntity(_stmt.getText(0), __text(_stmt, 1), __text(_stmt, 2), __text(_stmt, 3), __text(_stmt, 4), __text(_stmt, 5),
            __text(_stmt, 6), CnaTypeConverter.longToInstant(if (_stmt.isNull(7)) null else _stmt.getLong(7)))
      }.map { _author ->
        AuthorWithDetails(_author, __query(_connection, "SELECT * FROM `social_account` WHERE `author_id` = ?", listOf(_author.id)) { _stmt ->
          SocialAccountEntity(_stmt.getText(0), __text(_stmt, 1), _stmt.getText(2))
        })
      },
      if (_story.selriTiaSource == null) emptyList() else __query(_connection, "SELECT * FROM `live_event` WHERE `source` = ?", listOf(_story.selriTiaSource!!)) { _stmt ->
        LiveEventEntity(_stmt.getText(0), __text(_stmt, 1),
            CnaTypeConverter.longToInstant(if (_stmt.isNull(2)) null else _stmt.getLong(2)) ?: error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL."),
            __text(_stmt, 3), __text(_stmt, 4), __int(_stmt, 5), _stmt.getText(6), _stmt.getLong(7).toInt())
      },
      __query(_connection, "SELECT `cia_widget`.* FROM `story_cia_widget` AS _junction INNER JOIN `cia_widget` ON (_junction.`mobile_widget_id` = `cia_widget`.`id`) WHERE _junction.`story_id` = ? ORDER BY _junction.`order`", _id) { _stmt ->
        CiaWidgetEntity(_stmt.getText(0), __text(_stmt, 1))
      }.map { _widget ->
        CiaWidgetWithDetails(_widget, __query(_connection, "SELECT `related_article`.* FROM `widget_related_article` AS _junction INNER JOIN `related_article` ON (_junction.`id` = `related_article`.`id`) WHERE _junction.`mobile_widget_id` = ? ORDER BY _junction.`order`", listOf(_widget.mobileWidgetId)) { _stmt ->
          RelatedArticleEntity(_stmt.getText(0), __text(_stmt, 1), __text(_stmt, 2), __text(_stmt, 3), __text(_stmt, 4), __text(_stmt, 5),
              __text(_stmt, 6), __text(_stmt, 7), __text(_stmt, 8),
              CnaTypeConverter.longToInstant(if (_stmt.isNull(9)) null else _stmt.getLong(9)), __text(_stmt, 10), __int(_stmt, 11),
              __text(_stmt, 12), _stmt.getLong(13).toInt())
        })
      },
      __queryMelsadex(_connection, "SELECT `melsadex`.* FROM `story_melsadex` AS _junction INNER JOIN `melsadex` ON (_junction.`melsadex_url` = `melsadex`.`url`) WHERE _junction.`story_id` = ?", _id),
      __query(_connection, "SELECT `visual_story`.* FROM `story_visual_story` AS _junction INNER JOIN `visual_story` ON (_junction.`visual_story_frame_id` = `visual_story`.`frame_id`) WHERE _junction.`story_id` = ?", _id) { _stmt ->
        LanvoBexEntity(_stmt.getText(0), _stmt.getText(1), __text(_stmt, 2), __text(_stmt, 3), __text(_stmt, 4), __text(_stmt, 5),
            __text(_stmt, 6), __text(_stmt, 7), __text(_stmt, 8), __text(_stmt, 9), _stmt.getLong(10).toInt())
      },
    )
  }

  /**
   * Columns 0 to 5 are read as non-null text and columns 6 and 7 as flags, where any non-zero
   * value is true.
   */
  private fun __queryMelsadex(_connection: SQLiteConnection, _sql: String, _args: List<String>): List<MelsadexEntity> =
      __query(_connection, _sql, _args) { _stmt ->
    MelsadexEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getText(3), _stmt.getText(4), _stmt.getText(5),
        _stmt.getLong(6).toInt() != 0, _stmt.getLong(7).toInt() != 0)
  }

  /**
   * Reads one row of `SELECT * FROM story`: the 64 columns in table order, at indices 0 to 63.
   */
  private fun __readStoryEntity(_stmt: SQLiteStatement): StoryEntity {
    val _tmpId: String
    // The id column is read without a null check.
    _tmpId = _stmt.getText(0)
    val _tmpCategory: String?
    if (_stmt.isNull(1)) {
      _tmpCategory = null
    } else {
      // Each nullable column is checked with isNull first, so NULL reaches the entity as null, not
      // as an empty string.
      _tmpCategory = _stmt.getText(1)
    }
    val _tmpTitle: String?
    if (_stmt.isNull(2)) {
      _tmpTitle = null
    } else {
      _tmpTitle = _stmt.getText(2)
    }
    val _tmpBrief: String?
    if (_stmt.isNull(3)) {
      _tmpBrief = null
    } else {
      _tmpBrief = _stmt.getText(3)
    }
    // publish_date and last_updated are stored as nullable integers and pass through
    // CnaTypeConverter.longToInstant. A NULL column reaches the converter as null.
    val _tmp: Long?
    if (_stmt.isNull(4)) {
      _tmp = null
    } else {
      _tmp = _stmt.getLong(4)
    }
    val _tmpPublishDate: Instant?
    _tmpPublishDate = CnaTypeConverter.longToInstant(_tmp)
    val _tmp_1: Long?
    if (_stmt.isNull(5)) {
      _tmp_1 = null
    } else {
      _tmp_1 = _stmt.getLong(5)
    }
    val _tmpLastUpdated: Instant?
    _tmpLastUpdated = CnaTypeConverter.longToInstant(_tmp_1)
    val _tmpImageUrl: String?
    if (_stmt.isNull(6)) {
      _tmpImageUrl = null
    } else {
      _tmpImageUrl = _stmt.getText(6)
    }
    val _tmpImageUrlOriginal: String?
    if (_stmt.isNull(7)) {
      _tmpImageUrlOriginal = null
    } else {
      _tmpImageUrlOriginal = _stmt.getText(7)
    }
    // Columns 8 to 13 hold the image URL variants, each nullable.
    val _tmpImageUrl16x9: String?
    if (_stmt.isNull(8)) {
      _tmpImageUrl16x9 = null
    } else {
      _tmpImageUrl16x9 = _stmt.getText(8)
    }
    val _tmpImageUrl1x1: String?
    if (_stmt.isNull(9)) {
      _tmpImageUrl1x1 = null
    } else {
      _tmpImageUrl1x1 = _stmt.getText(9)
    }
    val _tmpImageUrl4x3: String?
    if (_stmt.isNull(10)) {
      _tmpImageUrl4x3 = null
    } else {
      _tmpImageUrl4x3 = _stmt.getText(10)
    }
    val _tmpImageUrl4x5: String?
    if (_stmt.isNull(11)) {
      _tmpImageUrl4x5 = null
    } else {
      _tmpImageUrl4x5 = _stmt.getText(11)
    }
    val _tmpImageUrl5x4: String?
    if (_stmt.isNull(12)) {
      _tmpImageUrl5x4 = null
    } else {
      _tmpImageUrl5x4 = _stmt.getText(12)
    }
    val _tmpImageUrl9x16: String?
    if (_stmt.isNull(13)) {
      _tmpImageUrl9x16 = null
    } else {
      _tmpImageUrl9x16 = _stmt.getText(13)
    }
    val _tmpUrl: String?
    if (_stmt.isNull(14)) {
      _tmpUrl = null
    } else {
      _tmpUrl = _stmt.getText(14)
    }
    val _tmpTldr: String?
    if (_stmt.isNull(15)) {
      _tmpTldr = null
    } else {
      _tmpTldr = _stmt.getText(15)
    }
    val _tmpSource: String?
    if (_stmt.isNull(16)) {
      _tmpSource = null
    } else {
      _tmpSource = _stmt.getText(16)
    }
    val _tmpSponsorText: String?
    if (_stmt.isNull(17)) {
      _tmpSponsorText = null
    } else {
      _tmpSponsorText = _stmt.getText(17)
    }
    val _tmpSponsors: String?
    if (_stmt.isNull(18)) {
      _tmpSponsors = null
    } else {
      _tmpSponsors = _stmt.getText(18)
    }
    // These text columns hold serialized lists. CnaTypeConverter turns them into
    // List<String>, and a NULL column is passed to the converter as null.
    val _tmp_3: String?
    if (_stmt.isNull(19)) {
      _tmp_3 = null
    } else {
      _tmp_3 = _stmt.getText(19)
    }
    val _tmpAuthorIds: List<String>?
    _tmpAuthorIds = CnaTypeConverter.stringToStringList(_tmp_3)
    val _tmp_4: String?
    if (_stmt.isNull(20)) {
      _tmp_4 = null
    } else {
      _tmp_4 = _stmt.getText(20)
    }
    // Columns 19 to 21 hold the author, category and topic id lists.
    val _tmpCategoryIds: List<String>?
    _tmpCategoryIds = CnaTypeConverter.stringToStringList(_tmp_4)
    val _tmp_5: String?
    if (_stmt.isNull(21)) {
      _tmp_5 = null
    } else {
      _tmp_5 = _stmt.getText(21)
    }
    val _tmpTopicIds: List<String>?
    _tmpTopicIds = CnaTypeConverter.stringToStringList(_tmp_5)
    val _tmpContent: String?
    if (_stmt.isNull(22)) {
      _tmpContent = null
    } else {
      _tmpContent = _stmt.getText(22)
    }
    val _tmpFlag: String?
    if (_stmt.isNull(23)) {
      _tmpFlag = null
    } else {
      _tmpFlag = _stmt.getText(23)
    }
    // Column 24 is the key __queryFullStories uses to look up live_event rows by source.
    val _tmpSelriTiaSource: String?
    if (_stmt.isNull(24)) {
      _tmpSelriTiaSource = null
    } else {
      _tmpSelriTiaSource = _stmt.getText(24)
    }
    val _tmp_6: String?
    if (_stmt.isNull(25)) {
      _tmp_6 = null
    } else {
      _tmp_6 = _stmt.getText(25)
    }
    // Columns 25 to 27 are text turned into the hero video, gallery and image objects by
    // CnaTypeConverter; a NULL column reaches the converter as null.
    val _tmpHeroVideo: StoryEntity.HeroVideoEntity?
    _tmpHeroVideo = CnaTypeConverter.stringToHeroVideoEntity(_tmp_6)
    val _tmp_7: String?
    if (_stmt.isNull(26)) {
      _tmp_7 = null
    } else {
      _tmp_7 = _stmt.getText(26)
    }
    val _tmpHeroGallery: StoryEntity.HeroGalleryEntity?
    _tmpHeroGallery = CnaTypeConverter.stringToHeroGalleryEntity(_tmp_7)
    val _tmp_8: String?
    if (_stmt.isNull(27)) {
      _tmp_8 = null
    } else {
      _tmp_8 = _stmt.getText(27)
    }
    val _tmpHeroImage: StoryEntity.HeroImageEntity?
    _tmpHeroImage = CnaTypeConverter.stringToHeroImageEntity(_tmp_8)
    val _tmpHeroCaption: String?
    if (_stmt.isNull(28)) {
      _tmpHeroCaption = null
    } else {
      _tmpHeroCaption = _stmt.getText(28)
    }
    val _tmp_9: String?
    if (_stmt.isNull(29)) {
      _tmp_9 = null
    } else {
      _tmp_9 = _stmt.getText(29)
    }
    // Column 29 holds the widget ids, also as a list.
    val _tmpMobileWidgetIds: List<String>?
    _tmpMobileWidgetIds = CnaTypeConverter.stringToStringList(_tmp_9)
    // nid, tid and uuid are plain nullable text, separate from the id in column 0.
    val _tmpNid: String?
    if (_stmt.isNull(30)) {
      _tmpNid = null
    } else {
      _tmpNid = _stmt.getText(30)
    }
    val _tmpTid: String?
    if (_stmt.isNull(31)) {
      _tmpTid = null
    } else {
      _tmpTid = _stmt.getText(31)
    }
    val _tmpUuid: String?
    if (_stmt.isNull(32)) {
      _tmpUuid = null
    } else {
      _tmpUuid = _stmt.getText(32)
    }
    val _tmpDescription: String?
    if (_stmt.isNull(33)) {
      _tmpDescription = null
    } else {
      _tmpDescription = _stmt.getText(33)
    }
    val _tmpType: String?
    if (_stmt.isNull(34)) {
      _tmpType = null
    } else {
      _tmpType = _stmt.getText(34)
    }
    val _tmpComponent: String?
    if (_stmt.isNull(35)) {
      _tmpComponent = null
    } else {
      _tmpComponent = _stmt.getText(35)
    }
    // Column 36 is the publish date kept as text; it is not parsed here and is independent of the
    // converted date in column 4.
    val _tmpStringPublishDate: String?
    if (_stmt.isNull(36)) {
      _tmpStringPublishDate = null
    } else {
      _tmpStringPublishDate = _stmt.getText(36)
    }
    // Duration column 37 is an integer, read as Long before narrowing.
    val _tmp_10: Long?
    if (_stmt.isNull(37)) {
      _tmp_10 = null
    } else {
      _tmp_10 = _stmt.getLong(37)
    }
    // Long.toInt keeps only the low 32 bits. For example, a stored 4294967297 becomes 1, so
    // values outside the Int range come back changed.
    val _tmpDuration: Int?
    _tmpDuration = _tmp_10?.toInt()
    val _tmp_11: String?
    if (_stmt.isNull(38)) {
      _tmp_11 = null
    } else {
      _tmp_11 = _stmt.getText(38)
    }
    // The programme, audio info, program info, season, summit template and TTS objects below all
    // come from text columns through their own CnaTypeConverter method.
    val _tmpProgramme: StoryEntity.ProgrammeEntity?
    _tmpProgramme = CnaTypeConverter.stringToProgrammeEntity(_tmp_11)
    val _tmpLandingPage: String?
    if (_stmt.isNull(39)) {
      _tmpLandingPage = null
    } else {
      _tmpLandingPage = _stmt.getText(39)
    }
    val _tmpVideoProgramTitle: String?
    if (_stmt.isNull(40)) {
      _tmpVideoProgramTitle = null
    } else {
      _tmpVideoProgramTitle = _stmt.getText(40)
    }
    val _tmp_12: String?
    if (_stmt.isNull(41)) {
      _tmp_12 = null
    } else {
      _tmp_12 = _stmt.getText(41)
    }
    // Radio stations use the same string-list converter as the id lists.
    val _tmpRadioStation: List<String>?
    _tmpRadioStation = CnaTypeConverter.stringToStringList(_tmp_12)
    val _tmp_13: String?
    if (_stmt.isNull(42)) {
      _tmp_13 = null
    } else {
      _tmp_13 = _stmt.getText(42)
    }
    val _tmpAudioInfo: StoryEntity.AudioInfoEntity?
    _tmpAudioInfo = CnaTypeConverter.stringToAudioInfo(_tmp_13)
    val _tmp_14: String?
    if (_stmt.isNull(43)) {
      _tmp_14 = null
    } else {
      _tmp_14 = _stmt.getText(43)
    }
    val _tmpProgramInfo: StoryEntity.ProgramInfoEntity?
    _tmpProgramInfo = CnaTypeConverter.stringToProgramInfo(_tmp_14)
    val _tmpContentOrigin: String?
    if (_stmt.isNull(44)) {
      _tmpContentOrigin = null
    } else {
      _tmpContentOrigin = _stmt.getText(44)
    }
    val _tmp_15: String?
    if (_stmt.isNull(45)) {
      _tmp_15 = null
    } else {
      _tmp_15 = _stmt.getText(45)
    }
    val _tmpSeason: StoryEntity.SeasonEntity?
    _tmpSeason = CnaTypeConverter.stringToSeason(_tmp_15)
    val _tmpContentOriginId: String?
    if (_stmt.isNull(46)) {
      _tmpContentOriginId = null
    } else {
      _tmpContentOriginId = _stmt.getText(46)
    }
    val _tmpMediaType: String?
    if (_stmt.isNull(47)) {
      _tmpMediaType = null
    } else {
      _tmpMediaType = _stmt.getText(47)
    }
    // Media count narrows to Int like the duration.
    val _tmp_16: Long?
    if (_stmt.isNull(48)) {
      _tmp_16 = null
    } else {
      _tmp_16 = _stmt.getLong(48)
    }
    val _tmpMediaCount: Int?
    _tmpMediaCount = _tmp_16?.toInt()
    val _tmpScheduleDate: String?
    if (_stmt.isNull(49)) {
      _tmpScheduleDate = null
    } else {
      _tmpScheduleDate = _stmt.getText(49)
    }
    // Booleans are stored as integers. Any non-zero value reads as true, so 2 gives true and
    // 0 gives false. A NULL column stays null, which keeps these three flags tri-state.
    val _tmp_17: Int?
    if (_stmt.isNull(50)) {
      _tmp_17 = null
    } else {
      _tmp_17 = _stmt.getLong(50).toInt()
    }
    // No-ad is column 50, prgads 51 and generate-image-for-mobile 53.
    val _tmpNoAd: Boolean?
    _tmpNoAd = _tmp_17?.let { it != 0 }
    val _tmp_18: Int?
    if (_stmt.isNull(51)) {
      _tmp_18 = null
    } else {
      _tmp_18 = _stmt.getLong(51).toInt()
    }
    val _tmpPrgads: Boolean?
    _tmpPrgads = _tmp_18?.let { it != 0 }
    val _tmp_19: String?
    if (_stmt.isNull(52)) {
      _tmp_19 = null
    } else {
      _tmp_19 = _stmt.getText(52)
    }
    val _tmpSummitTemplateSection: StoryEntity.SummitTemplateEntity?
    _tmpSummitTemplateSection = CnaTypeConverter.stringToSummitTemplateSection(_tmp_19)
    val _tmp_20: Int?
    if (_stmt.isNull(53)) {
      _tmp_20 = null
    } else {
      _tmp_20 = _stmt.getLong(53).toInt()
    }
    val _tmpGenerateImageForMobile: Boolean?
    _tmpGenerateImageForMobile = _tmp_20?.let { it != 0 }
    val _tmpEdition: String?
    if (_stmt.isNull(54)) {
      _tmpEdition = null
    } else {
      _tmpEdition = _stmt.getText(54)
    }
    val _tmp_21: String?
    if (_stmt.isNull(55)) {
      _tmp_21 = null
    } else {
      _tmp_21 = _stmt.getText(55)
    }
    val _tmpTts: StoryEntity.TTSEntity?
    _tmpTts = CnaTypeConverter.stringToTTSEntity(_tmp_21)
    val _tmpSelritiaTickaroo: String?
    if (_stmt.isNull(56)) {
      _tmpSelritiaTickaroo = null
    } else {
      _tmpSelritiaTickaroo = _stmt.getText(56)
    }
    // Columns 57, 58 and 60 are plain author text; the structured author list is column 59.
    val _tmpAuthor: String?
    if (_stmt.isNull(57)) {
      _tmpAuthor = null
    } else {
      _tmpAuthor = _stmt.getText(57)
    }
    val _tmpAuthorProfileImage: String?
    if (_stmt.isNull(58)) {
      _tmpAuthorProfileImage = null
    } else {
      _tmpAuthorProfileImage = _stmt.getText(58)
    }
    val _tmp_22: String?
    if (_stmt.isNull(59)) {
      _tmp_22 = null
    } else {
      _tmp_22 = _stmt.getText(59)
    }
    // The author list is decoded into StoryResponse.AuthorDetailItem objects.
    val _tmpAuthorList: List<StoryResponse.AuthorDetailItem>?
    _tmpAuthorList = CnaTypeConverter.stringToAuthorList(_tmp_22)
    val _tmpExternalAuthor: String?
    if (_stmt.isNull(60)) {
      _tmpExternalAuthor = null
    } else {
      _tmpExternalAuthor = _stmt.getText(60)
    }
    // Stories count narrows to Int the same way.
    val _tmp_23: Long?
    if (_stmt.isNull(61)) {
      _tmp_23 = null
    } else {
      _tmp_23 = _stmt.getLong(61)
    }
    val _tmpStoriesCount: Int?
    _tmpStoriesCount = _tmp_23?.toInt()
    // Audio info details in column 62 stay raw text, unlike the audio info object converted from
    // column 42.
    val _tmpAudioInfoDetails: String?
    if (_stmt.isNull(62)) {
      _tmpAudioInfoDetails = null
    } else {
      _tmpAudioInfoDetails = _stmt.getText(62)
    }
    // is_story_visited is read without a null check, so the column is expected to be
    // non-null. This is the only non-nullable Boolean among the story fields.
    val _tmp_24: Int
    _tmp_24 = _stmt.getLong(63).toInt()
    val _tmpIsStoryVisited: Boolean
    _tmpIsStoryVisited = _tmp_24 != 0
    // Arguments are positional in column order. A column added at the end of story takes index 64;
    // one added in between shifts every later index in this reader.
    return StoryEntity(_tmpId,_tmpCategory,_tmpTitle,_tmpBrief,_tmpPublishDate,_tmpLastUpdated,_tmpImageUrl,_tmpImageUrlOriginal,_tmpImageUrl16x9,_tmpImageUrl1x1,_tmpImageUrl4x3,_tmpImageUrl4x5,_tmpImageUrl5x4,_tmpImageUrl9x16,_tmpUrl,_tmpTldr,_tmpSource,_tmpSponsorText,_tmpSponsors,_tmpAuthorIds,_tmpCategoryIds,_tmpTopicIds,_tmpContent,_tmpFlag,_tmpSelriTiaSource,_tmpHeroVideo,_tmpHeroGallery,_tmpHeroImage,_tmpHeroCaption,_tmpMobileWidgetIds,_tmpNid,_tmpTid,_tmpUuid,_tmpDescription,_tmpType,_tmpComponent,_tmpStringPublishDate,_tmpDuration,_tmpProgramme,_tmpLandingPage,_tmpVideoProgramTitle,_tmpRadioStation,_tmpAudioInfo,_tmpProgramInfo,_tmpContentOrigin,_tmpSeason,_tmpContentOriginId,_tmpMediaType,_tmpMediaCount,_tmpScheduleDate,_tmpNoAd,_tmpPrgads,_tmpSummitTemplateSection,_tmpGenerateImageForMobile,_tmpEdition,_tmpTts,_tmpSelritiaTickaroo,_tmpAuthor,_tmpAuthorProfileImage,_tmpAuthorList,_tmpExternalAuthor,_tmpStoriesCount,_tmpAudioInfoDetails,_tmpIsStoryVisited)
  }

  public companion object {
    /**
     * Converters are called directly on CnaTypeConverter, so none has to be supplied to the
     * database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
