/*
 * Gson maps each menu entry from the content API to this class, and entries nest through below to
 * form a tree of any depth. Every field is nullable with a null default, so absent keys leave the
 * property null. getMenuOriginalId resolves which landing id an item opens: a few fixed titles map
 * to ids held in AppInfo or to a constant, and any other item uses its own id.
 */
package com.zennoren.content.network.response

import com.zennoren.model.AppInfo
import com.google.gson.annotations.SerializedName

data class MenuResponse(
    @SerializedName("field_id") val id: String? = null,
    @SerializedName("field_type") val contentType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("weight") val weight: String? = null,
    @SerializedName("options") val options: MenuOptions? = null,
    @SerializedName("below") val below: List<MenuResponse>? = null,
    @SerializedName("absolute_url") val url: String? = null,
    @SerializedName("field_fast_edition_link") val fastUrl: String? = null,
    @SerializedName("field_division") val division: String? = null,
    @SerializedName("field_landing_page_reference") val addSectionLandingId: String? = null
) {
    data class MenuOptions(
        @SerializedName("attributes") val attributes: MenuAttributes?
    ) {
        data class MenuAttributes(
            @SerializedName("class") val clazz: List<String>?,
            @SerializedName("rel") val rel: String?
        )
    }

    /**
     * The title is lowercased before matching, so "Top Stories" matches, and a null title falls to
     * id. A null AppInfo id falls back to id and then to an empty string, so a "Luxury" item with
     * no luxuryLandingId and id "12" yields "12".
     */
    fun getMenuOriginalId(appInfo: AppInfo): String =
        when (title?.lowercase()) {
            "luxury" -> appInfo.luxuryLandingId
            "lifestyle" -> appInfo.lifestyleLandingId
            "top stories" -> "-2147483648"
            "today" -> appInfo.todayLandingId
            else -> id ?: ""
        } ?: id ?: ""
}
