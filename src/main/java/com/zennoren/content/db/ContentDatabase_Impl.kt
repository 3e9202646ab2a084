/*
 * Builds and checks the SQLite schema of the content database, and hands out one data-access
 * object for each content area. When Room opens the file it calls createOpenDelegate for its
 * hooks. createAllTables builds 37 content tables and their indices, plus room_master_table.
 * onOpen turns on foreign-key enforcement and starts change tracking. onValidateSchema compares
 * each live table with an expected description and stops at the first one that differs. The same
 * 37 table names appear in dropAllTables, the invalidation tracker, clearAllTables and the
 * validation blocks, so these lists have to stay in step. DAOs are created on first use from lazy
 * fields, and each receives this database object.
 */
package com.zennoren.content.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zennoren.content.db.dao.AuthorDao
import com.zennoren.content.db.dao.AuthorDao_Impl
import com.zennoren.content.db.dao.BreakingNewsDao
import com.zennoren.content.db.dao.BreakingNewsDao_Impl
import com.zennoren.content.db.dao.CategoryDao
import com.zennoren.content.db.dao.CategoryDao_Impl
import com.zennoren.content.db.dao.CiaWidgetDao
import com.zennoren.content.db.dao.CiaWidgetDao_Impl
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.ComponentDao_Impl
import com.zennoren.content.db.dao.DiscoverWidgetDao
import com.zennoren.content.db.dao.DiscoverWidgetDao_Impl
import com.zennoren.content.db.dao.LiveEventDao
import com.zennoren.content.db.dao.LiveEventDao_Impl
import com.zennoren.content.db.dao.MenuDao
import com.zennoren.content.db.dao.MenuDao_Impl
import com.zennoren.content.db.dao.RadioScheduleDao
import com.zennoren.content.db.dao.RadioScheduleDao_Impl
import com.zennoren.content.db.dao.RelatedArticleDao
import com.zennoren.content.db.dao.RelatedArticleDao_Impl
import com.zennoren.content.db.dao.SeasonDao
import com.zennoren.content.db.dao.SeasonDao_Impl
import com.zennoren.content.db.dao.ShortsDao
import com.zennoren.content.db.dao.ShortsDao_Impl
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.dao.StoryDao_Impl
import com.zennoren.content.db.dao.TopicDao
import com.zennoren.content.db.dao.TopicDao_Impl
import com.zennoren.content.db.dao.VisitedStoriesDao
import com.zennoren.content.db.dao.VisitedStoriesDao_Impl
import kotlin.reflect.KClass

/**
 * The concrete ContentDatabase. It supplies the open delegate, the invalidation tracker, the clear
 * routine, the converter and migration metadata, and one accessor per DAO. Its only per-instance
 * state is the fifteen lazy DAO holders. The schema is rebuilt from string and object constants
 * each time createOpenDelegate runs, so nothing about the schema is cached between calls.
 */
@Suppress(names = ["UNCHECKED_CAST"])
public class ContentDatabase_Impl : ContentDatabase() {
  /**
   * Each DAO is built at most once, on the first call to its accessor near the end of the class.
   * Kotlin's lazy uses a synchronized initializer by default, so two threads asking at the same
   * moment still get one shared instance. The DAO is given this database rather than a connection,
   * so its queries run on whatever connection Room provides when they execute.
   */
  private val _breakingNewsDao: Lazy<BreakingNewsDao> = lazy {
    BreakingNewsDao_Impl(this)
  }

  private val _componentDao: Lazy<ComponentDao> = lazy {
    ComponentDao_Impl(this)
  }

  private val _storyDao: Lazy<StoryDao> = lazy {
    StoryDao_Impl(this)
  }

  private val _topicDao: Lazy<TopicDao> = lazy {
    TopicDao_Impl(this)
  }

  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  private val _authorDao: Lazy<AuthorDao> = lazy {
    AuthorDao_Impl(this)
  }

  private val _menuDao: Lazy<MenuDao> = lazy {
    MenuDao_Impl(this)
  }

  private val _liveEventDao: Lazy<LiveEventDao> = lazy {
    LiveEventDao_Impl(this)
  }

  private val _ciaWidgetDao: Lazy<CiaWidgetDao> = lazy {
    CiaWidgetDao_Impl(this)
  }

  private val _relatedArticleDao: Lazy<RelatedArticleDao> = lazy {
    RelatedArticleDao_Impl(this)
  }

  private val _radioScheduleDao: Lazy<RadioScheduleDao> = lazy {
    RadioScheduleDao_Impl(this)
  }

  private val _seasonDao: Lazy<SeasonDao> = lazy {
    SeasonDao_Impl(this)
  }

  private val _shortsDao: Lazy<ShortsDao> = lazy {
    ShortsDao_Impl(this)
  }

  private val _visitedStoriesDao: Lazy<VisitedStoriesDao> = lazy {
    VisitedStoriesDao_Impl(this)
  }

  /**
   * Last of the fifteen lazy DAO holders. Each holder has exactly one accessor below and one entry
   * in getRequiredTypeConverterClasses, so adding a DAO means touching all three places.
   */
  private val _discoverWidgetDao: Lazy<DiscoverWidgetDao> = lazy {
    DiscoverWidgetDao_Impl(this)
  }

  /**
   * Returns a new delegate object on each call. The delegate bundles the schema version, the
   * identity hashes and the hooks Room invokes while opening the file: create or drop every table,
   * act before and after migrations, set per-connection options, and validate the result. The
   * delegate keeps no state of its own. All knowledge of the schema lives in the SQL strings and
   * the expected TableInfo descriptions, and these two have to describe exactly the same tables.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // 249 is the schema version that Room compares with the version stored in the file to decide
    // whether migrations run. The first hash is the identity hash; createAllTables writes the same
    // string into room_master_table, and Room checks the stored value against it on later opens.
    // The second hash is passed as the legacy hash and is not written anywhere in this class.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(249,
        "89af935981463ed1c929598da75b6743", "5a49ffef1dd550055d89f1c480d5a9ac") {
      // Every statement uses IF NOT EXISTS, so a table or index already present is left as it is
      // instead of making the script fail. Parent tables are created before the tables whose
      // foreign keys name them: breaking_news before last_close, author before social_account, and
      // story before LANDING_STORY_GALLERY and visual_story. Tables appear in the same sequence
      // the validation section later checks them.
      public override fun createAllTables(connection: SQLiteConnection) {
        // breaking_news has one row per id, and changed is its only other NOT NULL column. start
        // and end are nullable INTEGERs. end is an SQL keyword, so any handwritten query that
        // names it must backquote it just as this DDL does. story_id is plain TEXT with no foreign
        // key, so a row can name a story that is not stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `breaking_news` (`id` TEXT NOT NULL, `block_title` TEXT, `headline` TEXT, `changed` INTEGER NOT NULL, `disable` INTEGER, `start` INTEGER, `end` INTEGER, `story_id` TEXT, `type` TEXT, PRIMARY KEY(`id`))")
        // This is a non-unique index on the primary-key column. Validation expects it as
        // index_breaking_news_id with unique false and ASC order, so removing or renaming it here
        // without the matching change in onValidateSchema produces a mismatch. The same pairing
        // holds for every index_..._id statement below.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_breaking_news_id` ON `breaking_news` (`id`)")
        // last_close uses id both as its primary key and as a foreign key to breaking_news.id, so
        // there is at most one last_close row per breaking item. With enforcement on (see onOpen),
        // three things follow. Inserting a row whose id has no breaking_news parent fails.
        // Deleting the parent deletes this row. Changing the parent id while this row points at it
        // fails under NO ACTION at the end of the statement.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `last_close` (`id` TEXT NOT NULL, `last_close` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `breaking_news`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_last_close_id` ON `last_close` (`id`)")
        // component is keyed by id. personalisation_id, original_id, nids and view_mode are NOT
        // NULL TEXT, and label_display, type, is_section_navigation_item and show_reorder_button
        // are NOT NULL INTEGER, so inserts must supply all of them. Every other column may be
        // NULL. The mixed-case image_url_Tablet is spelled the same way in the validation map.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component` (`id` TEXT NOT NULL, `personalisation_id` TEXT NOT NULL, `original_id` TEXT NOT NULL, `label` TEXT, `label_display` INTEGER NOT NULL, `type` INTEGER NOT NULL, `nids` TEXT NOT NULL, `html` TEXT, `pop_up_html` TEXT, `view_more_title` TEXT, `view_more_url` TEXT, `view_more_url_field_id` TEXT, `view_more_url_field_type` TEXT, `image_url` TEXT, `image_url_Tablet` TEXT, `view_mode` TEXT NOT NULL, `program` TEXT, `program_file` TEXT, `edition` TEXT, `landing_page_type` INTEGER, `spotlight` TEXT, `ads_discover` TEXT, `ads` TEXT, `program_id` TEXT, `programme` TEXT, `background_color` TEXT, `background_image` TEXT, `classes` TEXT, `story_season` TEXT, `is_section_navigation_item` INTEGER NOT NULL, `summit_theme_color` TEXT, `layout_selected_at_cms` TEXT, `component_type_string` TEXT, `topic_id` TEXT, `show_reorder_button` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_id` ON `component` (`id`)")
        // story is the widest table. It is keyed by id and has only one other NOT NULL column,
        // is_story_visited, which has no default, so every insert must bind it. Fields such as
        // author_ids, category_ids, topic_ids, mobile_widget_ids and author_list are single TEXT
        // values; the schema treats them as opaque strings. publish_date and last_updated are
        // INTEGER, while string_publish_date and schedule_date are TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story` (`id` TEXT NOT NULL, `category` TEXT, `title` TEXT, `brief` TEXT, `publish_date` INTEGER, `last_updated` INTEGER, `image_url` TEXT, `image_url_original` TEXT, `image_url_16x9` TEXT, `image_url_1x1` TEXT, `image_url_4x3` TEXT, `image_url_4x5` TEXT, `image_url_5x4` TEXT, `image_url_9x16` TEXT, `url` TEXT, `tldr` TEXT, `source` TEXT, `sponsor_text` TEXT, `sponsors` TEXT, `author_ids` TEXT, `category_ids` TEXT, `topic_ids` TEXT, `content` TEXT, `flag` TEXT, `live_blog_source` TEXT, `hero_video` TEXT, `hero_gallery` TEXT, `hero_image` TEXT, `hero_caption` TEXT, `mobile_widget_ids` TEXT, `nid` TEXT, `tid` TEXT, `uuid` TEXT, `description` TEXT, `type` TEXT, `component` TEXT, `string_publish_date` TEXT, `duration` INTEGER, `programme` TEXT, `landing_page` TEXT, `video_program_title` TEXT, `radio_station` TEXT, `audio_info` TEXT, `program_info` TEXT, `content_origin` TEXT, `season` TEXT, `content_origin_id` TEXT, `media_type` TEXT, `media_count` INTEGER, `schedule_date` TEXT, `no_ad` INTEGER, `prgads` INTEGER, `summit_template_section` TEXT, `generate_image_for_mobile` INTEGER, `edition` TEXT, `tts` TEXT, `selritia_tickaroo` TEXT, `author` TEXT, `author_profile_image` TEXT, `author_list` TEXT, `external_author` TEXT, `stories_count` INTEGER, `audio_info_details` TEXT, `is_story_visited` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_id` ON `story` (`id`)")
        // related_article is keyed by id, and type is its only other NOT NULL column.
        // mobile_widget_id sits on the row itself and gets its own index two statements later, so
        // filtering articles by that value can use an index instead of scanning the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `related_article` (`id` TEXT NOT NULL, `title` TEXT, `site_label` TEXT, `site` TEXT, `content_id` TEXT, `url` TEXT, `click_tracker` TEXT, `thumbnail` TEXT, `thumbnail_5x4` TEXT, `publish_date` INTEGER, `mobile_widget_id` TEXT, `duration` INTEGER, `category` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_article_id` ON `related_article` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_article_mobile_widget_id` ON `related_article` (`mobile_widget_id`)")
        // category holds only id, name and link, all optional except the key. story_category
        // stores category ids by value, and nothing in the schema requires a stored id to have a
        // row here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `name` TEXT, `link` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_category_id` ON `category` (`id`)")
        // topic.is_selected is a nullable INTEGER, so a row may hold NULL as well as a number. A
        // filter such as is_selected = 0 does not match NULL rows, because comparisons with NULL
        // are never true in SQL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `topic` (`id` TEXT NOT NULL, `name` TEXT, `link` TEXT, `uuid` TEXT, `landing_page` TEXT, `tag` TEXT, `source` TEXT, `topic_category` TEXT, `is_selected` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_id` ON `topic` (`id`)")
        // author is the parent of social_account. With enforcement on, deleting an author also
        // deletes every social_account whose author_id equals that author's id. last_updated is a
        // nullable INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `author` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `short_description` TEXT, `position` TEXT, `url` TEXT, `avatar_url` TEXT, `last_updated` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_author_id` ON `author` (`id`)")
        // social_account is keyed by link alone, so one link can belong to only one author.
        // Storing the same link for a second author collides on the primary key. author_id is NOT
        // NULL and must name an existing author while foreign keys are enforced. The index on
        // author_id lets SQLite find the child rows quickly when an author delete cascades.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `social_account` (`link` TEXT NOT NULL, `name` TEXT, `author_id` TEXT NOT NULL, PRIMARY KEY(`link`), FOREIGN KEY(`author_id`) REFERENCES `author`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_social_account_link` ON `social_account` (`link`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_social_account_author_id` ON `social_account` (`author_id`)")
        // landing_component is keyed by the pair (landing_id, component_id), so a component id
        // appears at most once per landing id but can appear under many landing ids. _order and
        // exclude_dedupe are NOT NULL; field_count, field_offset and background are optional. Each
        // key column also has its own index, so lookups starting from either column can use an
        // index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `landing_component` (`landing_id` TEXT NOT NULL, `component_id` TEXT NOT NULL, `field_count` INTEGER, `field_offset` INTEGER, `_order` INTEGER NOT NULL, `exclude_dedupe` INTEGER NOT NULL, `background` TEXT, PRIMARY KEY(`landing_id`, `component_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_landing_component_landing_id` ON `landing_component` (`landing_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_landing_component_component_id` ON `landing_component` (`component_id`)")
        // This link table declares no foreign keys, so its rows stay after the component or story
        // they name is deleted. The same holds for story_author, story_category, story_topic,
        // component_related_article, story_cia_widget, widget_related_article, story_melsadex,
        // component_program, component_season, component_developing_story,
        // component_discover_widget and story_visual_story. Any cleanup of these rows has to come
        // from queries, not the database.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_story` (`component_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, PRIMARY KEY(`component_id`, `story_id`))")
        // These two indices serve lookups from either side of the pair. By story_id, for example,
        // they find every component_id that holds a given story without scanning the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_story_component_id` ON `component_story` (`component_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_story_story_id` ON `component_story` (`story_id`)")
        // story_author, story_category and story_topic share the shape of component_story. A
        // two-column composite key stops the same pair from being stored twice, and there is one
        // index per column. Inserting the pair (s1, a1) twice hits the primary key on the second
        // insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_author` (`story_id` TEXT NOT NULL, `author_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `author_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_author_story_id` ON `story_author` (`story_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_author_author_id` ON `story_author` (`author_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_category` (`story_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `category_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_category_story_id` ON `story_category` (`story_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_category_category_id` ON `story_category` (`category_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_topic` (`story_id` TEXT NOT NULL, `topic_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `topic_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_topic_story_id` ON `story_topic` (`story_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_topic_topic_id` ON `story_topic` (`topic_id`)")
        // menu is keyed by entity_id, not by id. id has only a non-unique index, so two menu rows
        // with different entity_id values may carry the same id. parent_id is nullable TEXT with
        // no foreign key, so it can be NULL or name an id that is not stored. type, weight,
        // same_as_parent, content_type, landing_page_type and is_local are NOT NULL INTEGERs, and
        // title is NOT NULL TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`entity_id` TEXT NOT NULL, `id` TEXT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `uri` TEXT, `alias` TEXT, `weight` INTEGER NOT NULL, `parent_id` TEXT, `same_as_parent` INTEGER NOT NULL, `content_type` INTEGER NOT NULL, `landing_page_type` INTEGER NOT NULL, `url` TEXT, `is_local` INTEGER NOT NULL, `attributes_class` TEXT, `fast_url` TEXT, `division` TEXT, `add_section_landing_id` TEXT, PRIMARY KEY(`entity_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_menu_id` ON `menu` (`id`)")
        // component_related_article puts a NOT NULL _order on the link itself. An article can sit
        // at a different position in each component, but only once per component because of the
        // pair key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_related_article` (`component_id` TEXT NOT NULL, `related_article_id` TEXT NOT NULL, `_order` INTEGER NOT NULL, PRIMARY KEY(`component_id`, `related_article_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_related_article_component_id` ON `component_related_article` (`component_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_related_article_related_article_id` ON `component_related_article` (`related_article_id`)")
        // In live_event, created, source and _order are NOT NULL, while key_point is a nullable
        // INTEGER. No column here names a story or component.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `live_event` (`id` TEXT NOT NULL, `title` TEXT, `created` INTEGER NOT NULL, `url` TEXT, `content` TEXT, `key_point` INTEGER, `source` TEXT NOT NULL, `_order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_live_event_id` ON `live_event` (`id`)")
        // story_cia_widget stores position in a column literally named order, which is a reserved
        // SQL word. It works only because it is backquoted, and any query that names it has to
        // quote it too. The key (story_id, mobile_widget_id) allows one position per widget per
        // story.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_cia_widget` (`story_id` TEXT NOT NULL, `mobile_widget_id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`story_id`, `mobile_widget_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_cia_widget_story_id` ON `story_cia_widget` (`story_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_cia_widget_mobile_widget_id` ON `story_cia_widget` (`mobile_widget_id`)")
        // cia_widget holds only an id and a nullable title.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cia_widget` (`id` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cia_widget_id` ON `cia_widget` (`id`)")
        // widget_related_article is keyed by (mobile_widget_id, id). Here id is the second half of
        // a composite key, not a unique row id, so the same id may appear once under each
        // mobile_widget_id. Like story_cia_widget, it keeps position in the backquoted keyword
        // order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `widget_related_article` (`mobile_widget_id` TEXT NOT NULL, `id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`mobile_widget_id`, `id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_related_article_mobile_widget_id` ON `widget_related_article` (`mobile_widget_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_related_article_id` ON `widget_related_article` (`id`)")
        // melsadex is keyed by url rather than by an id column, and every column is NOT NULL. An
        // insert missing any of the eight values, including is_paid and is_video, fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `melsadex` (`title` TEXT NOT NULL, `source_name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `image_5x4_url` TEXT NOT NULL, `author` TEXT NOT NULL, `url` TEXT NOT NULL, `is_paid` INTEGER NOT NULL, `is_video` INTEGER NOT NULL, PRIMARY KEY(`url`))")
        // story_melsadex links a story id to a melsadex_url value, which is the same kind of value
        // melsadex uses as its key. The pair key prevents duplicate links, and each side has its
        // own index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_melsadex` (`story_id` TEXT NOT NULL, `melsadex_url` TEXT NOT NULL, PRIMARY KEY(`story_id`, `melsadex_url`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_melsadex_story_id` ON `story_melsadex` (`story_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_melsadex_melsadex_url` ON `story_melsadex` (`melsadex_url`)")
        // topic_order keeps one position per topic because topic_id is its primary key. A second
        // row for the same topic_id violates that key unless the insert resolves the conflict.
        // _order is NOT NULL and indexed on its own, so sorting or range queries on position can
        // use the index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `topic_order` (`topic_id` TEXT NOT NULL, `_order` INTEGER NOT NULL, PRIMARY KEY(`topic_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_order_topic_id` ON `topic_order` (`topic_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_order__order` ON `topic_order` (`_order`)")
        // program is keyed by guid. Three of its columns are camelCase (startTime, masterRefKey,
        // programFile) while the rest are snake_case, and the validation map uses the same
        // spellings. duration here is TEXT, whereas story.duration and related_article.duration
        // are INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `program` (`guid` TEXT NOT NULL, `schedule_date` TEXT, `startTime` TEXT, `duration` TEXT, `type` TEXT, `title` TEXT, `episode` TEXT, `description` TEXT, `artistes` TEXT, `masterRefKey` TEXT, `programFile` TEXT, PRIMARY KEY(`guid`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_program_guid` ON `program` (`guid`)")
        // component_program is keyed by (component_id, program_id), so each program id appears
        // once per component. Its position within the component comes from the NOT NULL _order
        // column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_program` (`component_id` TEXT NOT NULL, `program_id` TEXT NOT NULL, `_order` INTEGER NOT NULL, PRIMARY KEY(`component_id`, `program_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_program_component_id` ON `component_program` (`component_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_program_program_id` ON `component_program` (`program_id`)")
        // radio_schedule is keyed by program_file. weekdays, saturday and sunday are separate
        // nullable TEXT columns, so a day without data is NULL rather than a missing row.
        // component.program_file has the same name, but the schema does not link the two.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `radio_schedule` (`program_file` TEXT NOT NULL, `channel` TEXT, `weekdays` TEXT, `saturday` TEXT, `sunday` TEXT, PRIMARY KEY(`program_file`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_radio_schedule_program_file` ON `radio_schedule` (`program_file`)")
        // season has a three-part key (id, program_id, season_id), so the same id may repeat as
        // long as program_id or season_id differs. Only id is indexed on its own. results, pager
        // and master_id are NOT NULL TEXT, so a season row cannot be stored without them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `season` (`id` TEXT NOT NULL, `program_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `name` TEXT, `episode_count` INTEGER, `results` TEXT NOT NULL, `pager` TEXT NOT NULL, `master_id` TEXT NOT NULL, PRIMARY KEY(`id`, `program_id`, `season_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_season_id` ON `season` (`id`)")
        // component_season is keyed by (component_id, master_id), not by season_id. season_id is
        // NOT NULL but outside the key. Two rows for component c1 with master_id m1 therefore
        // collide even when their season_id values differ. The second index follows that key by
        // covering master_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_season` (`component_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `_order` INTEGER NOT NULL, `master_id` TEXT NOT NULL, PRIMARY KEY(`component_id`, `master_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_season_component_id` ON `component_season` (`component_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_season_master_id` ON `component_season` (`master_id`)")
        // In developing_story every column except id is nullable. developing_stories is one TEXT
        // value, not a set of rows in another table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `developing_story` (`id` TEXT NOT NULL, `title` TEXT, `display` TEXT, `rich_text` TEXT, `developing_stories` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_developing_story_id` ON `developing_story` (`id`)")
        // The pair key lets a component list each story_id once. Unlike component_related_article
        // or component_program, this link has no _order column, so the schema stores no position.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_developing_story` (`component_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, PRIMARY KEY(`component_id`, `story_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_developing_story_component_id` ON `component_developing_story` (`component_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_developing_story_story_id` ON `component_developing_story` (`story_id`)")
        // In shorts, id, category and title are all NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shorts` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shorts_id` ON `shorts` (`id`)")
        // visited_stories keeps one timestamp per id: id is the primary key and timestamp is NOT
        // NULL. story separately carries a NOT NULL is_story_visited column, and the schema does
        // nothing to keep the two in step.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `visited_stories` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_visited_stories_id` ON `visited_stories` (`id`)")
        // LANDING_STORY_GALLERY is the only upper-case table name. The same spelling is used in
        // validation, the tracker list, the clear list and the drop statement. story_id is both
        // its key and a foreign key to story.id, so each story has at most one gallery row, and
        // deleting the story removes that row while enforcement is on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LANDING_STORY_GALLERY` (`story_id` TEXT NOT NULL, `gallery` TEXT, PRIMARY KEY(`story_id`), FOREIGN KEY(`story_id`) REFERENCES `story`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LANDING_STORY_GALLERY_story_id` ON `LANDING_STORY_GALLERY` (`story_id`)")
        // In discover_widget every column except id is nullable TEXT, so a widget can be stored
        // with any subset of its link, media and sponsor fields.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `discover_widget` (`id` TEXT NOT NULL, `title` TEXT, `subhead` TEXT, `link_title` TEXT, `link_url` TEXT, `media_image` TEXT, `media_alt` TEXT, `media_title` TEXT, `sponsor_link_title` TEXT, `sponsor_link_url` TEXT, `sponsor_logo_image` TEXT, `sponsor_logo_alt` TEXT, `sponsor_logo_title` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_discover_widget_id` ON `discover_widget` (`id`)")
        // component_discover_widget pairs component ids with discover_widget ids. The pair key
        // stops duplicates, and like component_developing_story it has no ordering column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_discover_widget` (`component_id` TEXT NOT NULL, `discover_widget_id` TEXT NOT NULL, PRIMARY KEY(`component_id`, `discover_widget_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_discover_widget_component_id` ON `component_discover_widget` (`component_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_component_discover_widget_discover_widget_id` ON `component_discover_widget` (`discover_widget_id`)")
        // visual_story is keyed by frame_id, so each frame row has one story_id. story_id is a NOT
        // NULL foreign key to story.id, so deleting a story cascades to its frames. order_index is
        // NOT NULL and is the column that orders frames within a story. The separate index on
        // frame_id covers the key column, like the index_..._id indices elsewhere.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `visual_story` (`frame_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `title` TEXT, `image_url` TEXT, `media_label` TEXT, `description` TEXT, `date_posted` TEXT, `author_credit` TEXT, `credit` TEXT, `share_url` TEXT, `order_index` INTEGER NOT NULL, PRIMARY KEY(`frame_id`), FOREIGN KEY(`story_id`) REFERENCES `story`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_visual_story_story_id` ON `visual_story` (`story_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_visual_story_frame_id` ON `visual_story` (`frame_id`)")
        // The pair key (story_id, visual_story_frame_id) lets one frame id be linked to several
        // stories here, while visual_story itself gives each frame exactly one story_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_visual_story` (`story_id` TEXT NOT NULL, `visual_story_frame_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `visual_story_frame_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_visual_story_story_id` ON `story_visual_story` (`story_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_visual_story_visual_story_frame_id` ON `story_visual_story` (`visual_story_frame_id`)")
        // room_master_table is Room's bookkeeping table and is not one of the 37 content tables.
        // This class never drops, validates, tracks or clears it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps a single row: running the script again
        // overwrites the stored hash instead of adding a second row. The hash written here is the
        // same string passed to the delegate as its identity hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89af935981463ed1c929598da75b6743')")
      }

      // Drops the 37 content tables but leaves room_master_table in place. No DROP INDEX
      // statements are needed, because SQLite removes a table's indices along with the table.
      // Parents such as breaking_news and story are dropped before their child tables. When
      // foreign keys are enforced, dropping a parent first deletes its rows, and those deletes
      // cascade to the children.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `breaking_news`")
        connection.execSQL("DROP TABLE IF EXISTS `last_close`")
        connection.execSQL("DROP TABLE IF EXISTS `component`")
        connection.execSQL("DROP TABLE IF EXISTS `story`")
        connection.execSQL("DROP TABLE IF EXISTS `related_article`")
        connection.execSQL("DROP TABLE IF EXISTS `category`")
        connection.execSQL("DROP TABLE IF EXISTS `topic`")
        connection.execSQL("DROP TABLE IF EXISTS `author`")
        connection.execSQL("DROP TABLE IF EXISTS `social_account`")
        connection.execSQL("DROP TABLE IF EXISTS `landing_component`")
        connection.execSQL("DROP TABLE IF EXISTS `component_story`")
        connection.execSQL("DROP TABLE IF EXISTS `story_author`")
        connection.execSQL("DROP TABLE IF EXISTS `story_category`")
        connection.execSQL("DROP TABLE IF EXISTS `story_topic`")
        connection.execSQL("DROP TABLE IF EXISTS `menu`")
        connection.execSQL("DROP TABLE IF EXISTS `component_related_article`")
        connection.execSQL("DROP TABLE IF EXISTS `live_event`")
        connection.execSQL("DROP TABLE IF EXISTS `story_cia_widget`")
        connection.execSQL("DROP TABLE IF EXISTS `cia_widget`")
        connection.execSQL("DROP TABLE IF EXISTS `widget_related_article`")
        connection.execSQL("DROP TABLE IF EXISTS `melsadex`")
        connection.execSQL("DROP TABLE IF EXISTS `story_melsadex`")
        connection.execSQL("DROP TABLE IF EXISTS `topic_order`")
        connection.execSQL("DROP TABLE IF EXISTS `program`")
        connection.execSQL("DROP TABLE IF EXISTS `component_program`")
        connection.execSQL("DROP TABLE IF EXISTS `radio_schedule`")
        connection.execSQL("DROP TABLE IF EXISTS `season`")
        connection.execSQL("DROP TABLE IF EXISTS `component_season`")
        connection.execSQL("DROP TABLE IF EXISTS `developing_story`")
        connection.execSQL("DROP TABLE IF EXISTS `component_developing_story`")
        connection.execSQL("DROP TABLE IF EXISTS `shorts`")
        connection.execSQL("DROP TABLE IF EXISTS `visited_stories`")
        connection.execSQL("DROP TABLE IF EXISTS `LANDING_STORY_GALLERY`")
        connection.execSQL("DROP TABLE IF EXISTS `discover_widget`")
        connection.execSQL("DROP TABLE IF EXISTS `component_discover_widget`")
        connection.execSQL("DROP TABLE IF EXISTS `visual_story`")
        connection.execSQL("DROP TABLE IF EXISTS `story_visual_story`")
      }

      // Nothing runs after createAllTables; the schema needs no seed rows.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker. Writes to those tables can then be reported to observers of
        // queries that read them.
        internalInitInvalidationTracker(connection)
      }

      // Before any migration step runs, removes the sync triggers that Room keeps for
      // full-text-search tables. createInvalidationTracker passes an empty shadow-table map, so
      // this schema declares no such tables.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // No work is done after migrations. The structural check of the result is onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the schema table by table. For each of the 37 tables it builds the expected
      // columns, foreign keys and indices, reads the same facts from the live file, and compares
      // the two. At the first table that differs it returns a failed result whose message names
      // the table and its entity class, followed by the expected and found descriptions. Only when
      // every table matches does it reach the success result at the end. Details here must mirror
      // the DDL in createAllTables exactly.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // The map is keyed by column name, so the order of the put calls does not matter for the
        // comparison. Only the set of names and each column's description count.
        val _columnsBreakingNews: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are, in order: name, declared type, NOT NULL flag, position in the
        // primary key (0 means not in the key), default value, and a final argument that is 1 for
        // every column here. For id: TEXT, NOT NULL, first key column, matching `id` TEXT NOT NULL
        // with PRIMARY KEY(`id`). The null default matches the absence of any DEFAULT clause.
        _columnsBreakingNews.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        // block_title is nullable, so it gets false and key position 0. In every description in
        // this method, a nullable column is paired with key position 0.
        _columnsBreakingNews.put("block_title", TableInfo.Column("block_title", "TEXT", false, 0,
            null, 1))
        _columnsBreakingNews.put("headline", TableInfo.Column("headline", "TEXT", false, 0, null, 1))
        _columnsBreakingNews.put("changed", TableInfo.Column("changed", "INTEGER", true, 0, null, 1))
        _columnsBreakingNews.put("disable", TableInfo.Column("disable", "INTEGER", false, 0, null, 1))
        _columnsBreakingNews.put("start", TableInfo.Column("start", "INTEGER", false, 0, null, 1))
        _columnsBreakingNews.put("end", TableInfo.Column("end", "INTEGER", false, 0, null, 1))
        _columnsBreakingNews.put("story_id", TableInfo.Column("story_id", "TEXT", false, 0, null, 1))
        _columnsBreakingNews.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        // An empty set asserts that the live table has no foreign keys. Adding a FOREIGN KEY
        // clause to breaking_news in createAllTables without a matching entry here would fail this
        // comparison.
        val _foreignKeysBreakingNews: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBreakingNews: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are: name, unique flag, column list, and sort order per column. false
        // matches a CREATE INDEX without UNIQUE, and ASC is the order recorded for a column given
        // no explicit direction.
        _indicesBreakingNews.add(TableInfo.Index("index_breaking_news_id", false, listOf("id"),
            listOf("ASC")))
        val _infoBreakingNews: TableInfo = TableInfo("breaking_news", _columnsBreakingNews,
            _foreignKeysBreakingNews, _indicesBreakingNews)
        // read queries the open connection for the table's actual columns, foreign keys and
        // indices under this exact table name. The result is what the expected description is
        // compared against.
        val _existingBreakingNews: TableInfo = read(connection, "breaking_news")
        // The first mismatch returns at once, so tables later in the sequence are not inspected.
        // Fixing one reported table can reveal the next. The trimMargin pieces produce a message
        // with the table and entity class, an Expected: heading followed by the expected
        // description, then a Found: heading followed by the live one.
        if (!_infoBreakingNews.equals(_existingBreakingNews)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |breaking_news(com.zennoren.content.db.entity.BreakingNewsEntity).
              | Expected:
              |""".trimMargin() + _infoBreakingNews + """
              |
              | Found:
              |""".trimMargin() + _existingBreakingNews)
        }
        val _columnsLastClose: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLastClose.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLastClose.put("last_close", TableInfo.Column("last_close", "INTEGER", true, 0, null,
            1))
        val _foreignKeysLastClose: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE action, local
        // columns, referenced columns. Here last_close.id refers to breaking_news.id with CASCADE
        // on delete and NO ACTION on update, the same clause createAllTables writes. Swapping the
        // two action strings would no longer match the live table.
        _foreignKeysLastClose.add(TableInfo.ForeignKey("breaking_news", "CASCADE", "NO ACTION",
            listOf("id"), listOf("id")))
        val _indicesLastClose: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLastClose.add(TableInfo.Index("index_last_close_id", false, listOf("id"),
            listOf("ASC")))
        val _infoLastClose: TableInfo = TableInfo("last_close", _columnsLastClose,
            _foreignKeysLastClose, _indicesLastClose)
        val _existingLastClose: TableInfo = read(connection, "last_close")
        if (!_infoLastClose.equals(_existingLastClose)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |last_close(com.zennoren.content.db.entity.LastCloseEntity).
              | Expected:
              |""".trimMargin() + _infoLastClose + """
              |
              | Found:
              |""".trimMargin() + _existingLastClose)
        }
        val _columnsComponent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComponent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        // personalisation_id is NOT NULL with key position 0: it is required but not part of the
        // key, matching TEXT NOT NULL in the DDL. original_id, nids and view_mode follow the same
        // pattern below.
        _columnsComponent.put("personalisation_id", TableInfo.Column("personalisation_id", "TEXT",
            true, 0, null, 1))
        _columnsComponent.put("original_id", TableInfo.Column("original_id", "TEXT", true, 0, null,
            1))
        _columnsComponent.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
        _columnsComponent.put("label_display", TableInfo.Column("label_display", "INTEGER", true, 0,
            null, 1))
        _columnsComponent.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsComponent.put("nids", TableInfo.Column("nids", "TEXT", true, 0, null, 1))
        _columnsComponent.put("html", TableInfo.Column("html", "TEXT", false, 0, null, 1))
        _columnsComponent.put("pop_up_html", TableInfo.Column("pop_up_html", "TEXT", false, 0, null,
            1))
        _columnsComponent.put("view_more_title", TableInfo.Column("view_more_title", "TEXT", false,
            0, null, 1))
        _columnsComponent.put("view_more_url", TableInfo.Column("view_more_url", "TEXT", false, 0,
            null, 1))
        _columnsComponent.put("view_more_url_field_id",
            TableInfo.Column("view_more_url_field_id", "TEXT", false, 0, null, 1))
        _columnsComponent.put("view_more_url_field_type",
            TableInfo.Column("view_more_url_field_type", "TEXT", false, 0, null, 1))
        _columnsComponent.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        // image_url_Tablet keeps its capital T here exactly as in the CREATE TABLE text.
        _columnsComponent.put("image_url_Tablet", TableInfo.Column("image_url_Tablet", "TEXT", false,
            0, null, 1))
        _columnsComponent.put("view_mode", TableInfo.Column("view_mode", "TEXT", true, 0, null, 1))
        _columnsComponent.put("program", TableInfo.Column("program", "TEXT", false, 0, null, 1))
        _columnsComponent.put("program_file", TableInfo.Column("program_file", "TEXT", false, 0,
            null, 1))
        _columnsComponent.put("edition", TableInfo.Column("edition", "TEXT", false, 0, null, 1))
        _columnsComponent.put("landing_page_type", TableInfo.Column("landing_page_type", "INTEGER",
            false, 0, null, 1))
        _columnsComponent.put("spotlight", TableInfo.Column("spotlight", "TEXT", false, 0, null, 1))
        _columnsComponent.put("ads_discover", TableInfo.Column("ads_discover", "TEXT", false, 0,
            null, 1))
        _columnsComponent.put("ads", TableInfo.Column("ads", "TEXT", false, 0, null, 1))
        _columnsComponent.put("program_id", TableInfo.Column("program_id", "TEXT", false, 0, null, 1))
        _columnsComponent.put("programme", TableInfo.Column("programme", "TEXT", false, 0, null, 1))
        _columnsComponent.put("background_color", TableInfo.Column("background_color", "TEXT", false,
            0, null, 1))
        _columnsComponent.put("background_image", TableInfo.Column("background_image", "TEXT", false,
            0, null, 1))
        _columnsComponent.put("classes", TableInfo.Column("classes", "TEXT", false, 0, null, 1))
        _columnsComponent.put("story_season", TableInfo.Column("story_season", "TEXT", false, 0,
            null, 1))
        _columnsComponent.put("is_section_navigation_item",
            TableInfo.Column("is_section_navigation_item", "INTEGER", true, 0, null, 1))
        _columnsComponent.put("summit_theme_color", TableInfo.Column("summit_theme_color", "TEXT",
            false, 0, null, 1))
        _columnsComponent.put("layout_selected_at_cms",
            TableInfo.Column("layout_selected_at_cms", "TEXT", false, 0, null, 1))
        _columnsComponent.put("component_type_string",
            TableInfo.Column("component_type_string", "TEXT", false, 0, null, 1))
        _columnsComponent.put("topic_id", TableInfo.Column("topic_id", "TEXT", false, 0, null, 1))
        _columnsComponent.put("show_reorder_button", TableInfo.Column("show_reorder_button",
            "INTEGER", true, 0, null, 1))
        val _foreignKeysComponent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComponent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesComponent.add(TableInfo.Index("index_component_id", false, listOf("id"),
            listOf("ASC")))
        val _infoComponent: TableInfo = TableInfo("component", _columnsComponent,
            _foreignKeysComponent, _indicesComponent)
        val _existingComponent: TableInfo = read(connection, "component")
        if (!_infoComponent.equals(_existingComponent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |component(com.zennoren.content.db.entity.ComponentEntity).
              | Expected:
              |""".trimMargin() + _infoComponent + """
              |
              | Found:
              |""".trimMargin() + _existingComponent)
        }
        // story's description mirrors its CREATE TABLE column by column. A column added to one but
        // not the other makes this block report a mismatch on any file created from the DDL.
        val _columnsStory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStory.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsStory.put("category", TableInfo.Column("category", "TEXT", false, 0, null, 1))
        _columnsStory.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsStory.put("brief", TableInfo.Column("brief", "TEXT", false, 0, null, 1))
        _columnsStory.put("publish_date", TableInfo.Column("publish_date", "INTEGER", false, 0, null,
            1))
        _columnsStory.put("last_updated", TableInfo.Column("last_updated", "INTEGER", false, 0, null,
            1))
        _columnsStory.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsStory.put("image_url_original", TableInfo.Column("image_url_original", "TEXT", false,
            0, null, 1))
        _columnsStory.put("image_url_16x9", TableInfo.Column("image_url_16x9", "TEXT", false, 0, null,
            1))
        _columnsStory.put("image_url_1x1", TableInfo.Column("image_url_1x1", "TEXT", false, 0, null,
            1))
        _columnsStory.put("image_url_4x3", TableInfo.Column("image_url_4x3", "TEXT", false, 0, null,
            1))
        _columnsStory.put("image_url_4x5", TableInfo.Column("image_url_4x5", "TEXT", false, 0, null,
            1))
        _columnsStory.put("image_url_5x4", TableInfo.Column("image_url_5x4", "TEXT", false, 0, null,
            1))
        _columnsStory.put("image_url_9x16", TableInfo.Column("image_url_9x16", "TEXT", false, 0,
            null, 1))
        _columnsStory.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsStory.put("tldr", TableInfo.Column("tldr", "TEXT", false, 0, null, 1))
        _columnsStory.put("source", TableInfo.Column("source", "TEXT", false, 0, null, 1))
        _columnsStory.put("sponsor_text", TableInfo.Column("sponsor_text", "TEXT", false, 0, null, 1))
        _columnsStory.put("sponsors", TableInfo.Column("sponsors", "TEXT", false, 0, null, 1))
        _columnsStory.put("author_ids", TableInfo.Column("author_ids", "TEXT", false, 0, null, 1))
        _columnsStory.put("category_ids", TableInfo.Column("category_ids", "TEXT", false, 0, null, 1))
        _columnsStory.put("topic_ids", TableInfo.Column("topic_ids", "TEXT", false, 0, null, 1))
        _columnsStory.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsStory.put("flag", TableInfo.Column("flag", "TEXT", false, 0, null, 1))
        _columnsStory.put("live_blog_source", TableInfo.Column("live_blog_source", "TEXT", false, 0,
            null, 1))
        _columnsStory.put("hero_video", TableInfo.Column("hero_video", "TEXT", false, 0, null, 1))
        _columnsStory.put("hero_gallery", TableInfo.Column("hero_gallery", "TEXT", false, 0, null, 1))
        _columnsStory.put("hero_image", TableInfo.Column("hero_image", "TEXT", false, 0, null, 1))
        _columnsStory.put("hero_caption", TableInfo.Column("hero_caption", "TEXT", false, 0, null, 1))
        _columnsStory.put("mobile_widget_ids", TableInfo.Column("mobile_widget_ids", "TEXT", false, 0,
            null, 1))
        _columnsStory.put("nid", TableInfo.Column("nid", "TEXT", false, 0, null, 1))
        _columnsStory.put("tid", TableInfo.Column("tid", "TEXT", false, 0, null, 1))
        _columnsStory.put("uuid", TableInfo.Column("uuid", "TEXT", false, 0, null, 1))
        _columnsStory.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsStory.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsStory.put("component", TableInfo.Column("component", "TEXT", false, 0, null, 1))
        _columnsStory.put("string_publish_date", TableInfo.Column("string_publish_date", "TEXT",
            false, 0, null, 1))
        _columnsStory.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, 1))
        _columnsStory.put("programme", TableInfo.Column("programme", "TEXT", false, 0, null, 1))
        _columnsStory.put("landing_page", TableInfo.Column("landing_page", "TEXT", false, 0, null, 1))
        _columnsStory.put("video_program_title", TableInfo.Column("video_program_title", "TEXT",
            false, 0, null, 1))
        _columnsStory.put("radio_station", TableInfo.Column("radio_station", "TEXT", false, 0, null,
            1))
        _columnsStory.put("audio_info", TableInfo.Column("audio_info", "TEXT", false, 0, null, 1))
        _columnsStory.put("program_info", TableInfo.Column("program_info", "TEXT", false, 0, null, 1))
        _columnsStory.put("content_origin", TableInfo.Column("content_origin", "TEXT", false, 0, null,
            1))
        _columnsStory.put("season", TableInfo.Column("season", "TEXT", false, 0, null, 1))
        _columnsStory.put("content_origin_id", TableInfo.Column("content_origin_id", "TEXT", false,
            0, null, 1))
        _columnsStory.put("media_type", TableInfo.Column("media_type", "TEXT", false, 0, null, 1))
        _columnsStory.put("media_count", TableInfo.Column("media_count", "INTEGER", false, 0, null,
            1))
        _columnsStory.put("schedule_date", TableInfo.Column("schedule_date", "TEXT", false, 0, null,
            1))
        _columnsStory.put("no_ad", TableInfo.Column("no_ad", "INTEGER", false, 0, null, 1))
        _columnsStory.put("prgads", TableInfo.Column("prgads", "INTEGER", false, 0, null, 1))
        _columnsStory.put("summit_template_section",
            TableInfo.Column("summit_template_section", "TEXT", false, 0, null, 1))
        _columnsStory.put("generate_image_for_mobile",
            TableInfo.Column("generate_image_for_mobile", "INTEGER", false, 0, null, 1))
        _columnsStory.put("edition", TableInfo.Column("edition", "TEXT", false, 0, null, 1))
        _columnsStory.put("tts", TableInfo.Column("tts", "TEXT", false, 0, null, 1))
        _columnsStory.put("selritia_tickaroo", TableInfo.Column("selritia_tickaroo", "TEXT", false,
            0, null, 1))
        _columnsStory.put("author", TableInfo.Column("author", "TEXT", false, 0, null, 1))
        _columnsStory.put("author_profile_image", TableInfo.Column("author_profile_image", "TEXT",
            false, 0, null, 1))
        _columnsStory.put("author_list", TableInfo.Column("author_list", "TEXT", false, 0, null, 1))
        _columnsStory.put("external_author", TableInfo.Column("external_author", "TEXT", false, 0,
            null, 1))
        _columnsStory.put("stories_count", TableInfo.Column("stories_count", "INTEGER", false, 0,
            null, 1))
        _columnsStory.put("audio_info_details", TableInfo.Column("audio_info_details", "TEXT", false,
            0, null, 1))
        // is_story_visited is the only story column besides id described as NOT NULL, which
        // matches the DDL.
        _columnsStory.put("is_story_visited", TableInfo.Column("is_story_visited", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysStory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStory.add(TableInfo.Index("index_story_id", false, listOf("id"), listOf("ASC")))
        val _infoStory: TableInfo = TableInfo("story", _columnsStory, _foreignKeysStory, _indicesStory)
        val _existingStory: TableInfo = read(connection, "story")
        if (!_infoStory.equals(_existingStory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |story(com.zennoren.content.db.entity.StoryEntity).
              | Expected:
              |""".trimMargin() + _infoStory + """
              |
              | Found:
              |""".trimMargin() + _existingStory)
        }
        val _columnsRelatedArticle: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRelatedArticle.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsRelatedArticle.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsRelatedArticle.put("site_label", TableInfo.Column("site_label", "TEXT", false, 0,
            null, 1))
        _columnsRelatedArticle.put("site", TableInfo.Column("site", "TEXT", false, 0, null, 1))
        _columnsRelatedArticle.put("content_id", TableInfo.Column("content_id", "TEXT", false, 0,
            null, 1))
        _columnsRelatedArticle.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsRelatedArticle.put("click_tracker", TableInfo.Column("click_tracker", "TEXT", false,
            0, null, 1))
        _columnsRelatedArticle.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null,
            1))
        _columnsRelatedArticle.put("thumbnail_5x4", TableInfo.Column("thumbnail_5x4", "TEXT", false,
            0, null, 1))
        _columnsRelatedArticle.put("publish_date", TableInfo.Column("publish_date", "INTEGER", false,
            0, null, 1))
        _columnsRelatedArticle.put("mobile_widget_id", TableInfo.Column("mobile_widget_id", "TEXT",
            false, 0, null, 1))
        _columnsRelatedArticle.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null,
            1))
        _columnsRelatedArticle.put("category", TableInfo.Column("category", "TEXT", false, 0, null, 1))
        // type is the only NOT NULL column of related_article besides id, described as INTEGER as
        // in the DDL.
        _columnsRelatedArticle.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        val _foreignKeysRelatedArticle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRelatedArticle: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRelatedArticle.add(TableInfo.Index("index_related_article_id", false, listOf("id"),
            listOf("ASC")))
        // The expected index set for related_article holds two entries, and read reports every
        // index on the table. Both sets must be equal, so an extra or missing index on either side
        // fails.
        _indicesRelatedArticle.add(TableInfo.Index("index_related_article_mobile_widget_id", false,
            listOf("mobile_widget_id"), listOf("ASC")))
        val _infoRelatedArticle: TableInfo = TableInfo("related_article", _columnsRelatedArticle,
            _foreignKeysRelatedArticle, _indicesRelatedArticle)
        val _existingRelatedArticle: TableInfo = read(connection, "related_article")
        if (!_infoRelatedArticle.equals(_existingRelatedArticle)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |related_article(com.zennoren.content.db.entity.RelatedArticleEntity).
              | Expected:
              |""".trimMargin() + _infoRelatedArticle + """
              |
              | Found:
              |""".trimMargin() + _existingRelatedArticle)
        }
        val _columnsCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCategory.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCategory.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsCategory.put("link", TableInfo.Column("link", "TEXT", false, 0, null, 1))
        val _foreignKeysCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCategory.add(TableInfo.Index("index_category_id", false, listOf("id"),
            listOf("ASC")))
        val _infoCategory: TableInfo = TableInfo("category", _columnsCategory, _foreignKeysCategory,
            _indicesCategory)
        val _existingCategory: TableInfo = read(connection, "category")
        if (!_infoCategory.equals(_existingCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |category(com.zennoren.content.db.entity.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        val _columnsTopic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTopic.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsTopic.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsTopic.put("link", TableInfo.Column("link", "TEXT", false, 0, null, 1))
        _columnsTopic.put("uuid", TableInfo.Column("uuid", "TEXT", false, 0, null, 1))
        _columnsTopic.put("landing_page", TableInfo.Column("landing_page", "TEXT", false, 0, null, 1))
        _columnsTopic.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, 1))
        _columnsTopic.put("source", TableInfo.Column("source", "TEXT", false, 0, null, 1))
        _columnsTopic.put("topic_category", TableInfo.Column("topic_category", "TEXT", false, 0, null,
            1))
        // is_selected is described as nullable INTEGER, matching the DDL that allows NULL.
        _columnsTopic.put("is_selected", TableInfo.Column("is_selected", "INTEGER", false, 0, null, 1))
        val _foreignKeysTopic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTopic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTopic.add(TableInfo.Index("index_topic_id", false, listOf("id"), listOf("ASC")))
        val _infoTopic: TableInfo = TableInfo("topic", _columnsTopic, _foreignKeysTopic, _indicesTopic)
        val _existingTopic: TableInfo = read(connection, "topic")
        if (!_infoTopic.equals(_existingTopic)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |topic(com.zennoren.content.db.entity.TopicEntity).
              | Expected:
              |""".trimMargin() + _infoTopic + """
              |
              | Found:
              |""".trimMargin() + _existingTopic)
        }
        val _columnsAuthor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAuthor.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAuthor.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsAuthor.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsAuthor.put("short_description", TableInfo.Column("short_description", "TEXT", false, 0,
            null, 1))
        _columnsAuthor.put("position", TableInfo.Column("position", "TEXT", false, 0, null, 1))
        _columnsAuthor.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsAuthor.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1))
        _columnsAuthor.put("last_updated", TableInfo.Column("last_updated", "INTEGER", false, 0, null,
            1))
        val _foreignKeysAuthor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAuthor: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAuthor.add(TableInfo.Index("index_author_id", false, listOf("id"), listOf("ASC")))
        val _infoAuthor: TableInfo = TableInfo("author", _columnsAuthor, _foreignKeysAuthor,
            _indicesAuthor)
        val _existingAuthor: TableInfo = read(connection, "author")
        if (!_infoAuthor.equals(_existingAuthor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |author(com.zennoren.content.db.entity.AuthorEntity).
              | Expected:
              |""".trimMargin() + _infoAuthor + """
              |
              | Found:
              |""".trimMargin() + _existingAuthor)
        }
        val _columnsSocialAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSocialAccount.put("link", TableInfo.Column("link", "TEXT", true, 1, null, 1))
        _columnsSocialAccount.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsSocialAccount.put("author_id", TableInfo.Column("author_id", "TEXT", true, 0, null, 1))
        val _foreignKeysSocialAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // social_account has exactly one expected foreign key: author_id points at author.id, with
        // CASCADE on delete and NO ACTION on update.
        _foreignKeysSocialAccount.add(TableInfo.ForeignKey("author", "CASCADE", "NO ACTION",
            listOf("author_id"), listOf("id")))
        val _indicesSocialAccount: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSocialAccount.add(TableInfo.Index("index_social_account_link", false, listOf("link"),
            listOf("ASC")))
        _indicesSocialAccount.add(TableInfo.Index("index_social_account_author_id", false,
            listOf("author_id"), listOf("ASC")))
        val _infoSocialAccount: TableInfo = TableInfo("social_account", _columnsSocialAccount,
            _foreignKeysSocialAccount, _indicesSocialAccount)
        val _existingSocialAccount: TableInfo = read(connection, "social_account")
        if (!_infoSocialAccount.equals(_existingSocialAccount)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |social_account(com.zennoren.content.db.entity.SocialAccountEntity).
              | Expected:
              |""".trimMargin() + _infoSocialAccount + """
              |
              | Found:
              |""".trimMargin() + _existingSocialAccount)
        }
        val _columnsLandingComponent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // landing_id has key position 1 and component_id has position 2, matching PRIMARY
        // KEY(`landing_id`, `component_id`). Reordering the key in the DDL changes the positions
        // read from the file, and this block then fails.
        _columnsLandingComponent.put("landing_id", TableInfo.Column("landing_id", "TEXT", true, 1,
            null, 1))
        _columnsLandingComponent.put("component_id", TableInfo.Column("component_id", "TEXT", true, 2,
            null, 1))
        _columnsLandingComponent.put("field_count", TableInfo.Column("field_count", "INTEGER", false,
            0, null, 1))
        _columnsLandingComponent.put("field_offset", TableInfo.Column("field_offset", "INTEGER", false,
            0, null, 1))
        _columnsLandingComponent.put("_order", TableInfo.Column("_order", "INTEGER", true, 0, null, 1))
        _columnsLandingComponent.put("exclude_dedupe", TableInfo.Column("exclude_dedupe", "INTEGER",
            true, 0, null, 1))
        _columnsLandingComponent.put("background", TableInfo.Column("background", "TEXT", false, 0,
            null, 1))
        val _foreignKeysLandingComponent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLandingComponent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLandingComponent.add(TableInfo.Index("index_landing_component_landing_id", false,
            listOf("landing_id"), listOf("ASC")))
        _indicesLandingComponent.add(TableInfo.Index("index_landing_component_component_id", false,
            listOf("component_id"), listOf("ASC")))
        val _infoLandingComponent: TableInfo = TableInfo("landing_component",
            _columnsLandingComponent, _foreignKeysLandingComponent, _indicesLandingComponent)
        val _existingLandingComponent: TableInfo = read(connection, "landing_component")
        if (!_infoLandingComponent.equals(_existingLandingComponent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |landing_component(com.zennoren.content.db.entity.LandingComponentJunction).
              | Expected:
              |""".trimMargin() + _infoLandingComponent + """
              |
              | Found:
              |""".trimMargin() + _existingLandingComponent)
        }
        val _columnsComponentStory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComponentStory.put("component_id", TableInfo.Column("component_id", "TEXT", true, 1,
            null, 1))
        _columnsComponentStory.put("story_id", TableInfo.Column("story_id", "TEXT", true, 2, null, 1))
        val _foreignKeysComponentStory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComponentStory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesComponentStory.add(TableInfo.Index("index_component_story_component_id", false,
            listOf("component_id"), listOf("ASC")))
        _indicesComponentStory.add(TableInfo.Index("index_component_story_story_id", false,
            listOf("story_id"), listOf("ASC")))
        val _infoComponentStory: TableInfo = TableInfo("component_story", _columnsComponentStory,
            _foreignKeysComponentStory, _indicesComponentStory)
        val _existingComponentStory: TableInfo = read(connection, "component_story")
        if (!_infoComponentStory.equals(_existingComponentStory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |component_story(com.zennoren.content.db.entity.ComponentStoryJunction).
              | Expected:
              |""".trimMargin() + _infoComponentStory + """
              |
              | Found:
              |""".trimMargin() + _existingComponentStory)
        }
        val _columnsStoryAuthor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoryAuthor.put("story_id", TableInfo.Column("story_id", "TEXT", true, 1, null, 1))
        _columnsStoryAuthor.put("author_id", TableInfo.Column("author_id", "TEXT", true, 2, null, 1))
        val _foreignKeysStoryAuthor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryAuthor: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStoryAuthor.add(TableInfo.Index("index_story_author_story_id", false, listOf("story_id"),
            listOf("ASC")))
        _indicesStoryAuthor.add(TableInfo.Index("index_story_author_author_id", false, listOf("author_id"),
            listOf("ASC")))
        val _infoStoryAuthor: TableInfo = TableInfo("story_author", _columnsStoryAuthor,
            _foreignKeysStoryAuthor, _indicesStoryAuthor)
        val _existingStoryAuthor: TableInfo = read(connection, "story_author")
        if (!_infoStoryAuthor.equals(_existingStoryAuthor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |story_author(com.zennoren.content.db.entity.StoryAuthorJunction).
              | Expected:
              |""".trimMargin() + _infoStoryAuthor + """
              |
              | Found:
              |""".trimMargin() + _existingStoryAuthor)
        }
        val _columnsStoryCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoryCategory.put("story_id", TableInfo.Column("story_id", "TEXT", true, 1, null, 1))
        _columnsStoryCategory.put("category_id", TableInfo.Column("category_id", "TEXT", true, 2, null,
            1))
        val _foreignKeysStoryCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStoryCategory.add(TableInfo.Index("index_story_category_story_id", false,
            listOf("story_id"), listOf("ASC")))
        _indicesStoryCategory.add(TableInfo.Index("index_story_category_category_id", false,
            listOf("category_id"), listOf("ASC")))
        val _infoStoryCategory: TableInfo = TableInfo("story_category", _columnsStoryCategory,
            _foreignKeysStoryCategory, _indicesStoryCategory)
        val _existingStoryCategory: TableInfo = read(connection, "story_category")
        if (!_infoStoryCategory.equals(_existingStoryCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |story_category(com.zennoren.content.db.entity.StoryCategoryJunction).
              | Expected:
              |""".trimMargin() + _infoStoryCategory + """
              |
              | Found:
              |""".trimMargin() + _existingStoryCategory)
        }
        val _columnsStoryTopic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoryTopic.put("story_id", TableInfo.Column("story_id", "TEXT", true, 1, null, 1))
        _columnsStoryTopic.put("topic_id", TableInfo.Column("topic_id", "TEXT", true, 2, null, 1))
        val _foreignKeysStoryTopic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryTopic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStoryTopic.add(TableInfo.Index("index_story_topic_story_id", false, listOf("story_id"),
            listOf("ASC")))
        _indicesStoryTopic.add(TableInfo.Index("index_story_topic_topic_id", false, listOf("topic_id"),
            listOf("ASC")))
        val _infoStoryTopic: TableInfo = TableInfo("story_topic", _columnsStoryTopic,
            _foreignKeysStoryTopic, _indicesStoryTopic)
        val _existingStoryTopic: TableInfo = read(connection, "story_topic")
        if (!_infoStoryTopic.equals(_existingStoryTopic)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |story_topic(com.zennoren.content.db.entity.StoryTopicJunction).
              | Expected:
              |""".trimMargin() + _infoStoryTopic + """
              |
              | Found:
              |""".trimMargin() + _existingStoryTopic)
        }
        val _columnsMenu: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // entity_id is key position 1. id is described as NOT NULL with position 0, so it is
        // required but not unique.
        _columnsMenu.put("entity_id", TableInfo.Column("entity_id", "TEXT", true, 1, null, 1))
        _columnsMenu.put("id", TableInfo.Column("id", "TEXT", true, 0, null, 1))
        _columnsMenu.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsMenu.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsMenu.put("uri", TableInfo.Column("uri", "TEXT", false, 0, null, 1))
        _columnsMenu.put("alias", TableInfo.Column("alias", "TEXT", false, 0, null, 1))
        _columnsMenu.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null, 1))
        _columnsMenu.put("parent_id", TableInfo.Column("parent_id", "TEXT", false, 0, null, 1))
        _columnsMenu.put("same_as_parent", TableInfo.Column("same_as_parent", "INTEGER", true, 0, null,
            1))
        _columnsMenu.put("content_type", TableInfo.Column("content_type", "INTEGER", true, 0, null, 1))
        _columnsMenu.put("landing_page_type", TableInfo.Column("landing_page_type", "INTEGER", true, 0,
            null, 1))
        _columnsMenu.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsMenu.put("is_local", TableInfo.Column("is_local", "INTEGER", true, 0, null, 1))
        _columnsMenu.put("attributes_class", TableInfo.Column("attributes_class", "TEXT", false, 0,
            null, 1))
        _columnsMenu.put("fast_url", TableInfo.Column("fast_url", "TEXT", false, 0, null, 1))
        _columnsMenu.put("division", TableInfo.Column("division", "TEXT", false, 0, null, 1))
        _columnsMenu.put("add_section_landing_id", TableInfo.Column("add_section_landing_id", "TEXT",
            false, 0, null, 1))
        val _foreignKeysMenu: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMenu: MutableSet<TableInfo.Index> = mutableSetOf()
        // Only id is indexed for menu. entity_id already has the lookup path that comes with the
        // primary key.
        _indicesMenu.add(TableInfo.Index("index_menu_id", false, listOf("id"), listOf("ASC")))
        val _infoMenu: TableInfo = TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu)
        val _existingMenu: TableInfo = read(connection, "menu")
        if (!_infoMenu.equals(_existingMenu)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |menu(com.zennoren.content.db.entity.MenuEntity).
              | Expected:
              |""".trimMargin() + _infoMenu + """
              |
              | Found:
              |""".trimMargin() + _existingMenu)
        }
        val _columnsComponentRelatedArticle: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComponentRelatedArticle.put("component_id", TableInfo.Column("component_id", "TEXT",
            true, 1, null, 1))
        _columnsComponentRelatedArticle.put("related_article_id",
            TableInfo.Column("related_article_id", "TEXT", true, 2, null, 1))
        _columnsComponentRelatedArticle.put("_order", TableInfo.Column("_order", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysComponentRelatedArticle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComponentRelatedArticle: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesComponentRelatedArticle.add(TableInfo.Index("index_component_related_article_component_id",
            false, listOf("component_id"), listOf("ASC")))
        _indicesComponentRelatedArticle.add(TableInfo.Index("index_component_related_article_related_article_id",
            false, listOf("related_article_id"), listOf("ASC")))
        val _infoComponentRelatedArticle: TableInfo = TableInfo("component_related_article",
            _columnsComponentRelatedArticle, _foreignKeysComponentRelatedArticle,
            _indicesComponentRelatedArticle)
        val _existingComponentRelatedArticle: TableInfo = read(connection, "component_related_article")
        if (!_infoComponentRelatedArticle.equals(_existingComponentRelatedArticle)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |component_related_article(com.zennoren.content.db.entity.ComponentRelatedArticleJunction).
              | Expected:
              |""".trimMargin() + _infoComponentRelatedArticle + """
              |
              | Found:
              |""".trimMargin() + _existingComponentRelatedArticle)
        }
        val _columnsLiveEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLiveEvent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLiveEvent.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsLiveEvent.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, 1))
        _columnsLiveEvent.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsLiveEvent.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsLiveEvent.put("key_point", TableInfo.Column("key_point", "INTEGER", false, 0, null,
            1))
        _columnsLiveEvent.put("source", TableInfo.Column("source", "TEXT", true, 0, null, 1))
        _columnsLiveEvent.put("_order", TableInfo.Column("_order", "INTEGER", true, 0, null, 1))
        val _foreignKeysLiveEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLiveEvent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLiveEvent.add(TableInfo.Index("index_live_event_id", false, listOf("id"),
            listOf("ASC")))
        val _infoLiveEvent: TableInfo = TableInfo("live_event", _columnsLiveEvent,
            _foreignKeysLiveEvent, _indicesLiveEvent)
        val _existingLiveEvent: TableInfo = read(connection, "live_event")
        if (!_infoLiveEvent.equals(_existingLiveEvent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |live_event(com.zennoren.content.db.entity.LiveEventEntity).
              | Expected:
              |""".trimMargin() + _infoLiveEvent + """
              |
              | Found:
              |""".trimMargin() + _existingLiveEvent)
        }
        val _columnsStoryCiaWidget: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoryCiaWidget.put("story_id", TableInfo.Column("story_id", "TEXT", true, 1, null, 1))
        _columnsStoryCiaWidget.put("mobile_widget_id", TableInfo.Column("mobile_widget_id", "TEXT",
            true, 2, null, 1))
        // The map key is the bare word order. Backquotes belong only in SQL text, so the
        // description uses the unquoted name that read reports for the column.
        _columnsStoryCiaWidget.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        val _foreignKeysStoryCiaWidget: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryCiaWidget: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStoryCiaWidget.add(TableInfo.Index("index_story_cia_widget_story_id", false,
            listOf("story_id"), listOf("ASC")))
        _indicesStoryCiaWidget.add(TableInfo.Index("index_story_cia_widget_mobile_widget_id", false,
            listOf("mobile_widget_id"), listOf("ASC")))
        val _infoStoryCiaWidget: TableInfo = TableInfo("story_cia_widget", _columnsStoryCiaWidget,
            _foreignKeysStoryCiaWidget, _indicesStoryCiaWidget)
        val _existingStoryCiaWidget: TableInfo = read(connection, "story_cia_widget")
        if (!_infoStoryCiaWidget.equals(_existingStoryCiaWidget)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |story_cia_widget(com.zennoren.content.db.entity.StoryCiaWidgetJunction).
              | Expected:
              |""".trimMargin() + _infoStoryCiaWidget + """
              |
              | Found:
              |""".trimMargin() + _existingStoryCiaWidget)
        }
        val _columnsCiaWidget: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCiaWidget.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCiaWidget.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        val _foreignKeysCiaWidget: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCiaWidget: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCiaWidget.add(TableInfo.Index("index_cia_widget_id", false, listOf("id"),
            listOf("ASC")))
        val _infoCiaWidget: TableInfo = TableInfo("cia_widget", _columnsCiaWidget,
            _foreignKeysCiaWidget, _indicesCiaWidget)
        val _existingCiaWidget: TableInfo = read(connection, "cia_widget")
        if (!_infoCiaWidget.equals(_existingCiaWidget)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cia_widget(com.zennoren.content.db.entity.CiaWidgetEntity).
              | Expected:
              |""".trimMargin() + _infoCiaWidget + """
              |
              | Found:
              |""".trimMargin() + _existingCiaWidget)
        }
        val _columnsWidgetRelatedArticle: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWidgetRelatedArticle.put("mobile_widget_id", TableInfo.Column("mobile_widget_id",
            "TEXT", true, 1, null, 1))
        _columnsWidgetRelatedArticle.put("id", TableInfo.Column("id", "TEXT", true, 2, null, 1))
        _columnsWidgetRelatedArticle.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            1))
        val _foreignKeysWidgetRelatedArticle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWidgetRelatedArticle: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesWidgetRelatedArticle.add(TableInfo.Index("index_widget_related_article_mobile_widget_id",
            false, listOf("mobile_widget_id"), listOf("ASC")))
        _indicesWidgetRelatedArticle.add(TableInfo.Index("index_widget_related_article_id", false,
            listOf("id"), listOf("ASC")))
        val _infoWidgetRelatedArticle: TableInfo = TableInfo("widget_related_article",
            _columnsWidgetRelatedArticle, _foreignKeysWidgetRelatedArticle,
            _indicesWidgetRelatedArticle)
        val _existingWidgetRelatedArticle: TableInfo = read(connection, "widget_related_article")
        if (!_infoWidgetRelatedArticle.equals(_existingWidgetRelatedArticle)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |widget_related_article(com.zennoren.content.db.entity.CiaWidgetRelatedArticleJunction).
              | Expected:
              |""".trimMargin() + _infoWidgetRelatedArticle + """
              |
              | Found:
              |""".trimMargin() + _existingWidgetRelatedArticle)
        }
        // Column maps compare by name, so url can be added sixth and still be key position 1.
        // melsadex has no id column, and url alone is its key.
        val _columnsMelsadex: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMelsadex.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsMelsadex.put("source_name", TableInfo.Column("source_name", "TEXT", true, 0, null, 1))
        _columnsMelsadex.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null, 1))
        _columnsMelsadex.put("image_5x4_url", TableInfo.Column("image_5x4_url", "TEXT", true, 0, null, 1))
        _columnsMelsadex.put("author", TableInfo.Column("author", "TEXT", true, 0, null, 1))
        _columnsMelsadex.put("url", TableInfo.Column("url", "TEXT", true, 1, null, 1))
        _columnsMelsadex.put("is_paid", TableInfo.Column("is_paid", "INTEGER", true, 0, null, 1))
        _columnsMelsadex.put("is_video", TableInfo.Column("is_video", "INTEGER", true, 0, null, 1))
        val _foreignKeysMelsadex: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The empty set matches the absence of any CREATE INDEX for melsadex. Adding an index in one
        // place only fails validation.
        val _indicesMelsadex: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMelsadex: TableInfo = TableInfo("melsadex", _columnsMelsadex, _foreignKeysMelsadex, _indicesMelsadex)
        val _existingMelsadex: TableInfo = read(connection, "melsadex")
        if (!_infoMelsadex.equals(_existingMelsadex)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |melsadex(com.zennoren.content.db.entity.MelsadexEntity).
              | Expected:
              |""".trimMargin() + _infoMelsadex + """
              |
              | Found:
              |""".trimMargin() + _existingMelsadex)
        }
        val _columnsStoryMelsadex: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoryMelsadex.put("story_id", TableInfo.Column("story_id", "TEXT", true, 1, null, 1))
        _columnsStoryMelsadex.put("melsadex_url", TableInfo.Column("melsadex_url", "TEXT", true, 2, null, 1))
        val _foreignKeysStoryMelsadex: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryMelsadex: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStoryMelsadex.add(TableInfo.Index("index_story_melsadex_story_id", false, listOf("story_id"),
            listOf("ASC")))
        _indicesStoryMelsadex.add(TableInfo.Index("index_story_melsadex_melsadex_url", false, listOf("melsadex_url"),
            listOf("ASC")))
        val _infoStoryMelsadex: TableInfo = TableInfo("story_melsadex", _columnsStoryMelsadex,
            _foreignKeysStoryMelsadex, _indicesStoryMelsadex)
        val _existingStoryMelsadex: TableInfo = read(connection, "story_melsadex")
        if (!_infoStoryMelsadex.equals(_existingStoryMelsadex)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |story_melsadex(com.zennoren.content.db.entity.StoryMelsadexJunction).
              | Expected:
              |""".trimMargin() + _infoStoryMelsadex + """
              |
              | Found:
              |""".trimMargin() + _existingStoryMelsadex)
        }
        val _columnsTopicOrder: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTopicOrder.put("topic_id", TableInfo.Column("topic_id", "TEXT", true, 1, null, 1))
        _columnsTopicOrder.put("_order", TableInfo.Column("_order", "INTEGER", true, 0, null, 1))
        val _foreignKeysTopicOrder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTopicOrder: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTopicOrder.add(TableInfo.Index("index_topic_order_topic_id", false, listOf("topic_id"),
            listOf("ASC")))
        // The expected index name has a double underscore because the table name is joined with
        // the column name, which itself starts with an underscore.
        _indicesTopicOrder.add(TableInfo.Index("index_topic_order__order", false, listOf("_order"),
            listOf("ASC")))
        val _infoTopicOrder: TableInfo = TableInfo("topic_order", _columnsTopicOrder,
            _foreignKeysTopicOrder, _indicesTopicOrder)
        val _existingTopicOrder: TableInfo = read(connection, "topic_order")
        if (!_infoTopicOrder.equals(_existingTopicOrder)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |topic_order(com.zennoren.content.db.entity.TopicOrderEntity).
              | Expected:
              |""".trimMargin() + _infoTopicOrder + """
              |
              | Found:
              |""".trimMargin() + _existingTopicOrder)
        }
        val _columnsProgram: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProgram.put("guid", TableInfo.Column("guid", "TEXT", true, 1, null, 1))
        _columnsProgram.put("schedule_date", TableInfo.Column("schedule_date", "TEXT", false, 0, null,
            1))
        // startTime is camelCase here exactly as in the program DDL, as are masterRefKey and
        // programFile further down.
        _columnsProgram.put("startTime", TableInfo.Column("startTime", "TEXT", false, 0, null, 1))
        _columnsProgram.put("duration", TableInfo.Column("duration", "TEXT", false, 0, null, 1))
        _columnsProgram.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsProgram.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsProgram.put("episode", TableInfo.Column("episode", "TEXT", false, 0, null, 1))
        _columnsProgram.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsProgram.put("artistes", TableInfo.Column("artistes", "TEXT", false, 0, null, 1))
        _columnsProgram.put("masterRefKey", TableInfo.Column("masterRefKey", "TEXT", false, 0, null,
            1))
        _columnsProgram.put("programFile", TableInfo.Column("programFile", "TEXT", false, 0, null, 1))
        val _foreignKeysProgram: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProgram: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesProgram.add(TableInfo.Index("index_program_guid", false, listOf("guid"), listOf("ASC")))
        val _infoProgram: TableInfo = TableInfo("program", _columnsProgram, _foreignKeysProgram,
            _indicesProgram)
        val _existingProgram: TableInfo = read(connection, "program")
        if (!_infoProgram.equals(_existingProgram)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |program(com.zennoren.content.db.entity.ProgramEntity).
              | Expected:
              |""".trimMargin() + _infoProgram + """
              |
              | Found:
              |""".trimMargin() + _existingProgram)
        }
        val _columnsComponentProgram: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComponentProgram.put("component_id", TableInfo.Column("component_id", "TEXT", true, 1,
            null, 1))
        _columnsComponentProgram.put("program_id", TableInfo.Column("program_id", "TEXT", true, 2,
            null, 1))
        // _order is NOT NULL and outside the key, so the same (component_id, program_id) pair
        // cannot hold two positions.
        _columnsComponentProgram.put("_order", TableInfo.Column("_order", "INTEGER", true, 0, null, 1))
        val _foreignKeysComponentProgram: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComponentProgram: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesComponentProgram.add(TableInfo.Index("index_component_program_component_id", false,
            listOf("component_id"), listOf("ASC")))
        _indicesComponentProgram.add(TableInfo.Index("index_component_program_program_id", false,
            listOf("program_id"), listOf("ASC")))
        val _infoComponentProgram: TableInfo = TableInfo("component_program", _columnsComponentProgram,
            _foreignKeysComponentProgram, _indicesComponentProgram)
        val _existingComponentProgram: TableInfo = read(connection, "component_program")
        if (!_infoComponentProgram.equals(_existingComponentProgram)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |component_program(com.zennoren.content.db.entity.ComponentProgramJunction).
              | Expected:
              |""".trimMargin() + _infoComponentProgram + """
              |
              | Found:
              |""".trimMargin() + _existingComponentProgram)
        }
        val _columnsRadioSchedule: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRadioSchedule.put("program_file", TableInfo.Column("program_file", "TEXT", true, 1,
            null, 1))
        _columnsRadioSchedule.put("channel", TableInfo.Column("channel", "TEXT", false, 0, null, 1))
        _columnsRadioSchedule.put("weekdays", TableInfo.Column("weekdays", "TEXT", false, 0, null, 1))
        _columnsRadioSchedule.put("saturday", TableInfo.Column("saturday", "TEXT", false, 0, null, 1))
        _columnsRadioSchedule.put("sunday", TableInfo.Column("sunday", "TEXT", false, 0, null, 1))
        val _foreignKeysRadioSchedule: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRadioSchedule: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRadioSchedule.add(TableInfo.Index("index_radio_schedule_program_file", false,
            listOf("program_file"), listOf("ASC")))
        val _infoRadioSchedule: TableInfo = TableInfo("radio_schedule", _columnsRadioSchedule,
            _foreignKeysRadioSchedule, _indicesRadioSchedule)
        val _existingRadioSchedule: TableInfo = read(connection, "radio_schedule")
        if (!_infoRadioSchedule.equals(_existingRadioSchedule)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |radio_schedule(com.zennoren.content.db.entity.RadioScheduleEntity).
              | Expected:
              |""".trimMargin() + _infoRadioSchedule + """
              |
              | Found:
              |""".trimMargin() + _existingRadioSchedule)
        }
        val _columnsSeason: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // season's three key columns carry positions 1, 2 and 3, in the same order as PRIMARY
        // KEY(`id`, `program_id`, `season_id`).
        _columnsSeason.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSeason.put("program_id", TableInfo.Column("program_id", "TEXT", true, 2, null, 1))
        _columnsSeason.put("season_id", TableInfo.Column("season_id", "TEXT", true, 3, null, 1))
        _columnsSeason.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsSeason.put("episode_count", TableInfo.Column("episode_count", "INTEGER", false, 0,
            null, 1))
        _columnsSeason.put("results", TableInfo.Column("results", "TEXT", true, 0, null, 1))
        _columnsSeason.put("pager", TableInfo.Column("pager", "TEXT", true, 0, null, 1))
        _columnsSeason.put("master_id", TableInfo.Column("master_id", "TEXT", true, 0, null, 1))
        val _foreignKeysSeason: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeason: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSeason.add(TableInfo.Index("index_season_id", false, listOf("id"), listOf("ASC")))
        val _infoSeason: TableInfo = TableInfo("season", _columnsSeason, _foreignKeysSeason,
            _indicesSeason)
        val _existingSeason: TableInfo = read(connection, "season")
        if (!_infoSeason.equals(_existingSeason)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |season(com.zennoren.content.db.entity.SeasonEntity).
              | Expected:
              |""".trimMargin() + _infoSeason + """
              |
              | Found:
              |""".trimMargin() + _existingSeason)
        }
        val _columnsComponentSeason: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComponentSeason.put("component_id", TableInfo.Column("component_id", "TEXT", true, 1,
            null, 1))
        // season_id is NOT NULL with key position 0, and master_id below is position 2. The
        // component_season key is (component_id, master_id), as in its CREATE TABLE.
        _columnsComponentSeason.put("season_id", TableInfo.Column("season_id", "TEXT", true, 0, null,
            1))
        _columnsComponentSeason.put("_order", TableInfo.Column("_order", "INTEGER", true, 0, null, 1))
        _columnsComponentSeason.put("master_id", TableInfo.Column("master_id", "TEXT", true, 2, null,
            1))
        val _foreignKeysComponentSeason: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComponentSeason: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesComponentSeason.add(TableInfo.Index("index_component_season_component_id", false,
            listOf("component_id"), listOf("ASC")))
        _indicesComponentSeason.add(TableInfo.Index("index_component_season_master_id", false,
            listOf("master_id"), listOf("ASC")))
        val _infoComponentSeason: TableInfo = TableInfo("component_season", _columnsComponentSeason,
            _foreignKeysComponentSeason, _indicesComponentSeason)
        val _existingComponentSeason: TableInfo = read(connection, "component_season")
        if (!_infoComponentSeason.equals(_existingComponentSeason)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |component_season(com.zennoren.content.db.entity.ComponentSeasonJunction).
              | Expected:
              |""".trimMargin() + _infoComponentSeason + """
              |
              | Found:
              |""".trimMargin() + _existingComponentSeason)
        }
        val _columnsDevelopingStory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDevelopingStory.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDevelopingStory.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsDevelopingStory.put("display", TableInfo.Column("display", "TEXT", false, 0, null, 1))
        _columnsDevelopingStory.put("rich_text", TableInfo.Column("rich_text", "TEXT", false, 0, null,
            1))
        _columnsDevelopingStory.put("developing_stories",
            TableInfo.Column("developing_stories", "TEXT", false, 0, null, 1))
        val _foreignKeysDevelopingStory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDevelopingStory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDevelopingStory.add(TableInfo.Index("index_developing_story_id", false, listOf("id"),
            listOf("ASC")))
        val _infoDevelopingStory: TableInfo = TableInfo("developing_story", _columnsDevelopingStory,
            _foreignKeysDevelopingStory, _indicesDevelopingStory)
        val _existingDevelopingStory: TableInfo = read(connection, "developing_story")
        if (!_infoDevelopingStory.equals(_existingDevelopingStory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |developing_story(com.zennoren.content.db.entity.DevelopingStoryEntity).
              | Expected:
              |""".trimMargin() + _infoDevelopingStory + """
              |
              | Found:
              |""".trimMargin() + _existingDevelopingStory)
        }
        val _columnsComponentDevelopingStory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComponentDevelopingStory.put("component_id", TableInfo.Column("component_id", "TEXT",
            true, 1, null, 1))
        _columnsComponentDevelopingStory.put("story_id", TableInfo.Column("story_id", "TEXT", true, 2,
            null, 1))
        val _foreignKeysComponentDevelopingStory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComponentDevelopingStory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesComponentDevelopingStory.add(TableInfo.Index("index_component_developing_story_component_id",
            false, listOf("component_id"), listOf("ASC")))
        _indicesComponentDevelopingStory.add(TableInfo.Index("index_component_developing_story_story_id",
            false, listOf("story_id"), listOf("ASC")))
        val _infoComponentDevelopingStory: TableInfo = TableInfo("component_developing_story",
            _columnsComponentDevelopingStory, _foreignKeysComponentDevelopingStory,
            _indicesComponentDevelopingStory)
        val _existingComponentDevelopingStory: TableInfo = read(connection,
            "component_developing_story")
        if (!_infoComponentDevelopingStory.equals(_existingComponentDevelopingStory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |component_developing_story(com.zennoren.content.db.entity.ComponentDevelopingStoryJunction).
              | Expected:
              |""".trimMargin() + _infoComponentDevelopingStory + """
              |
              | Found:
              |""".trimMargin() + _existingComponentDevelopingStory)
        }
        val _columnsShorts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShorts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsShorts.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
        _columnsShorts.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        val _foreignKeysShorts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShorts: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesShorts.add(TableInfo.Index("index_shorts_id", false, listOf("id"), listOf("ASC")))
        val _infoShorts: TableInfo = TableInfo("shorts", _columnsShorts, _foreignKeysShorts,
            _indicesShorts)
        val _existingShorts: TableInfo = read(connection, "shorts")
        if (!_infoShorts.equals(_existingShorts)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |shorts(com.zennoren.content.db.entity.ShortsEntity).
              | Expected:
              |""".trimMargin() + _infoShorts + """
              |
              | Found:
              |""".trimMargin() + _existingShorts)
        }
        val _columnsVisitedStories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVisitedStories.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        // timestamp is NOT NULL, so every visited_stories row carries one. It has no default, so
        // every insert must bind it.
        _columnsVisitedStories.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            1))
        val _foreignKeysVisitedStories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVisitedStories: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVisitedStories.add(TableInfo.Index("index_visited_stories_id", false, listOf("id"),
            listOf("ASC")))
        val _infoVisitedStories: TableInfo = TableInfo("visited_stories", _columnsVisitedStories,
            _foreignKeysVisitedStories, _indicesVisitedStories)
        val _existingVisitedStories: TableInfo = read(connection, "visited_stories")
        if (!_infoVisitedStories.equals(_existingVisitedStories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |visited_stories(com.zennoren.content.db.entity.VisitedStoriesEntity).
              | Expected:
              |""".trimMargin() + _infoVisitedStories + """
              |
              | Found:
              |""".trimMargin() + _existingVisitedStories)
        }
        val _columnsLandingStoryGallery: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // story_id is the whole key of LANDING_STORY_GALLERY at position 1. Through the foreign
        // key below, it is also the reference to story.id.
        _columnsLandingStoryGallery.put("story_id", TableInfo.Column("story_id", "TEXT", true, 1, null,
            1))
        _columnsLandingStoryGallery.put("gallery", TableInfo.Column("gallery", "TEXT", false, 0, null,
            1))
        val _foreignKeysLandingStoryGallery: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLandingStoryGallery.add(TableInfo.ForeignKey("story", "CASCADE", "NO ACTION",
            listOf("story_id"), listOf("id")))
        val _indicesLandingStoryGallery: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLandingStoryGallery.add(TableInfo.Index("index_LANDING_STORY_GALLERY_story_id", false,
            listOf("story_id"), listOf("ASC")))
        val _infoLandingStoryGallery: TableInfo = TableInfo("LANDING_STORY_GALLERY",
            _columnsLandingStoryGallery, _foreignKeysLandingStoryGallery,
            _indicesLandingStoryGallery)
        val _existingLandingStoryGallery: TableInfo = read(connection, "LANDING_STORY_GALLERY")
        if (!_infoLandingStoryGallery.equals(_existingLandingStoryGallery)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LANDING_STORY_GALLERY(com.zennoren.content.db.entity.LandingStoryGalleryEntity).
              | Expected:
              |""".trimMargin() + _infoLandingStoryGallery + """
              |
              | Found:
              |""".trimMargin() + _existingLandingStoryGallery)
        }
        val _columnsDiscoverWidget: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDiscoverWidget.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDiscoverWidget.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsDiscoverWidget.put("subhead", TableInfo.Column("subhead", "TEXT", false, 0, null, 1))
        _columnsDiscoverWidget.put("link_title", TableInfo.Column("link_title", "TEXT", false, 0, null,
            1))
        _columnsDiscoverWidget.put("link_url", TableInfo.Column("link_url", "TEXT", false, 0, null, 1))
        _columnsDiscoverWidget.put("media_image", TableInfo.Column("media_image", "TEXT", false, 0,
            null, 1))
        _columnsDiscoverWidget.put("media_alt", TableInfo.Column("media_alt", "TEXT", false, 0, null,
            1))
        _columnsDiscoverWidget.put("media_title", TableInfo.Column("media_title", "TEXT", false, 0,
            null, 1))
        _columnsDiscoverWidget.put("sponsor_link_title",
            TableInfo.Column("sponsor_link_title", "TEXT", false, 0, null, 1))
        _columnsDiscoverWidget.put("sponsor_link_url", TableInfo.Column("sponsor_link_url", "TEXT",
            false, 0, null, 1))
        _columnsDiscoverWidget.put("sponsor_logo_image", TableInfo.Column("sponsor_logo_image", "TEXT",
            false, 0, null, 1))
        _columnsDiscoverWidget.put("sponsor_logo_alt", TableInfo.Column("sponsor_logo_alt", "TEXT",
            false, 0, null, 1))
        _columnsDiscoverWidget.put("sponsor_logo_title",
            TableInfo.Column("sponsor_logo_title", "TEXT", false, 0, null, 1))
        val _foreignKeysDiscoverWidget: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDiscoverWidget: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDiscoverWidget.add(TableInfo.Index("index_discover_widget_id", false, listOf("id"),
            listOf("ASC")))
        val _infoDiscoverWidget: TableInfo = TableInfo("discover_widget", _columnsDiscoverWidget,
            _foreignKeysDiscoverWidget, _indicesDiscoverWidget)
        val _existingDiscoverWidget: TableInfo = read(connection, "discover_widget")
        if (!_infoDiscoverWidget.equals(_existingDiscoverWidget)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |discover_widget(com.zennoren.content.db.entity.DiscoverWidgetEntity).
              | Expected:
              |""".trimMargin() + _infoDiscoverWidget + """
              |
              | Found:
              |""".trimMargin() + _existingDiscoverWidget)
        }
        val _columnsComponentDiscoverWidget: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComponentDiscoverWidget.put("component_id", TableInfo.Column("component_id", "TEXT",
            true, 1, null, 1))
        _columnsComponentDiscoverWidget.put("discover_widget_id",
            TableInfo.Column("discover_widget_id", "TEXT", true, 2, null, 1))
        val _foreignKeysComponentDiscoverWidget: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComponentDiscoverWidget: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesComponentDiscoverWidget.add(TableInfo.Index("index_component_discover_widget_component_id",
            false, listOf("component_id"), listOf("ASC")))
        _indicesComponentDiscoverWidget.add(TableInfo.Index("index_component_discover_widget_discover_widget_id",
            false, listOf("discover_widget_id"), listOf("ASC")))
        val _infoComponentDiscoverWidget: TableInfo = TableInfo("component_discover_widget",
            _columnsComponentDiscoverWidget, _foreignKeysComponentDiscoverWidget,
            _indicesComponentDiscoverWidget)
        val _existingComponentDiscoverWidget: TableInfo = read(connection,
            "component_discover_widget")
        if (!_infoComponentDiscoverWidget.equals(_existingComponentDiscoverWidget)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |component_discover_widget(com.zennoren.content.db.entity.ComponentDiscoverWidgetJunction).
              | Expected:
              |""".trimMargin() + _infoComponentDiscoverWidget + """
              |
              | Found:
              |""".trimMargin() + _existingComponentDiscoverWidget)
        }
        // The variables named LanvoBex describe the table visual_story, whose entity class is
        // LanvoBexEntity. Only the table name string matters to read and to the comparison; the
        // variable names do not.
        val _columnsLanvoBex: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLanvoBex.put("frame_id", TableInfo.Column("frame_id", "TEXT", true, 1, null, 1))
        _columnsLanvoBex.put("story_id", TableInfo.Column("story_id", "TEXT", true, 0, null, 1))
        _columnsLanvoBex.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsLanvoBex.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsLanvoBex.put("media_label", TableInfo.Column("media_label", "TEXT", false, 0, null,
            1))
        _columnsLanvoBex.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            1))
        _columnsLanvoBex.put("date_posted", TableInfo.Column("date_posted", "TEXT", false, 0, null,
            1))
        _columnsLanvoBex.put("author_credit", TableInfo.Column("author_credit", "TEXT", false, 0,
            null, 1))
        _columnsLanvoBex.put("credit", TableInfo.Column("credit", "TEXT", false, 0, null, 1))
        _columnsLanvoBex.put("share_url", TableInfo.Column("share_url", "TEXT", false, 0, null, 1))
        _columnsLanvoBex.put("order_index", TableInfo.Column("order_index", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysLanvoBex: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLanvoBex.add(TableInfo.ForeignKey("story", "CASCADE", "NO ACTION",
            listOf("story_id"), listOf("id")))
        val _indicesLanvoBex: MutableSet<TableInfo.Index> = mutableSetOf()
        // visual_story expects two indices: one on story_id, which also serves the cascade when a
        // story is deleted, and one on frame_id.
        _indicesLanvoBex.add(TableInfo.Index("index_visual_story_story_id", false, listOf("story_id"),
            listOf("ASC")))
        _indicesLanvoBex.add(TableInfo.Index("index_visual_story_frame_id", false, listOf("frame_id"),
            listOf("ASC")))
        val _infoLanvoBex: TableInfo = TableInfo("visual_story", _columnsLanvoBex,
            _foreignKeysLanvoBex, _indicesLanvoBex)
        val _existingLanvoBex: TableInfo = read(connection, "visual_story")
        if (!_infoLanvoBex.equals(_existingLanvoBex)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |visual_story(com.zennoren.content.db.entity.LanvoBexEntity).
              | Expected:
              |""".trimMargin() + _infoLanvoBex + """
              |
              | Found:
              |""".trimMargin() + _existingLanvoBex)
        }
        // story_visual_story is described under the StoryLanvoBex names. Its two-column key gives
        // story_id position 1 and visual_story_frame_id position 2.
        val _columnsStoryLanvoBex: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoryLanvoBex.put("story_id", TableInfo.Column("story_id", "TEXT", true, 1, null, 1))
        _columnsStoryLanvoBex.put("visual_story_frame_id",
            TableInfo.Column("visual_story_frame_id", "TEXT", true, 2, null, 1))
        val _foreignKeysStoryLanvoBex: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryLanvoBex: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStoryLanvoBex.add(TableInfo.Index("index_story_visual_story_story_id", false,
            listOf("story_id"), listOf("ASC")))
        _indicesStoryLanvoBex.add(TableInfo.Index("index_story_visual_story_visual_story_frame_id",
            false, listOf("visual_story_frame_id"), listOf("ASC")))
        val _infoStoryLanvoBex: TableInfo = TableInfo("story_visual_story",
            _columnsStoryLanvoBex, _foreignKeysStoryLanvoBex, _indicesStoryLanvoBex)
        val _existingStoryLanvoBex: TableInfo = read(connection, "story_visual_story")
        if (!_infoStoryLanvoBex.equals(_existingStoryLanvoBex)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |story_visual_story(com.zennoren.content.db.entity.StoryLanvoBexJunction).
              | Expected:
              |""".trimMargin() + _infoStoryLanvoBex + """
              |
              | Found:
              |""".trimMargin() + _existingStoryLanvoBex)
        }
        // Reached only when all 37 tables matched. null means there is no failure message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Builds the tracker that records writes to the listed tables, so queries observing them can be
   * told to run again. Both maps are empty: no full-text-search shadow tables and no views. The
   * tracker therefore watches only the 37 content tables, not room_master_table.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "breaking_news", "last_close",
        "component", "story", "related_article", "category", "topic", "author", "social_account",
        "landing_component", "component_story", "story_author", "story_category", "story_topic",
        "menu", "component_related_article", "live_event", "story_cia_widget", "cia_widget",
        "widget_related_article", "melsadex", "story_melsadex", "topic_order", "program",
        "component_program", "radio_schedule", "season", "component_season", "developing_story",
        "component_developing_story", "shorts", "visited_stories", "LANDING_STORY_GALLERY",
        "discover_widget", "component_discover_widget", "visual_story", "story_visual_story")
  }

  /**
   * Deletes every row from the 37 content tables without dropping them; the tables, their indices
   * and room_master_table stay. The true argument tells Room that this schema declares foreign
   * keys. Child tables such as last_close and visual_story are listed as well, so they end up
   * empty whether or not their parents' cascades fired.
   */
  public override fun clearAllTables() {
    super.performClear(true, "breaking_news", "last_close", "component", "story", "related_article",
        "category", "topic", "author", "social_account", "landing_component", "component_story",
        "story_author", "story_category", "story_topic", "menu", "component_related_article",
        "live_event", "story_cia_widget", "cia_widget", "widget_related_article", "melsadex",
        "story_melsadex", "topic_order", "program", "component_program", "radio_schedule", "season",
        "component_season", "developing_story", "component_developing_story", "shorts",
        "visited_stories", "LANDING_STORY_GALLERY", "discover_widget", "component_discover_widget",
        "visual_story", "story_visual_story")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room uses this
   * map to match converter instances supplied to the builder against the DAOs that require them.
   * All fifteen DAOs appear, each paired with its own _Impl class.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(BreakingNewsDao::class, BreakingNewsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ComponentDao::class, ComponentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoryDao::class, StoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TopicDao::class, TopicDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AuthorDao::class, AuthorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MenuDao::class, MenuDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LiveEventDao::class, LiveEventDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CiaWidgetDao::class, CiaWidgetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RelatedArticleDao::class, RelatedArticleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RadioScheduleDao::class, RadioScheduleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SeasonDao::class, SeasonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShortsDao::class, ShortsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VisitedStoriesDao::class, VisitedStoriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DiscoverWidgetDao::class, DiscoverWidgetDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so no automatic migration needs a spec instance and none has to be supplied.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so Room has no automatic migration for any version step toward 249. The
   * incoming map is not read.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the value of its lazy holder. The first call creates the DAO, and later
   * calls return the same instance for the life of this database object.
   */
  public override fun breakingNewsDao(): BreakingNewsDao = _breakingNewsDao.value

  public override fun componentDao(): ComponentDao = _componentDao.value

  public override fun storyDao(): StoryDao = _storyDao.value

  public override fun topicDao(): TopicDao = _topicDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun authorDao(): AuthorDao = _authorDao.value

  public override fun menuDao(): MenuDao = _menuDao.value

  public override fun liveEventDao(): LiveEventDao = _liveEventDao.value

  public override fun ciaWidgetDao(): CiaWidgetDao = _ciaWidgetDao.value

  public override fun relatedArticleDao(): RelatedArticleDao = _relatedArticleDao.value

  public override fun radioScheduleDao(): RadioScheduleDao = _radioScheduleDao.value

  public override fun seasonDao(): SeasonDao = _seasonDao.value

  public override fun shortsDao(): ShortsDao = _shortsDao.value

  public override fun visitedStoriesDao(): VisitedStoriesDao = _visitedStoriesDao.value

  /**
   * Like the other accessors, this one never replaces its DAO once created. The fifteen accessors
   * correspond one to one with the lazy fields at the top of the class.
   */
  public override fun discoverWidgetDao(): DiscoverWidgetDao = _discoverWidgetDao.value
}
