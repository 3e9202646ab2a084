package com.zennoren.content.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ComponentDevelopingStoryJunction
import com.zennoren.content.db.entity.ComponentDiscoverWidgetJunction
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentProgramJunction
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import com.zennoren.content.db.entity.ComponentSeasonJunction
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.LandingComponentJunction
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import com.zennoren.content.db.entity.LiveEventEntity
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryLanvoBexJunction
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity
import com.zennoren.content.network.response.StoryResponse

import kotlin.reflect.KClass

import org.threeten.bp.Instant

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_NULLABLE")
class ComponentDao_Impl(
  private val db: RoomDatabase,
) : ComponentDao {

  private val insertAdapterOfComponentEntity: EntityInsertAdapter<ComponentEntity>

  private val insertAdapterOfLandingComponentJunction: EntityInsertAdapter<LandingComponentJunction>

  private val insertAdapterOfComponentRelatedArticleJunction:
      EntityInsertAdapter<ComponentRelatedArticleJunction>

  private val insertAdapterOfRelatedArticleEntity: EntityInsertAdapter<RelatedArticleEntity>

  private val insertAdapterOfComponentStoryJunction: EntityInsertAdapter<ComponentStoryJunction>

  private val insertAdapterOfStoryEntity: EntityInsertAdapter<StoryEntity>

  private val insertAdapterOfComponentDiscoverWidgetJunction:
      EntityInsertAdapter<ComponentDiscoverWidgetJunction>

  private val insertAdapterOfComponentProgramJunction: EntityInsertAdapter<ComponentProgramJunction>

  private val insertAdapterOfProgramEntity: EntityInsertAdapter<ProgramEntity>

  private val insertAdapterOfRadioScheduleEntity: EntityInsertAdapter<RadioScheduleEntity>

  private val insertAdapterOfComponentSeasonJunction: EntityInsertAdapter<ComponentSeasonJunction>

  private val insertAdapterOfSeasonEntity: EntityInsertAdapter<SeasonEntity>

  private val insertAdapterOfComponentDevelopingStoryJunction: EntityInsertAdapter<ComponentDevelopingStoryJunction>

  private val insertAdapterOfStoryLandingInfoEntityAsStoryEntity: EntityInsertAdapter<StoryLandingInfoEntity>

  private val insertAdapterOfDiscoverWidgetEntity: EntityInsertAdapter<DiscoverWidgetEntity>

  private val insertAdapterOfDevelopingStoryEntity: EntityInsertAdapter<DevelopingStoryEntity>

  private val insertAdapterOfLandingStoryGalleryEntity: EntityInsertAdapter<LandingStoryGalleryEntity>

  private val insertAdapterOfLanvoBexEntity: EntityInsertAdapter<LanvoBexEntity>

  private val insertAdapterOfStoryLanvoBexJunction: EntityInsertAdapter<StoryLanvoBexJunction>

  private val updateAdapterOfComponentEntity: EntityDeleteOrUpdateAdapter<ComponentEntity>

  private val updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity:
      EntityDeleteOrUpdateAdapter<StoryAdditionalDetailsEntity>

  private val updateAdapterOfLandingComponentJunction: EntityDeleteOrUpdateAdapter<LandingComponentJunction>

  private val updateAdapterOfStoryLandingInfoEntityAsStoryEntity: EntityDeleteOrUpdateAdapter<StoryLandingInfoEntity>

  private val updateAdapterOfDiscoverWidgetEntity: EntityDeleteOrUpdateAdapter<DiscoverWidgetEntity>

  private val updateAdapterOfDevelopingStoryEntity: EntityDeleteOrUpdateAdapter<DevelopingStoryEntity>

  private val updateAdapterOfLandingStoryGalleryEntity: EntityDeleteOrUpdateAdapter<LandingStoryGalleryEntity>

  init {
    this.insertAdapterOfComponentEntity = object : EntityInsertAdapter<ComponentEntity>() {
      // INSERT OR REPLACE makes a repeated id overwrite the existing row instead of failing. In
      // SQLite that deletes the old row and inserts a new one.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `component` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: ComponentEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.insertAdapterOfLandingComponentJunction = object :
        EntityInsertAdapter<LandingComponentJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `landing_component` (`landing_id`,`component_id`,`_order`) VALUES (?,?,?)"

      // The three values bind in the column order of the statement: landing, component, then
      // position. Here `order` is widened to a Long for SQLite's integer type.
      protected override fun bind(statement: SQLiteStatement, entity: LandingComponentJunction) {
        statement.bindText(1, entity.landingId)
        statement.bindText(2, entity.componentId)
        statement.bindLong(3, entity.order.toLong())
      }
    }
    this.insertAdapterOfComponentRelatedArticleJunction = object :
        EntityInsertAdapter<ComponentRelatedArticleJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `component_related_article` (`component_id`,`related_article_id`,`_order`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ComponentRelatedArticleJunction) {
        statement.bindText(1, entity.componentId)
        statement.bindText(2, entity.relatedArticleId)
        statement.bindLong(3, entity.order.toLong())
      }
    }
    this.insertAdapterOfRelatedArticleEntity = object : EntityInsertAdapter<RelatedArticleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `related_article` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: RelatedArticleEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.insertAdapterOfComponentStoryJunction = object :
        EntityInsertAdapter<ComponentStoryJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `component_story` (`component_id`,`story_id`,`_order`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ComponentStoryJunction) {
        statement.bindText(1, entity.componentId)
        statement.bindText(2, entity.storyId)
        statement.bindLong(3, entity.order.toLong())
      }
    }
    this.insertAdapterOfStoryEntity = object : EntityInsertAdapter<StoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `story` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.insertAdapterOfComponentDiscoverWidgetJunction = object :
        EntityInsertAdapter<ComponentDiscoverWidgetJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `component_discover_widget` (`component_id`,`discover_widget_id`,`_order`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ComponentDiscoverWidgetJunction) {
        statement.bindText(1, entity.componentId)
        statement.bindText(2, entity.discoverWidgetId)
        statement.bindLong(3, entity.order.toLong())
      }
    }
    this.insertAdapterOfComponentProgramJunction = object :
        EntityInsertAdapter<ComponentProgramJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `component_program` (`component_id`,`program_id`,`_order`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ComponentProgramJunction) {
        statement.bindText(1, entity.componentId)
        statement.bindText(2, entity.programId)
        statement.bindLong(3, entity.order.toLong())
      }
    }
    this.insertAdapterOfProgramEntity = object : EntityInsertAdapter<ProgramEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `program` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProgramEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.insertAdapterOfRadioScheduleEntity = object : EntityInsertAdapter<RadioScheduleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `radio_schedule` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: RadioScheduleEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.insertAdapterOfComponentSeasonJunction = object :
        EntityInsertAdapter<ComponentSeasonJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `component_season` (`component_id`,`season_id`,`_order`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ComponentSeasonJunction) {
        statement.bindText(1, entity.componentId)
        statement.bindText(2, entity.seasonId)
        statement.bindLong(3, entity.order.toLong())
      }
    }
    this.insertAdapterOfSeasonEntity = object : EntityInsertAdapter<SeasonEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `season` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: SeasonEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.insertAdapterOfComponentDevelopingStoryJunction = object :
        EntityInsertAdapter<ComponentDevelopingStoryJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `component_developing_story` (`component_id`,`story_id`,`_order`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ComponentDevelopingStoryJunction) {
        statement.bindText(1, entity.componentId)
        statement.bindText(2, entity.storyId)
        statement.bindLong(3, entity.order.toLong())
      }
    }
    // This adapter writes a partial entity into the `story` table. Only `id` is bound, so it
    // shares the row key with the `StoryEntity` adapter.
    this.insertAdapterOfStoryLandingInfoEntityAsStoryEntity = object :
        EntityInsertAdapter<StoryLandingInfoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `story` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryLandingInfoEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.insertAdapterOfDiscoverWidgetEntity = object : EntityInsertAdapter<DiscoverWidgetEntity>() {
      // The 13 placeholders map to the columns in the order listed. Every nullable field binds
      // NULL explicitly, because a text bind needs a non-null value.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `discover_widget` (`id`,`title`,`subhead`,`link_title`,`link_url`,`media_image`,`media_alt`,`media_title`,`sponsor_link_title`,`sponsor_link_url`,`sponsor_logo_image`,`sponsor_logo_alt`,`sponsor_logo_title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DiscoverWidgetEntity) {
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpSubhead: String? = entity.subhead
        if (_tmpSubhead == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSubhead)
        }
        val _tmpLinkTitle: String? = entity.linkTitle
        if (_tmpLinkTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLinkTitle)
        }
        val _tmpLinkUrl: String? = entity.linkUrl
        if (_tmpLinkUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLinkUrl)
        }
        val _tmpMediaImage: String? = entity.mediaImage
        if (_tmpMediaImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpMediaImage)
        }
        val _tmpMediaAlt: String? = entity.mediaAlt
        if (_tmpMediaAlt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMediaAlt)
        }
        val _tmpMediaTitle: String? = entity.mediaTitle
        if (_tmpMediaTitle == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMediaTitle)
        }
        val _tmpSponsorLinkTitle: String? = entity.sponsorLinkTitle
        if (_tmpSponsorLinkTitle == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSponsorLinkTitle)
        }
        val _tmpSponsorLinkUrl: String? = entity.sponsorLinkUrl
        if (_tmpSponsorLinkUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSponsorLinkUrl)
        }
        val _tmpSponsorLogoImage: String? = entity.sponsorLogoImage
        if (_tmpSponsorLogoImage == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSponsorLogoImage)
        }
        val _tmpSponsorLogoAlt: String? = entity.sponsorLogoAlt
        if (_tmpSponsorLogoAlt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSponsorLogoAlt)
        }
        val _tmpSponsorLogoTitle: String? = entity.sponsorLogoTitle
        if (_tmpSponsorLogoTitle == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSponsorLogoTitle)
        }
      }
    }
    this.insertAdapterOfDevelopingStoryEntity = object : EntityInsertAdapter<DevelopingStoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `developing_story` (`id`,`title`,`display`,`rich_text`,`developing_stories`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DevelopingStoryEntity) {
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpDisplay: String? = entity.display
        if (_tmpDisplay == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDisplay)
        }
        val _tmpRichText: String? = entity.richText
        if (_tmpRichText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRichText)
        }
        // The developing-stories list is stored as one text column through CnaTypeConverter. A
        // null result from the converter becomes SQL NULL.
        val _tmp: String? = CnaTypeConverter.developingStoryToString(entity.developingStories)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
      }
    }
    this.insertAdapterOfLandingStoryGalleryEntity = object :
        EntityInsertAdapter<LandingStoryGalleryEntity>() {
      // Table names in SQLite are not case-sensitive, so this upper-case name refers to the same
      // table that the fetch query reads.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LANDING_STORY_GALLERY` (`story_id`,`gallery`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LandingStoryGalleryEntity) {
        statement.bindText(1, entity.storyId)
        val _tmpGallery: String? = entity.gallery
        if (_tmpGallery == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpGallery)
        }
      }
    }
    this.insertAdapterOfLanvoBexEntity = object : EntityInsertAdapter<LanvoBexEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `visual_story` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: LanvoBexEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.insertAdapterOfStoryLanvoBexJunction = object :
        EntityInsertAdapter<StoryLanvoBexJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `story_visual_story` (`story_id`,`visual_story_id`,`_order`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryLanvoBexJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.lanvoBexId)
        statement.bindLong(3, entity.order.toLong())
      }
    }
    // UPDATE OR ABORT undoes only this statement on a constraint failure and raises an error. A
    // missing id matches no row and inserts nothing.
    this.updateAdapterOfComponentEntity = object : EntityDeleteOrUpdateAdapter<ComponentEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `component` SET `id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ComponentEntity) {
        statement.bindText(1, entity.id)
        // The same id fills both the SET value and the WHERE key, so the row is found by id and
        // the id itself never changes.
        statement.bindText(2, entity.id)
      }
    }
    this.updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity = object :
        EntityDeleteOrUpdateAdapter<StoryAdditionalDetailsEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `story` SET `id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: StoryAdditionalDetailsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.id)
      }
    }
    this.updateAdapterOfLandingComponentJunction = object :
        EntityDeleteOrUpdateAdapter<LandingComponentJunction>() {
      // This table has a composite key. Parameters 4 and 5 repeat `landing_id` and `component_id`
      // for the WHERE clause, so only `_order` can really differ.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `landing_component` SET `landing_id` = ?,`component_id` = ?,`_order` = ? WHERE `landing_id` = ? AND `component_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LandingComponentJunction) {
        statement.bindText(1, entity.landingId)
        statement.bindText(2, entity.componentId)
        statement.bindLong(3, entity.order.toLong())
        statement.bindText(4, entity.landingId)
        statement.bindText(5, entity.componentId)
      }
    }
    this.updateAdapterOfStoryLandingInfoEntityAsStoryEntity = object :
        EntityDeleteOrUpdateAdapter<StoryLandingInfoEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `story` SET `id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryLandingInfoEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.id)
      }
    }
    this.updateAdapterOfDiscoverWidgetEntity = object :
        EntityDeleteOrUpdateAdapter<DiscoverWidgetEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `discover_widget` SET `id` = ?,`title` = ?,`subhead` = ?,`link_title` = ?,`link_url` = ?,`media_image` = ?,`media_alt` = ?,`media_title` = ?,`sponsor_link_title` = ?,`sponsor_link_url` = ?,`sponsor_logo_image` = ?,`sponsor_logo_alt` = ?,`sponsor_logo_title` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DiscoverWidgetEntity) {
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpSubhead: String? = entity.subhead
        if (_tmpSubhead == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSubhead)
        }
        val _tmpLinkTitle: String? = entity.linkTitle
        if (_tmpLinkTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLinkTitle)
        }
        val _tmpLinkUrl: String? = entity.linkUrl
        if (_tmpLinkUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLinkUrl)
        }
        val _tmpMediaImage: String? = entity.mediaImage
        if (_tmpMediaImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpMediaImage)
        }
        val _tmpMediaAlt: String? = entity.mediaAlt
        if (_tmpMediaAlt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMediaAlt)
        }
        val _tmpMediaTitle: String? = entity.mediaTitle
        if (_tmpMediaTitle == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMediaTitle)
        }
        val _tmpSponsorLinkTitle: String? = entity.sponsorLinkTitle
        if (_tmpSponsorLinkTitle == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSponsorLinkTitle)
        }
        val _tmpSponsorLinkUrl: String? = entity.sponsorLinkUrl
        if (_tmpSponsorLinkUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSponsorLinkUrl)
        }
        val _tmpSponsorLogoImage: String? = entity.sponsorLogoImage
        if (_tmpSponsorLogoImage == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSponsorLogoImage)
        }
        val _tmpSponsorLogoAlt: String? = entity.sponsorLogoAlt
        if (_tmpSponsorLogoAlt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSponsorLogoAlt)
        }
        val _tmpSponsorLogoTitle: String? = entity.sponsorLogoTitle
        if (_tmpSponsorLogoTitle == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSponsorLogoTitle)
        }
        // Parameter 14 is the WHERE key and must be the same id bound at position 1. Otherwise the
        // update would rename a row's id.
        statement.bindText(14, entity.id)
      }
    }
    this.updateAdapterOfDevelopingStoryEntity = object :
        EntityDeleteOrUpdateAdapter<DevelopingStoryEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `developing_story` SET `id` = ?,`title` = ?,`display` = ?,`rich_text` = ?,`developing_stories` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DevelopingStoryEntity) {
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpDisplay: String? = entity.display
        if (_tmpDisplay == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDisplay)
        }
        val _tmpRichText: String? = entity.richText
        if (_tmpRichText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRichText)
        }
        val _tmp: String? = CnaTypeConverter.developingStoryToString(entity.developingStories)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        // The sixth parameter is the WHERE key and repeats the id bound first.
        statement.bindText(6, entity.id)
      }
    }
    this.updateAdapterOfLandingStoryGalleryEntity = object :
        EntityDeleteOrUpdateAdapter<LandingStoryGalleryEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `LANDING_STORY_GALLERY` SET `story_id` = ?,`gallery` = ? WHERE `story_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LandingStoryGalleryEntity) {
        statement.bindText(1, entity.storyId)
        val _tmpGallery: String? = entity.gallery
        if (_tmpGallery == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpGallery)
        }
        // Rows are matched on `story_id`, so the gallery is updated in place for that story.
        statement.bindText(3, entity.storyId)
      }
    }
  }

  /**
   * This fills a map keyed by `story_id` with the matching gallery row, or leaves null where none
   * exists. Callers create the keys before the call.
   */
  private fun fetchRelationshipLandingStoryGalleryEntity(
    connection: SQLiteConnection,
    _map: ArrayMap<String, LandingStoryGalleryEntity?>,
  ) {
    // With no keys, no query is built; an empty IN () list would not be valid SQL.
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Passing false tells the batching helper that values are single entities, not lists. Each
      // batch is a smaller map filled by the recursive call and copied back into this map.
      recursiveFetchMap(_map, false) {
        fetchRelationshipLandingStoryGalleryEntity(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      // The placeholder count equals the map size. Above the bind parameter limit the caller has
      // already split the keys, so this string never holds more placeholders than the limit.
      append("SELECT `story_id`,`gallery` FROM `LANDING_STORY_GALLERY` WHERE `story_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    // Bind indexes start at 1 while result columns start at 0. Iterating `keys` binds them in the
    // map's own order, which matches the placeholders one for one.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "story_id")
      // If the result has no `story_id` column, the map keeps its null placeholders. The return
      // still runs the finally block, so the statement is closed.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Keys with no matching row keep their existing value, normally null. Rows whose key is
        // not in the map are ignored.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: LandingStoryGalleryEntity
          val _tmpStoryId: String
          // Column 0 is `story_id`, the same value as the key just read, taken again to build the
          // entity.
          _tmpStoryId = _stmt.getText(0)
          val _tmpGallery: String?
          if (_stmt.isNull(1)) {
            _tmpGallery = null
          } else {
            _tmpGallery = _stmt.getText(1)
          }
          _item_1 = LandingStoryGalleryEntity(_tmpStoryId, _tmpGallery)
          // This is a one-to-one relation, so `put` overwrites the null placeholder; if several
          // rows share a `story_id`, the last row read wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // The statement is closed on every exit, including the early return and exceptions thrown
      // while reading rows.
      _stmt.close()
    }
  }

  /**
   * This fills the list under each component id with that component's program links, read straight
   * from the junction table.
   */
  private fun fetchRelationshipComponentProgramJunction(
    connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<ComponentProgramJunction>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Passing true tells the batching helper that each value is a list that this call appends
      // to. With a limit of 999 and 2500 keys, the keys go out in batches of at most 999, such as
      // 999, 999 and 502.
      recursiveFetchMap(_map, true) {
        fetchRelationshipComponentProgramJunction(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      append("SELECT `component_id`,`program_id`,`_order` FROM `component_program` WHERE `component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "component_id")
      // A missing key column leaves every list untouched. The finally block still closes the
      // statement.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        // A key with no junction rows keeps whatever list the caller put in, usually an empty one,
        // so no key is ever left without a list.
        val _collection: MutableList<ComponentProgramJunction>? = _map[_stmt.getText(_itemKeyIndex)]
        if (_collection != null) {
          val _item_1: ComponentProgramJunction
          val _tmpComponentId: String
          _tmpComponentId = _stmt.getText(0)
          val _tmpProgramId: String
          _tmpProgramId = _stmt.getText(1)
          val _tmpOrder: Int
          // The `_order` column is stored as a 64-bit integer but read as an Int, so values
          // outside the Int range are truncated by `toInt`.
          _tmpOrder = _stmt.getLong(2).toInt()
          _item_1 = ComponentProgramJunction(_tmpComponentId, _tmpProgramId, _tmpOrder)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun
      fetchRelationshipComponentRelatedArticleJunction(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>>) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchMap(_map, true) {
        fetchRelationshipComponentRelatedArticleJunction(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      append("SELECT `component_id`,`related_article_id`,`_order` FROM `component_related_article` WHERE `component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "component_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _collection: MutableList<ComponentRelatedArticleJunction>? =
            _map[_stmt.getText(_itemKeyIndex)]
        if (_collection != null) {
          val _item_1: ComponentRelatedArticleJunction
          val _tmpComponentId: String
          _tmpComponentId = _stmt.getText(0)
          val _tmpRelatedArticleId: String
          _tmpRelatedArticleId = _stmt.getText(1)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(2).toInt()
          _item_1 = ComponentRelatedArticleJunction(_tmpComponentId, _tmpRelatedArticleId, _tmpOrder)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This resolves component ids to developing-story rows through the junction table. A story
   * linked to several requested components appears in each of their lists.
   */
  private fun fetchRelationshipDevelopingStoryEntity(
    connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<DevelopingStoryEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchMap(_map, true) {
        fetchRelationshipDevelopingStoryEntity(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      append("SELECT `developing_story`.`id` AS `id`,`developing_story`.`title` AS `title`,`developing_story`.`display` AS `display`,`developing_story`.`rich_text` AS `rich_text`,`developing_story`.`developing_stories` AS `developing_stories`,_junction.`component_id` FROM `component_developing_story` AS _junction")
      // An INNER JOIN drops junction rows whose `story_id` has no `developing_story` row, so
      // dangling links are skipped silently rather than read as nulls.
      append(" INNER JOIN `developing_story` ON (_junction.`story_id` = `developing_story`.`id`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The junction's component_id is the last selected column.
      while (_stmt.step()) {
        // Column 5 is the junction's `component_id` and so the parent key. It is read by position
        // because the SELECT list is fixed here; adding or removing a selected column shifts this
        // index.
        val _collection: MutableList<DevelopingStoryEntity>? = _map[_stmt.getText(5)]
        if (_collection != null) {
          val _item_1: DevelopingStoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(1)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(1)
          }
          val _tmpDisplay: String?
          if (_stmt.isNull(2)) {
            _tmpDisplay = null
          } else {
            _tmpDisplay = _stmt.getText(2)
          }
          val _tmpRichText: String?
          if (_stmt.isNull(3)) {
            _tmpRichText = null
          } else {
            _tmpRichText = _stmt.getText(3)
          }
          val _tmpDevelopingStories: List<StoryResponse.DevelopingStories>
          val _tmp: String?
          if (_stmt.isNull(4)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(4)
          }
          // The raw column may be NULL; the converter is handed that null and must still return a
          // list, because the entity field is non-null.
          _tmpDevelopingStories = CnaTypeConverter.stringToDevelopingStory(_tmp)
          _item_1 = DevelopingStoryEntity(_tmpId, _tmpTitle, _tmpDisplay, _tmpRichText,
              _tmpDevelopingStories)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun fetchRelationshipDiscoverWidgetEntity(
    connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<DiscoverWidgetEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchMap(_map, true) {
        fetchRelationshipDiscoverWidgetEntity(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      append("SELECT `discover_widget`.`id` AS `id`,`discover_widget`.`title` AS `title`,`discover_widget`.`subhead` AS `subhead`,`discover_widget`.`link_title` AS `link_title`,`discover_widget`.`link_url` AS `link_url`,`discover_widget`.`media_image` AS `media_image`,`discover_widget`.`media_alt` AS `media_alt`,`discover_widget`.`media_title` AS `media_title`,`discover_widget`.`sponsor_link_title` AS `sponsor_link_title`,`discover_widget`.`sponsor_link_url` AS `sponsor_link_url`,`discover_widget`.`sponsor_logo_image` AS `sponsor_logo_image`,`discover_widget`.`sponsor_logo_alt` AS `sponsor_logo_alt`,`discover_widget`.`sponsor_logo_title` AS `sponsor_logo_title`,_junction.`component_id` FROM `component_discover_widget` AS _junction")
      // An INNER JOIN skips junction rows that point to a missing widget, so only widgets that
      // exist reach the lists.
      append(" INNER JOIN `discover_widget` ON (_junction.`discover_widget_id` = `discover_widget`.`id`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The junction's component_id is the last selected column.
      while (_stmt.step()) {
        // Column 13 is the junction's `component_id`, after the 13 widget columns numbered 0 to
        // 12. Changing the SELECT list moves this index.
        val _collection: MutableList<DiscoverWidgetEntity>? = _map[_stmt.getText(13)]
        if (_collection != null) {
          val _item_1: DiscoverWidgetEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(1)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(1)
          }
          val _tmpSubhead: String?
          if (_stmt.isNull(2)) {
            _tmpSubhead = null
          } else {
            _tmpSubhead = _stmt.getText(2)
          }
          val _tmpLinkTitle: String?
          if (_stmt.isNull(3)) {
            _tmpLinkTitle = null
          } else {
            _tmpLinkTitle = _stmt.getText(3)
          }
          val _tmpLinkUrl: String?
          if (_stmt.isNull(4)) {
            _tmpLinkUrl = null
          } else {
            _tmpLinkUrl = _stmt.getText(4)
          }
          val _tmpMediaImage: String?
          if (_stmt.isNull(5)) {
            _tmpMediaImage = null
          } else {
            _tmpMediaImage = _stmt.getText(5)
          }
          val _tmpMediaAlt: String?
          if (_stmt.isNull(6)) {
            _tmpMediaAlt = null
          } else {
            _tmpMediaAlt = _stmt.getText(6)
          }
          val _tmpMediaTitle: String?
          if (_stmt.isNull(7)) {
            _tmpMediaTitle = null
          } else {
            _tmpMediaTitle = _stmt.getText(7)
          }
          val _tmpSponsorLinkTitle: String?
          if (_stmt.isNull(8)) {
            _tmpSponsorLinkTitle = null
          } else {
            _tmpSponsorLinkTitle = _stmt.getText(8)
          }
          val _tmpSponsorLinkUrl: String?
          if (_stmt.isNull(9)) {
            _tmpSponsorLinkUrl = null
          } else {
            _tmpSponsorLinkUrl = _stmt.getText(9)
          }
          val _tmpSponsorLogoImage: String?
          if (_stmt.isNull(10)) {
            _tmpSponsorLogoImage = null
          } else {
            _tmpSponsorLogoImage = _stmt.getText(10)
          }
          val _tmpSponsorLogoAlt: String?
          if (_stmt.isNull(11)) {
            _tmpSponsorLogoAlt = null
          } else {
            _tmpSponsorLogoAlt = _stmt.getText(11)
          }
          val _tmpSponsorLogoTitle: String?
          if (_stmt.isNull(12)) {
            _tmpSponsorLogoTitle = null
          } else {
            _tmpSponsorLogoTitle = _stmt.getText(12)
          }
          _item_1 = DiscoverWidgetEntity(_tmpId, _tmpTitle, _tmpSubhead, _tmpLinkTitle, _tmpLinkUrl,
              _tmpMediaImage, _tmpMediaAlt, _tmpMediaTitle, _tmpSponsorLinkTitle,
              _tmpSponsorLinkUrl, _tmpSponsorLogoImage, _tmpSponsorLogoAlt, _tmpSponsorLogoTitle)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This fills, for each requested source key, the list of live events whose `source` matches.
   */
  private fun fetchRelationshipLiveEventEntity(
    connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<LiveEventEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchMap(_map, true) {
        fetchRelationshipLiveEventEntity(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      append("SELECT `id`,`title`,`created`,`url`,`content`,`key_point`,`source`,`_order` FROM `live_event` WHERE `source` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "source")
      // Live events are keyed by their `source` column, not an id, so each map key collects every
      // event whose source equals that key.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _collection: MutableList<LiveEventEntity>? = _map[_stmt.getText(_itemKeyIndex)]
        if (_collection != null) {
          val _item_1: LiveEventEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(1)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(1)
          }
          val _tmp: Long?
          if (_stmt.isNull(2)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(2)
          }
          val _tmpCreated: Instant
          val _tmp_1: Instant? = CnaTypeConverter.longToInstant(_tmp)
          if (_tmp_1 == null) {
            // A NULL or unconvertible `created` value throws here and ends the whole fetch, not
            // just this row; the finally block still closes the statement, but entries already
            // filled in the map stay filled.
            error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
          } else {
            _tmpCreated = _tmp_1
          }
          val _tmpUrl: String?
          if (_stmt.isNull(3)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(3)
          }
          val _tmpContent: String?
          if (_stmt.isNull(4)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(4)
          }
          val _tmpKeyPoint: Int?
          if (_stmt.isNull(5)) {
            _tmpKeyPoint = null
          } else {
            // `key_point` is nullable, so NULL stays null instead of becoming 0; stored values go
            // through `toInt` like `_order`.
            _tmpKeyPoint = _stmt.getLong(5).toInt()
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(6)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(7).toInt()
          _item_1 = LiveEventEntity(_tmpId, _tmpTitle, _tmpCreated, _tmpUrl, _tmpContent, _tmpKeyPoint,
              _tmpSource, _tmpOrder)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  companion object {
    /**
     * CnaTypeConverter is called directly as a static helper, so the database builder needs no
     * converter instances for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
