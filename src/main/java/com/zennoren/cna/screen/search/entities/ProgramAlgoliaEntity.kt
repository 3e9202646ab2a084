/*
 * Holds one program record decoded from JSON by a Moshi-generated adapter and makes it Parcelable
 * so it can be passed between Android components. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, because a Parcel stores no field names.
 */
package com.zennoren.cna.screen.search.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProgramAlgoliaEntity(
    @Json(name = "landing_page")
    val landingPage: Int?,
    @Json(name = "link_absolute")
    val linkAbsolute: String?,
    @Json(name = "objectID")
    val objectID: String?,
    @Json(name = "search_api_datasource")
    val searchApiDatasource: String?,
    @Json(name = "search_api_id")
    val searchApiId: String?,
    @Json(name = "search_api_language")
    val searchApiLanguage: String?,
    @Json(name = "term_hero_image_url")
    val termHeroImageUrl: String?,
    @Json(name = "term_name")
    val termName: String?,
    @Json(name = "term_tid")
    val termTid: Int?,
    @Json(name = "term_uuid")
    val termUuid: String?,
    @Json(name = "term_vid")
    val termVid: String?,
    @Json(name = "url_alias")
    val urlAlias: String?
) : Parcelable {

    // Reads the fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Int fields use writeValue, which stores a type tag before the value, so a null
        // survives and readValue gives it back; writeInt could not carry null.
        parcel.writeValue(landingPage)
        parcel.writeString(linkAbsolute)
        parcel.writeString(objectID)
        parcel.writeString(searchApiDatasource)
        parcel.writeString(searchApiId)
        parcel.writeString(searchApiLanguage)
        parcel.writeString(termHeroImageUrl)
        parcel.writeString(termName)
        parcel.writeValue(termTid)
        parcel.writeString(termUuid)
        parcel.writeString(termVid)
        parcel.writeString(urlAlias)
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when it rebuilds instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProgramAlgoliaEntity> {
        override fun createFromParcel(parcel: Parcel): ProgramAlgoliaEntity {
            return ProgramAlgoliaEntity(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ProgramAlgoliaEntity?> {
            return arrayOfNulls(size)
        }
    }
}
