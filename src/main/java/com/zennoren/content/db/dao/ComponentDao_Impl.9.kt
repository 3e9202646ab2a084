package com.zennoren.content.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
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
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.LandingComponentJunction
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity

/**
 * Implements ComponentDao on a SQLiteConnection supplied by the caller. One private insert adapter
 * is kept per entity or junction type, and the read helpers map statement columns to entities by
 * column name.
 */
class ComponentDao_Impl : ComponentDao {

    private val __insertAdapterOfComponentEntity: EntityInsertAdapter<ComponentEntity>

    private val __insertAdapterOfLandingComponentJunction: EntityInsertAdapter<LandingComponentJunction>

    private val __insertAdapterOfComponentRelatedArticleJunction: EntityInsertAdapter<ComponentRelatedArticleJunction>

    private val __insertAdapterOfRelatedArticleEntity: EntityInsertAdapter<RelatedArticleEntity>

    private val __insertAdapterOfComponentStoryJunction: EntityInsertAdapter<ComponentStoryJunction>

    private val __insertAdapterOfComponentDiscoverWidgetJunction: EntityInsertAdapter<ComponentDiscoverWidgetJunction>

    private val __insertAdapterOfComponentProgramJunction: EntityInsertAdapter<ComponentProgramJunction>

    private val __insertAdapterOfProgramEntity: EntityInsertAdapter<ProgramEntity>

    private val __insertAdapterOfRadioScheduleEntity: EntityInsertAdapter<RadioScheduleEntity>

    private val __insertAdapterOfComponentSeasonJunction: EntityInsertAdapter<ComponentSeasonJunction>

    private val __insertAdapterOfSeasonEntity: EntityInsertAdapter<SeasonEntity>

    private val __insertAdapterOfComponentDevelopingStoryJunction: EntityInsertAdapter<ComponentDevelopingStoryJunction>

    /**
     * Takes StoryLandingInfoEntity values and is used by insertLandingStoriesWrite.
     */
    private val __insertAdapterOfStoryLandingInfoEntityAsStoryEntity: EntityInsertAdapter<StoryLandingInfoEntity>

    private val __insertAdapterOfDiscoverWidgetEntity: EntityInsertAdapter<DiscoverWidgetEntity>

    private val __insertAdapterOfDevelopingStoryEntity: EntityInsertAdapter<DevelopingStoryEntity>

    private val __insertAdapterOfLandingStoryGalleryEntity: EntityInsertAdapter<LandingStoryGalleryEntity>

    /**
     * Runs _sql with skeletonId bound to the first parameter and returns one
     * ComponentWithDetailsEntity per result row, in query order. Related stories, widgets,
     * articles, programs, seasons, developing stories and radio schedules are loaded in bulk
     * between two passes over the rows. This avoids one query per row.
     */
    private fun getTopStoriesPrimaryComponentQuery(
        _sql: String,
        skeletonId: String,
        _connection: SQLiteConnection,
    ): List<ComponentWithDetailsEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, skeletonId)
            // getColumnIndexOrThrow fails before any row is read if the query does not return a
            // column with this exact name. This means each name here must match the SQL passed in
            // as _sql.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPersonalisationId: Int = getColumnIndexOrThrow(_stmt, "personalisation_id")
            val _columnIndexOfOriginalId: Int = getColumnIndexOrThrow(_stmt, "original_id")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfLabelDisplay: Int = getColumnIndexOrThrow(_stmt, "label_display")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfNids: Int = getColumnIndexOrThrow(_stmt, "nids")
            val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
            val _columnIndexOfPopUpHtml: Int = getColumnIndexOrThrow(_stmt, "pop_up_html")
            val _columnIndexOfViewMoreTitle: Int = getColumnIndexOrThrow(_stmt, "view_more_title")
            val _columnIndexOfViewMoreUrl: Int = getColumnIndexOrThrow(_stmt, "view_more_url")
            val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_id")
            val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_type")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
            val _columnIndexOfImageUrlTablet: Int = getColumnIndexOrThrow(_stmt, "image_url_Tablet")
            val _columnIndexOfViewMode: Int = getColumnIndexOrThrow(_stmt, "view_mode")
            val _columnIndexOfProgram: Int = getColumnIndexOrThrow(_stmt, "program")
            val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "program_file")
            val _columnIndexOfEdition: Int = getColumnIndexOrThrow(_stmt, "edition")
            val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
            val _columnIndexOfSpotlight: Int = getColumnIndexOrThrow(_stmt, "spotlight")
            val _columnIndexOfAdsDiscover: Int = getColumnIndexOrThrow(_stmt, "ads_discover")
            val _columnIndexOfAds: Int = getColumnIndexOrThrow(_stmt, "ads")
            val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
            val _columnIndexOfProgramme: Int = getColumnIndexOrThrow(_stmt, "programme")
            val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "background_color")
            val _columnIndexOfBackgroundImage: Int = getColumnIndexOrThrow(_stmt, "background_image")
            val _columnIndexOfClasses: Int = getColumnIndexOrThrow(_stmt, "classes")
            val _columnIndexOfStorySeason: Int = getColumnIndexOrThrow(_stmt, "story_season")
            val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndexOrThrow(_stmt, "is_section_navigation_item")
            val _columnIndexOfSummitThemeColor: Int = getColumnIndexOrThrow(_stmt, "summit_theme_color")
            val _columnIndexOfLayoutSelectedAtCMS: Int = getColumnIndexOrThrow(_stmt, "layout_selected_at_cms")
            val _columnIndexOfComponentTypeString: Int = getColumnIndexOrThrow(_stmt, "component_type_string")
            val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topic_id")
            val _columnIndexOfShowReorderButton: Int = getColumnIndexOrThrow(_stmt, "show_reorder_button")
            val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
            val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
            val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
            val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
            // These maps are keyed by component id, apart from the radio schedule map, which is
            // keyed by program file. After the fetch calls each holds that component's related
            // rows, or an empty list if there are none.
            val _collectionstory: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap<String, MutableList<StoryWithLiveEventEntity>>()
            val _collectiondiscoverWidget: ArrayMap<String, MutableList<DiscoverWidgetEntity>> = ArrayMap<String, MutableList<DiscoverWidgetEntity>>()
            val _collectionrelatedArticle: ArrayMap<String, MutableList<RelatedArticleEntity>> = ArrayMap<String, MutableList<RelatedArticleEntity>>()
            val _collectionprogram: ArrayMap<String, MutableList<ProgramEntity>> = ArrayMap<String, MutableList<ProgramEntity>>()
            val _collectioncomponentProgram: ArrayMap<String, MutableList<ComponentProgramJunction>> = ArrayMap<String, MutableList<ComponentProgramJunction>>()
            val _collectioncomponentRelatedArticle: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>> = ArrayMap<String, MutableList<ComponentRelatedArticleJunction>>()
            val _collectionradioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap<String, RadioScheduleEntity?>()
            val _collectionseason: ArrayMap<String, MutableList<SeasonEntity>> = ArrayMap<String, MutableList<SeasonEntity>>()
            val _collectiondevelopingStory: ArrayMap<String, MutableList<DevelopingStoryEntity>> = ArrayMap<String, MutableList<DevelopingStoryEntity>>()
            // First pass: collect the relationship keys of every row, then fetch the related rows in bulk.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                // The containsKey guard makes rows that share an id share one list. Replacing the
                // list on each row would not change the result here, since every list is still
                // empty until the fetch calls fill it.
                if (!_collectionstory.containsKey(_tmpKey)) {
                    _collectionstory.put(_tmpKey, ArrayList<StoryWithLiveEventEntity>())
                }
                val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                if (!_collectiondiscoverWidget.containsKey(_tmpKey_1)) {
                    _collectiondiscoverWidget.put(_tmpKey_1, ArrayList<DiscoverWidgetEntity>())
                }
                val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionrelatedArticle.containsKey(_tmpKey_2)) {
                    _collectionrelatedArticle.put(_tmpKey_2, ArrayList<RelatedArticleEntity>())
                }
                val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionprogram.containsKey(_tmpKey_3)) {
                    _collectionprogram.put(_tmpKey_3, ArrayList<ProgramEntity>())
                }
                val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
                if (!_collectioncomponentProgram.containsKey(_tmpKey_4)) {
                    _collectioncomponentProgram.put(_tmpKey_4, ArrayList<ComponentProgramJunction>())
                }
                val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
                if (!_collectioncomponentRelatedArticle.containsKey(_tmpKey_5)) {
                    _collectioncomponentRelatedArticle.put(_tmpKey_5, ArrayList<ComponentRelatedArticleJunction>())
                }
                // The radio schedule is keyed by the program file, not by the component id.
                val _tmpKey_6: String? = if (_stmt.isNull(_columnIndexOfProgramFile)) null else _stmt.getText(_columnIndexOfProgramFile)
                if (_tmpKey_6 != null) {
                    // Puts a null placeholder so the fetch call knows which program files to load.
                    // A duplicate program_file just writes null over null. Rows whose program_file
                    // is NULL add no key and always end up with a null schedule.
                    _collectionradioSchedule.put(_tmpKey_6, null)
                }
                val _tmpKey_7: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionseason.containsKey(_tmpKey_7)) {
                    _collectionseason.put(_tmpKey_7, ArrayList<SeasonEntity>())
                }
                val _tmpKey_8: String = _stmt.getText(_columnIndexOfId)
                if (!_collectiondevelopingStory.containsKey(_tmpKey_8)) {
                    _collectiondevelopingStory.put(_tmpKey_8, ArrayList<DevelopingStoryEntity>())
                }
            }
            // Rewinds the cursor so the second loop walks the same rows again. The bound
            // skeletonId stays bound across reset(), so it is not bound a second time. Every map
            // is filled before any lookup below, which is why the lookups can expect their keys to
            // be present.
            _stmt.reset()
            // Each fetch call fills the lists or values already in its map in place, using only
            // the keys gathered in the first pass. All of them run before the second pass starts
            // reading results.
            __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(_connection,
                _collectionstory)
            __fetchRelationshipdiscoverWidgetAscomZennorenContentDbEntityDiscoverWidgetEntity(_connection,
                _collectiondiscoverWidget)
            __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(_connection,
                _collectionrelatedArticle)
            __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection,
                _collectionprogram)
            __fetchRelationshipcomponentProgramAscomZennorenContentDbEntityComponentProgramJunction(_connection,
                _collectioncomponentProgram)
            __fetchRelationshipcomponentRelatedArticleAscomZennorenContentDbEntityComponentRelatedArticleJunction(_connection,
                _collectioncomponentRelatedArticle)
            __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection,
                _collectionradioSchedule)
            __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(_connection,
                _collectionseason)
            __fetchRelationshipdevelopingStoryAscomZennorenContentDbEntityDevelopingStoryEntity(_connection,
                _collectiondevelopingStory)
            val _result: MutableList<ComponentWithDetailsEntity> = mutableListOf()
            while (_stmt.step()) {
                val _tmpField: ComponentEntity
                val _tmpId: String = _stmt.getText(_columnIndexOfId)
                val _tmpPersonalisationId: String = _stmt.getText(_columnIndexOfPersonalisationId)
                val _tmpOriginalId: String = _stmt.getText(_columnIndexOfOriginalId)
                val _tmpLabel: String? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel)
                // Booleans are stored as integers, and any non-zero value reads as true. For
                // example, 1 and 2 both give true, and only 0 gives false.
                val _tmpLabelDisplay: Boolean = (_stmt.getLong(_columnIndexOfLabelDisplay).toInt() != 0)
                // toInt() keeps only the low 32 bits of the stored Long. A value above
                // Int.MAX_VALUE, such as 2147483648, wraps to -2147483648.
                val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
                // nids is non-null in ComponentEntity. If the converter returns null for this
                // column, including when the column itself is NULL, the row fails with
                // IllegalStateException instead of producing a component.
                val _tmpNids: List<String> = CnaTypeConverter.stringToStringList(if (_stmt.isNull(_columnIndexOfNids)) null else _stmt.getText(_columnIndexOfNids))
                    ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                val _tmpHtml: String? = if (_stmt.isNull(_columnIndexOfHtml)) null else _stmt.getText(_columnIndexOfHtml)
                val _tmpPopUpHtml: String? = if (_stmt.isNull(_columnIndexOfPopUpHtml)) null else _stmt.getText(_columnIndexOfPopUpHtml)
                val _tmpViewMoreTitle: String? = if (_stmt.isNull(_columnIndexOfViewMoreTitle)) null else _stmt.getText(_columnIndexOfViewMoreTitle)
                val _tmpViewMoreUrl: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrl)) null else _stmt.getText(_columnIndexOfViewMoreUrl)
                val _tmpViewMoreUrlFieldId: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) null else _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
                val _tmpViewMoreUrlFieldType: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) null else _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
                val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                val _tmpImageUrlTablet: String? = if (_stmt.isNull(_columnIndexOfImageUrlTablet)) null else _stmt.getText(_columnIndexOfImageUrlTablet)
                val _tmpViewMode: String = _stmt.getText(_columnIndexOfViewMode)
                val _tmpProgram: String? = if (_stmt.isNull(_columnIndexOfProgram)) null else _stmt.getText(_columnIndexOfProgram)
                val _tmpProgramFile: String? = if (_stmt.isNull(_columnIndexOfProgramFile)) null else _stmt.getText(_columnIndexOfProgramFile)
                val _tmpEdition: String? = if (_stmt.isNull(_columnIndexOfEdition)) null else _stmt.getText(_columnIndexOfEdition)
                val _tmpLandingPageType: Int? = if (_stmt.isNull(_columnIndexOfLandingPageType)) null else _stmt.getLong(_columnIndexOfLandingPageType).toInt()
                val _tmpSpotlight: String? = if (_stmt.isNull(_columnIndexOfSpotlight)) null else _stmt.getText(_columnIndexOfSpotlight)
                val _tmpAdsDiscover: String? = if (_stmt.isNull(_columnIndexOfAdsDiscover)) null else _stmt.getText(_columnIndexOfAdsDiscover)
                val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(if (_stmt.isNull(_columnIndexOfAds)) null else _stmt.getText(_columnIndexOfAds))
                val _tmpProgramId: String? = if (_stmt.isNull(_columnIndexOfProgramId)) null else _stmt.getText(_columnIndexOfProgramId)
                val _tmpProgramme: ComponentEntity.ProgrammeEntity? = CnaTypeConverter.stringToComponentProgramme(if (_stmt.isNull(_columnIndexOfProgramme)) null else _stmt.getText(_columnIndexOfProgramme))
                val _tmpBackgroundColor: String? = if (_stmt.isNull(_columnIndexOfBackgroundColor)) null else _stmt.getText(_columnIndexOfBackgroundColor)
                val _tmpBackgroundImage: String? = if (_stmt.isNull(_columnIndexOfBackgroundImage)) null else _stmt.getText(_columnIndexOfBackgroundImage)
                val _tmpClasses: String? = if (_stmt.isNull(_columnIndexOfClasses)) null else _stmt.getText(_columnIndexOfClasses)
                val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(if (_stmt.isNull(_columnIndexOfStorySeason)) null else _stmt.getText(_columnIndexOfStorySeason))
                val _tmpIsSectionNavigationItem: Boolean = (_stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt() != 0)
                val _tmpSummitThemeColor: String? = if (_stmt.isNull(_columnIndexOfSummitThemeColor)) null else _stmt.getText(_columnIndexOfSummitThemeColor)
                val _tmpLayoutSelectedAtCMS: String? = if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCMS)) null else _stmt.getText(_columnIndexOfLayoutSelectedAtCMS)
                val _tmpComponentTypeString: String? = if (_stmt.isNull(_columnIndexOfComponentTypeString)) null else _stmt.getText(_columnIndexOfComponentTypeString)
                val _tmpTopicId: String? = if (_stmt.isNull(_columnIndexOfTopicId)) null else _stmt.getText(_columnIndexOfTopicId)
                val _tmpShowReorderButton: Boolean = (_stmt.getLong(_columnIndexOfShowReorderButton).toInt() != 0)
                // Arguments are positional and must follow the ComponentEntity constructor order
                // exactly. Swapping two adjacent String? values would still compile but put data
                // in the wrong fields.
                _tmpField =
                    ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCMS,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
                // getValue throws NoSuchElementException for a missing key. Every id read here was
                // added as a key in the first pass over the same rows, so each lookup finds at
                // least an empty list.
                val _tmpStories: List<StoryWithLiveEventEntity> = _collectionstory.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpDiscoverWidgets: List<DiscoverWidgetEntity> = _collectiondiscoverWidget.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpRelatedArticles: List<RelatedArticleEntity> = _collectionrelatedArticle.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpPrograms: List<ProgramEntity> = _collectionprogram.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpComponentPrograms: List<ComponentProgramJunction> = _collectioncomponentProgram.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpComponentRelatedArticles: List<ComponentRelatedArticleJunction> = _collectioncomponentRelatedArticle.getValue(_stmt.getText(_columnIndexOfId))
                // Reads program_file a second time to look up the schedule. The value is the same
                // as _tmpProgramFile on this row, and a NULL column skips the lookup entirely.
                val _tmpProgramFile_1: String? = if (_stmt.isNull(_columnIndexOfProgramFile)) null else _stmt.getText(_columnIndexOfProgramFile)
                val _tmpSchedule: RadioScheduleEntity?
                if (_tmpProgramFile_1 != null) {
                    // get() returns null when the fetch found no schedule for this program file.
                    // That leaves the placeholder null in place, so a missing schedule yields null
                    // and does not throw.
                    _tmpSchedule = _collectionradioSchedule.get(_tmpProgramFile_1)
                } else {
                    _tmpSchedule = null
                }
                val _tmpSeasonInfo: List<SeasonEntity> = _collectionseason.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpDevelopingStories: List<DevelopingStoryEntity> = _collectiondevelopingStory.getValue(_stmt.getText(_columnIndexOfId))
                // field_count, field_offset, exclude_dedupe and background are read after the
                // entity is built. They go to the ComponentWithDetailsEntity wrapper, not into
                // ComponentEntity.
                val _tmpFieldCount: Int? = if (_stmt.isNull(_columnIndexOfFieldCount)) null else _stmt.getLong(_columnIndexOfFieldCount).toInt()
                val _tmpFieldOffset: Int? = if (_stmt.isNull(_columnIndexOfFieldOffset)) null else _stmt.getLong(_columnIndexOfFieldOffset).toInt()
                val _tmpExcludeDedupe: Boolean = (_stmt.getLong(_columnIndexOfExcludeDedupe).toInt() != 0)
                val _tmpBackground: String? = if (_stmt.isNull(_columnIndexOfBackground)) null else _stmt.getText(_columnIndexOfBackground)
                _result.add(
                    ComponentWithDetailsEntity(_tmpField,_tmpStories,_tmpDiscoverWidgets,_tmpRelatedArticles,_tmpPrograms,_tmpComponentPrograms,_tmpComponentRelatedArticles,_tmpSchedule,_tmpSeasonInfo,_tmpDevelopingStories,_tmpFieldCount,_tmpFieldOffset,_tmpExcludeDedupe,_tmpBackground))
            }
            return _result
        } finally {
            // Closes the statement on every path, including when column lookup, a fetch call or a
            // converter throws partway through.
            _stmt.close()
        }
    }

    /**
     * Returns every frame row that _sql yields for storyId, in the order the query returns them.
     * Sorting, for example by order_index, is left to the SQL. An unknown storyId gives an empty
     * list.
     */
    private fun getVisualStoriesByStoryIdQuery(
        _sql: String,
        storyId: String,
        _connection: SQLiteConnection,
    ): List<LanvoBexEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, storyId)
            val _columnIndexOfFrameId: Int = getColumnIndexOrThrow(_stmt, "frame_id")
            val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
            val _columnIndexOfMediaLabel: Int = getColumnIndexOrThrow(_stmt, "media_label")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDatePosted: Int = getColumnIndexOrThrow(_stmt, "date_posted")
            val _columnIndexOfAuthorCredit: Int = getColumnIndexOrThrow(_stmt, "author_credit")
            val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
            val _columnIndexOfShareUrl: Int = getColumnIndexOrThrow(_stmt, "share_url")
            val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
            // Rows are added in query order, with no sorting or de-duplication here.
            val _result: MutableList<LanvoBexEntity> = mutableListOf()
            while (_stmt.step()) {
                val _tmpFrameId: String = _stmt.getText(_columnIndexOfFrameId)
                val _tmpStoryId: String = _stmt.getText(_columnIndexOfStoryId)
                val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                val _tmpMediaLabel: String? = if (_stmt.isNull(_columnIndexOfMediaLabel)) null else _stmt.getText(_columnIndexOfMediaLabel)
                val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                val _tmpDatePosted: String? = if (_stmt.isNull(_columnIndexOfDatePosted)) null else _stmt.getText(_columnIndexOfDatePosted)
                val _tmpAuthorCredit: String? = if (_stmt.isNull(_columnIndexOfAuthorCredit)) null else _stmt.getText(_columnIndexOfAuthorCredit)
                val _tmpCredit: String? = if (_stmt.isNull(_columnIndexOfCredit)) null else _stmt.getText(_columnIndexOfCredit)
                val _tmpShareUrl: String? = if (_stmt.isNull(_columnIndexOfShareUrl)) null else _stmt.getText(_columnIndexOfShareUrl)
                // order_index is non-null here. A NULL in the column reads as 0 rather than
                // failing.
                val _tmpOrderIndex: Int = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                _result.add(
                    LanvoBexEntity(_tmpFrameId,_tmpStoryId,_tmpTitle,_tmpImageUrl,_tmpMediaLabel,_tmpDescription,_tmpDatePosted,_tmpAuthorCredit,_tmpCredit,_tmpShareUrl,_tmpOrderIndex))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Looks up a single visual story frame by frameId, bound to the first parameter of _sql.
     */
    private fun getLanvoBexByFrameIdQuery(
        _sql: String,
        frameId: String,
        _connection: SQLiteConnection,
    ): LanvoBexEntity? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, frameId)
            val _columnIndexOfFrameId: Int = getColumnIndexOrThrow(_stmt, "frame_id")
            val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
            val _columnIndexOfMediaLabel: Int = getColumnIndexOrThrow(_stmt, "media_label")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDatePosted: Int = getColumnIndexOrThrow(_stmt, "date_posted")
            val _columnIndexOfAuthorCredit: Int = getColumnIndexOrThrow(_stmt, "author_credit")
            val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
            val _columnIndexOfShareUrl: Int = getColumnIndexOrThrow(_stmt, "share_url")
            val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
            val _result: LanvoBexEntity?
            if (_stmt.step()) {
                val _tmpFrameId: String = _stmt.getText(_columnIndexOfFrameId)
                val _tmpStoryId: String = _stmt.getText(_columnIndexOfStoryId)
                val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                val _tmpMediaLabel: String? = if (_stmt.isNull(_columnIndexOfMediaLabel)) null else _stmt.getText(_columnIndexOfMediaLabel)
                val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                val _tmpDatePosted: String? = if (_stmt.isNull(_columnIndexOfDatePosted)) null else _stmt.getText(_columnIndexOfDatePosted)
                val _tmpAuthorCredit: String? = if (_stmt.isNull(_columnIndexOfAuthorCredit)) null else _stmt.getText(_columnIndexOfAuthorCredit)
                val _tmpCredit: String? = if (_stmt.isNull(_columnIndexOfCredit)) null else _stmt.getText(_columnIndexOfCredit)
                val _tmpShareUrl: String? = if (_stmt.isNull(_columnIndexOfShareUrl)) null else _stmt.getText(_columnIndexOfShareUrl)
                val _tmpOrderIndex: Int = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                _result =
                    LanvoBexEntity(_tmpFrameId,_tmpStoryId,_tmpTitle,_tmpImageUrl,_tmpMediaLabel,_tmpDescription,_tmpDatePosted,_tmpAuthorCredit,_tmpCredit,_tmpShareUrl,_tmpOrderIndex)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Array overload of insertComponentsFromList. It returns one row id per element, in the same
     * order as __param.
     */
    private fun insertComponentsFromArray(
        __param: Array<out ComponentEntity>,
        _connection: SQLiteConnection,
    ): List<Long> {
        return __insertAdapterOfComponentEntity.insertAndReturnIdsList(_connection, __param)
    }

    /**
     * Returns one row id per element, in list order. An empty list inserts nothing and returns an
     * empty list.
     */
    private fun insertComponentsFromList(__param: List<ComponentEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfComponentEntity.insertAndReturnIdsList(_connection, __param)
    }

    /**
     * Writes the whole list through one adapter on the given connection and returns no row ids.
     */
    private fun insertComponentDevelopingStoryJunctionsWrite(__param: List<ComponentDevelopingStoryJunction>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentDevelopingStoryJunction.insert(_connection, __param)
    }

    private fun insertComponentDiscoverWidgetJunctionsWrite(__param: List<ComponentDiscoverWidgetJunction>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentDiscoverWidgetJunction.insert(_connection, __param)
    }

    private fun insertComponentStoryJunctionsWrite(__param: List<ComponentStoryJunction>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentStoryJunction.insert(_connection, __param)
    }

    private fun insertDevelopingStoriesWrite(__param: List<DevelopingStoryEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfDevelopingStoryEntity.insertAndReturnIdsList(_connection, __param)
    }

    private fun insertDiscoverWidgetEntityWrite(__param: List<DiscoverWidgetEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfDiscoverWidgetEntity.insertAndReturnIdsList(_connection, __param)
    }

    private fun insertGalleriesWrite(__param: List<LandingStoryGalleryEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfLandingStoryGalleryEntity.insertAndReturnIdsList(_connection, __param)
    }

    private fun insertJunctionWrite(__param: List<LandingComponentJunction>, _connection: SQLiteConnection) {
        __insertAdapterOfLandingComponentJunction.insert(_connection, __param)
    }

    /**
     * Returns one row id per element of __param, in the same order.
     */
    private fun insertLandingStoriesWrite(__param: List<StoryLandingInfoEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfStoryLandingInfoEntityAsStoryEntity.insertAndReturnIdsList(_connection, __param)
    }

    /**
     * Junction rows are written before the ProgramEntity rows, on the same connection. If the
     * first insert throws, the second does not run.
     */
    private fun insertProgrammesWrite(__param1: List<ComponentProgramJunction>, __param2: List<ProgramEntity>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentProgramJunction.insert(_connection, __param1)
        __insertAdapterOfProgramEntity.insert(_connection, __param2)
    }

    /**
     * Writes a single schedule, unlike the list-based inserts above.
     */
    private fun insertRadioScheduleWrite(__param: RadioScheduleEntity, _connection: SQLiteConnection) {
        __insertAdapterOfRadioScheduleEntity.insert(_connection, __param)
    }

    /**
     * Junction rows are written before the RelatedArticleEntity rows, and an exception in the
     * first insert skips the second.
     */
    private fun insertRelatedArticlesWrite(__param1: List<ComponentRelatedArticleJunction>, __param2: List<RelatedArticleEntity>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentRelatedArticleJunction.insert(_connection, __param1)
        __insertAdapterOfRelatedArticleEntity.insert(_connection, __param2)
    }

    /**
     * Junction rows are written before the SeasonEntity rows, and an exception in the first insert
     * skips the second.
     */
    private fun insertSeasonsWrite(__param1: List<ComponentSeasonJunction>, __param2: List<SeasonEntity>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentSeasonJunction.insert(_connection, __param1)
        __insertAdapterOfSeasonEntity.insert(_connection, __param2)
    }
}
