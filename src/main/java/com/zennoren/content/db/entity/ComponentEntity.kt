/*
 * Defines one Room table row for a content component, keyed by a string id and holding display
 * text, HTML, links, images, layout flags and several nested values. Column names are kept as
 * constants in the companion object, so the entity annotations and any SQL written against the
 * table share one spelling. Three nested data classes describe ad slots, a programme and a story
 * season, and their Gson names fix the JSON keys used when they are written to or read from text.
 * Room needs a type converter for the list and nested-object columns before it can store them.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

/**
 * Room builds one table named by TABLE_NAME, with one column per constructor property. The
 * defaultValue entries become SQL column defaults. The Kotlin "= null" and "= false" defaults
 * apply only when code calls the constructor, so adding, removing or renaming a column changes the
 * schema and needs a migration.
 */
@androidx.room.Entity(tableName = ComponentEntity.TABLE_NAME)
data class ComponentEntity (

        @androidx.room.PrimaryKey
        @androidx.room.ColumnInfo(name = COL_COMPONENT_ID)
        val id: String,

        @ColumnInfo(name = COL_PERSONALISATION_ID, defaultValue = "")
        val personalisationId: String,

        @androidx.room.ColumnInfo(name = COL_ORIGINAL_ID, defaultValue = "")
        val originalId: String,

        @androidx.room.ColumnInfo(name = COL_LABEL)
        val label: String?,

        @androidx.room.ColumnInfo(name = COL_LABEL_DISPLAY)
        val labelDisplay: Boolean,

        @androidx.room.ColumnInfo(name = COL_TYPE)
        val type: Int,

        @androidx.room.ColumnInfo(name = COL_NIDS)
        val nids: List<String>,

        @androidx.room.ColumnInfo(name = COL_HTML)
        val html: String?,

        //pop up html
        @ColumnInfo(name = COL_POP_UP_HTML)
        val popUpHtml: String?,

        @androidx.room.ColumnInfo(name = COL_VIEW_MORE_TITLE)
        val viewMoreTitle: String?,

        @androidx.room.ColumnInfo(name = COL_VIEW_MORE_URL)
        val viewMoreUrl: String?,

        @androidx.room.ColumnInfo(name = COL_VIEW_MORE_URL_FIELD_ID)
        val viewMoreUrlFieldId: String?,

        @androidx.room.ColumnInfo(name = COL_VIEW_MORE_URL_FIELD_TYPE)
        val viewMoreUrlFieldType: String?,

        @androidx.room.ColumnInfo(name = COL_IMAGE_URL)
        val imageUrl: String?,

        @androidx.room.ColumnInfo(name = COL_IMAGE_URL_TABLET)
        val imageUrlTablet: String?,

        @androidx.room.ColumnInfo(name = COL_VIEW_MODE)
        val viewMode: String,

        @ColumnInfo(name = COL_PROGRAM)
        val program : String?,

        @ColumnInfo(name = COL_PROGRAM_FILE)
        val programFile : String?,

        @ColumnInfo(name = COL_EDITION)
        val edition : String?,

        @ColumnInfo(name = COL_LANDING_PAGE_TYPE)
        val landingPageType : Int?,

        @ColumnInfo(name = COL_SPOTLIGHT)
        val spotlightJson : String?,

        @ColumnInfo(name = COL_DISCOVER_AD)
        val adsDiscoverJson : String?,

        @ColumnInfo(name = COL_ADS)
        val ads : List<AdEntity>?,

        @ColumnInfo(name = COL_PROGRAM_ID)
        val programId: String?,
        @ColumnInfo(name = COL_PROGRAMME )
        val programme : ProgrammeEntity?,

        @ColumnInfo(name = COL_BACKGROUND_COLOR)
        val backgroundColor: String? = null,

        @ColumnInfo(name = COL_BACKGROUND_IMAGE)
        val backgroundImage: String? = null,

        @ColumnInfo(name = COL_CLASSES)
        val classes: String? = null,

        @ColumnInfo(name = COL_STORY_SEASON)
        val storySeason : SeasonEntity? = null,

        @ColumnInfo(name = COL_IS_NAVIGATION)
        val isSectionNavigationItem : Boolean,

        @ColumnInfo(name = COL_THEME_COLOR)
        val themeColor: String?,

        @ColumnInfo(name = COL_SELECTED_LAYOUT)
        val selectedLayout : String?,

        @ColumnInfo(name = COL_COMPONENT_TYPE_STRING)
        val componentTypeString: String? = null,

        @ColumnInfo(name = COL_TOPIC_ID)
        val topicId: String? = null,

        @ColumnInfo(name= COL_SHOW_REORDER_BUTTON)
        val showReorderButton: Boolean = false
) {
    // Every value is const, which lets the annotations above use it.
    companion object {
        const val TABLE_NAME = "component"
        /**
         * The primary key column is named component_id even though the property is id, so a query
         * that filters by component must use this constant and not the property name.
         */
        const val COL_COMPONENT_ID = "component_id"
        const val COL_ID = "id"
        const val COL_PERSONALISATION_ID = "personalisation_id"
        const val COL_ORIGINAL_ID = "original_id"
        const val COL_LABEL = "label"
        const val COL_LABEL_DISPLAY = "label_display"
        const val COL_TYPE = "type"
        const val COL_NIDS = "nids"
        const val COL_HTML = "html"
        const val COL_POP_UP_HTML = "pop_up_html"
        const val COL_VIEW_MORE_TITLE = "view_more_title"
        const val COL_VIEW_MORE_URL = "view_more_url"
        const val COL_VIEW_MORE_URL_FIELD_ID = "view_more_url_field_id"
        const val COL_VIEW_MORE_URL_FIELD_TYPE = "view_more_url_field_type"
        const val COL_IMAGE_URL = "image_url"
        /**
         * The capital T is part of the stored column name, and Room checks the schema against
         * these exact strings, so changing the case changes the schema.
         */
        const val COL_IMAGE_URL_TABLET = "image_url_Tablet"
        const val COL_VIEW_MODE = "view_mode"
        const val COL_URL = "landing_url"
        const val COL_PROGRAM = "program"
        const val COL_PROGRAM_FILE = "program_file"
        const val COL_EDITION = "edition"
        const val COL_LANDING_PAGE_TYPE = "landing_page_type"
        const val COL_SPOTLIGHT = "spotlight"
        const val COL_DISCOVER_AD = "ads_discover"
        const val COL_ADS ="ads"
        const val COL_PROGRAM_ID = "program_id"
        const val COL_PROGRAMME = "programme"
        const val COL_BACKGROUND_COLOR = "background_color"
        const val COL_BACKGROUND_IMAGE = "background_image"
        const val COL_CLASSES = "classes"
        const val COL_STORY_SEASON = "story_season"
        const val COL_IS_NAVIGATION = "is_section_navigation_item"
        /**
         * The stored name carries a summit_ prefix that the themeColor property lacks, so raw SQL
         * must use this constant.
         */
        const val COL_THEME_COLOR = "summit_theme_color"
        /**
         * selectedLayout is stored under this name and not under its property name, so queries
         * must take the name from here.
         */
        const val COL_SELECTED_LAYOUT = "layout_selected_at_cms"
        const val COL_COMPONENT_TYPE_STRING = "component_type_string"
        const val COL_TOPIC_ID = "topic_id"
        const val COL_SHOW_REORDER_BUTTON = "show_reorder_button"
    }

    // Each ad slot is one element of the ads column. The SerializedName values give Gson the exact
    // JSON keys, so the property noad reads and writes the key noAd. Gson fills sizes with untyped
    // values in which JSON numbers come back as Double, so code that reads a size such as 300 gets
    // 300.0 and must convert it before using it as an Int.
    data class AdEntity(
            @SerializedName("adChannel")
            val adChannel: String?,
            @SerializedName("adUnit1")
            val adUnit1: String?,
            @SerializedName("adUnit2")
            val adUnit2: String?,
            @SerializedName("adtag1")
            val adtag1: String?,
            @SerializedName("device")
            val device: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("infinitescroll")
            val infinitescroll: Boolean?,
            @SerializedName("isElevator")
            val isElevator: Boolean?,
            @SerializedName("largeads")
            val largeads: String?,
            @SerializedName("networkCode")
            val networkCode: String?,
            @SerializedName("noAd")
            val noad: String?,
            @SerializedName("pos")
            val pos: String?,
            @SerializedName("prgads")
            val prgads: String?,
            @SerializedName("replaceAdSection")
            val replaceAdSection: Boolean?,
            @SerializedName("sizes")
            val sizes: List<List<Any>>?,
            @SerializedName("vidnart")
            val vidnart: String?
    )

    // Only uuid has no default, so Kotlin callers must pass it. Because not every parameter has a
    // default, the class has no no-argument constructor. Gson then builds instances without
    // running the constructor, so any key missing from the JSON leaves its field null instead of
    // taking the Kotlin default.
    data class ProgrammeEntity(
            @SerializedName("url")
            val url: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("about_show")
            val aboutShow: String? = null,
            @SerializedName("uuid")
            val uuid: String?
    )

    // Stored in the story_season column. Every field is nullable, so a season whose JSON lacks
    // keys still loads, and readers must handle a null id, type or name.
    data class SeasonEntity(
            @SerializedName("id")
            val id: String?,
            @SerializedName("type")
            val type: String?,
            @SerializedName("name")
            val name: String?
    )
}
