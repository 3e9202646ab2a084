/*
 * Holds one shared set of report fields as mutable properties of a singleton, so every caller
 * reads and writes the same values. Serialized names map each property to a JSON key, except
 * selectedMedia. toString prints one line per field for logging.
 */
package com.zennoren.eyewitness.model

import com.google.gson.annotations.SerializedName

object Eyewitness {
    @SerializedName("checkSelf") var checkSelf: Boolean = false
    @SerializedName("date") var date: Long = 0
    @SerializedName("userLat") var userLat: Double = 0.0
    @SerializedName("userLng") var userLng: Double = 0.0
    @SerializedName("allowCredits") var allowCredits: Boolean = true
    @SerializedName("channel") var channel: String = "mobile"
    @SerializedName("mobile") var mobile: String = ""
    @SerializedName("description") var description: String = ""
    @SerializedName("fullName") var fullName: String = ""
    @SerializedName("location") var location: String = ""
    @SerializedName("country") var country: String = ""
    /**
     * Kept as a list of strings; toString prints only its size, not its entries.
     */
    var selectedMedia: List<String> = listOf()

    init {
        setDefault()
    }

    /**
     * Private and called only from init, so it runs once per process and assigns the same values
     * as the property initializers.
     */
    private fun setDefault() {
        date = 0L
        checkSelf = false
        allowCredits = true
        channel = "mobile"
        mobile = ""
        description = ""
        fullName = ""
        location = ""
        country = ""
        userLat = 0.0
        userLng = 0.0
        selectedMedia = listOf()
    }

    override fun toString(): String {
        return "date : $date\n" +
                "checkSelf $checkSelf\n" +
                "allowCredits $allowCredits\n" +
                "channel $channel\n" +
                "mobile $mobile\n" +
                "description $description\n" +
                "fullName $fullName\n" +
                "location $location\n" +
                "country $country\n" +
                "userLat $userLat\n" +
                "userLng $userLng\n" +
                "selectedMediaSize ${selectedMedia.size}"
    }
}
