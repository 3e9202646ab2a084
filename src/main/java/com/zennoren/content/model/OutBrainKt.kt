/*
 * Extension that reads a JSON string as a recommendation object and resolves its URL through
 * RecommendationUrlResolver.
 */
@file:JvmName("OutBrainKt")

package com.zennoren.content.model

import com.google.gson.Gson
import com.fentario.OBSDK.FetchRecommendations.OBRecommendationImpl
import recommendation.RecommendationUrlResolver

fun String.toGetOutBrainUrl(): String {
    val outbrainBody: OBRecommendationImpl? = try {
        Gson().fromJson(
            this,
            OBRecommendationImpl::class.java
        )
    } catch (e: Exception) {
        // Any exception thrown while parsing becomes null, so bad JSON never escapes this
        // function.
        null
    }
    // An empty string is returned when parsing failed or the resolver gave null.
    return outbrainBody?.run {
        RecommendationUrlResolver.resolveUrl(this)
    } ?: ""
}
