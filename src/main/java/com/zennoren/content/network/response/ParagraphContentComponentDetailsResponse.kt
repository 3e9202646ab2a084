/*
 * Gson model wrapping a list of paragraph content pieces, each tagged with a type and holding
 * embed markup or body text.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class ParagraphContentComponentDetailsResponse(
    @SerializedName("result")
    val result: Result?,
) {
    data class Result(
        @SerializedName("data")
        val data: List<EmbedResponse>?,
    ) {
        data class EmbedResponse(
            @SerializedName("type")
            val type: String?,
            @SerializedName("embed")
            val embed: String?,
            @SerializedName("field_body")
            val fieldBody: String?,
        ) {
            /**
             * Prefers embed and falls back to fieldBody only when embed is null, so an empty embed
             * string still wins.
             */
            val content: String?
                get() = embed ?: fieldBody
            /**
             * Exact, case-sensitive match on text, so a null type gives false.
             */
            val isTextContent: Boolean
                get() = type == "text"
        }
    }
}
