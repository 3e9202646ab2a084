/*
 * Gson model of a JSON object whose "Chapters" array holds chapter id, name and position strings.
 * Each chapter derives two values from its position: a shorter display time and an offset in
 * milliseconds.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class ChapterMarkerResponse(
    @SerializedName("Chapters")
    val chapters: List<Chapter>? = null,
) {
    data class Chapter(
        @SerializedName("Id")
        val id: String? = null,
        @SerializedName("Name")
        val name: String? = null,
        @SerializedName("Position")
        val position: String? = null,
    ) {

        // Drops a zero hour part, e.g. "00:01:30" becomes "01:30"
        private fun String?.toMinutesAndSeconds(): String? {
            if (isNullOrEmpty()) return this
            val value = this.orEmpty().split(":")
            return if (value.size == 3) {

                if (value[0].toInt() > 0) this else "${value[1]}:${value[2]}"

            } else this
        }

        /**
         * Recomputed on each access; null when position is null, and positions with other than
         * three parts pass through unchanged.
         */
        val positionTime get() = position?.toMinutesAndSeconds()

        // Parses "H:MM:SS" or "MM:SS"; parts that are not numbers count as 0
        private fun String?.toMillis(): Long {
            if (isNullOrEmpty()) return 0L

            val parts = this.orEmpty().split(":").map { it.toIntOrNull() ?: 0 }

            val seconds = when (parts.size) {
                // Example: "1:02:03" gives 3600 + 120 + 3 = 3723 seconds, then 3723000 ms.
                3 -> parts[0] * 3600 + parts[1] * 60 + parts[2]
                2 -> parts[0] * 60 + parts[1]
                else -> return 0L
            }

            return seconds * 1000L
        }

        val positionTimeStamp get() = position.toMillis()
    }
}
