/*
 * Holds an article URL, a correlator and two ad unit segments, and is a Parcelable so it can pass
 * between Android components. buildAdTagUrl derives a slash-separated ad path from the URL's host
 * and path; equals, hashCode and toString use all four fields.
 */
package com.zennoren.util

import android.os.Parcel
import android.os.Parcelable
import java.net.URI

class AdsModel(
    private val url: String,
    private val correlator: String,
    private val adsUnit2: String,
    private val adsUnit4: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsModel> = ParcelCreator()
    }

    // Builds the ad unit path from the site host and the first section of the URL path
    fun buildAdTagUrl(): String {
        val uri = URI(url)
        val host = uri.host
        val path = uri.path
        val paths = path.split("/")
        // A leading "today" section is skipped. For "/today/world-news/x" the split gives ["",
        // "today", "world-news", "x"], so "world-news" is used. "/today" alone yields "na", while
        // "/" yields an empty section.
        val ad4 = if (paths.size > 1 && paths[1] != "today") {
            paths[1]
        } else if (paths.size > 2) {
            paths[2]
        } else {
            "na"
        }

        // Each hyphen becomes an underscore, so "world-news" turns into "world_news".
        val buf = StringBuilder()
        ad4.forEach {
            if (it == '-') buf.append('_') else buf.append(it)
        }

        // The bare host is matched with the scheme stripped from each constant. Any other host,
        // null included, takes the default segment.
        val ad2 = when (host) {
            "https://luxury.newsportal.example".removePrefix("https://") -> "cnalux_android"
            "https://lifestyle.newsportal.example".removePrefix("https://") -> "cnalif_android"
            else -> "cna_android"
        }
        return "NETWORK_CODE/$ad2/$adsUnit2/$buf/$adsUnit4/na"
    }

    fun getCorrelator(): String {
        return correlator
    }

    fun getUrl(): String {
        return url
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsModel) return false

        if (url != other.url) return false
        if (correlator != other.correlator) return false
        if (adsUnit2 != other.adsUnit2) return false
        if (adsUnit4 != other.adsUnit4) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + correlator.hashCode()
        result = 31 * result + adsUnit2.hashCode()
        result = 31 * result + adsUnit4.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdsModel(url=$url, correlator=$correlator, adsUnit2=$adsUnit2, adsUnit4=$adsUnit4)"
    }

    /**
     * Order matters: createFromParcel reads the strings back in this same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(correlator)
        dest.writeString(adsUnit2)
        dest.writeString(adsUnit4)
    }

    class ParcelCreator : Parcelable.Creator<AdsModel> {
        override fun createFromParcel(parcel: Parcel): AdsModel {
            // Any null string read from the parcel throws here.
            return AdsModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdsModel?> {
            return arrayOfNulls(size)
        }
    }
}
