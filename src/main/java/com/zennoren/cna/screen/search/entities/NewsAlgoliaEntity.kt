/*
 * Holds one news search result decoded from JSON by Moshi and lets it be passed between Android
 * components as a Parcelable. Moshi's generated adapter fills the primary constructor, using the
 * @Json names for snake_case keys. The Parcel constructor and writeToParcel are a matched pair
 * that must handle the nineteen fields in the same order and with the same types. CREATOR is what
 * the platform calls to rebuild instances.
 */
package com.zennoren.cna.screen.search.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NewsAlgoliaEntity(
    val brief: String?,
    val categories: Any?,
    val changed: Int,
    @Json(name="content_origin") val contentOrigin: String?,
    @Json(name="field_release_date") val fieldReleaseDate: Int,
    @Json(name="hero_video_image_org_url") val heroVideoImageOrgUrl: String?,
    @Json(name="hero_video_image_url") val heroVideoImageUrl: String?,
    @Json(name="link_absolute") val linkAbsolute: String?,
    val nid: Int,
    val objectID: String?,
    @Json(name="search_api_datasource") val searchApiDatasource: String?,
    @Json(name="search_api_id") val searchApiId: String?,
    @Json(name="search_api_language") val searchApiLanguage: String?,
    @Json(name="show_as_web_view") val showAsWebView: Boolean,
    val title: String?,
    val type: String?,
    @Json(name="url_alias") val urlAlias: String?,
    val uuid: String?,
    @Json(name="video_duration") val videoDuration: String?
) : Parcelable {
    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them,
     * so reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brief)
        @Suppress("UNCHECKED_CAST")
        parcel.writeStringList(categories as MutableList<String>?)
        parcel.writeInt(changed)
        parcel.writeString(contentOrigin)
        parcel.writeInt(fieldReleaseDate)
        parcel.writeString(heroVideoImageOrgUrl)
        parcel.writeString(heroVideoImageUrl)
        parcel.writeString(linkAbsolute)
        parcel.writeInt(nid)
        parcel.writeString(objectID)
        parcel.writeString(searchApiDatasource)
        parcel.writeString(searchApiId)
        parcel.writeString(searchApiLanguage)
        // Stores the Boolean as one byte, 1 or 0, which the Parcel constructor turns back into a
        // Boolean by testing for non-zero.
        parcel.writeByte(if (showAsWebView) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(urlAlias)
        parcel.writeString(uuid)
        parcel.writeString(videoDuration)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the rebuilding factory through this companion, which is why it must be named
     * CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<NewsAlgoliaEntity> {
        override fun createFromParcel(parcel: Parcel): NewsAlgoliaEntity {
            return NewsAlgoliaEntity(parcel)
        }

        override fun newArray(size: Int): Array<NewsAlgoliaEntity?> {
            return arrayOfNulls(size)
        }
    }
}
