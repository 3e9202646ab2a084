package com.zennoren.content.model.analytics

/**
 * Uses the omniture media title first, then livestreamTitle, and returns an empty string when both
 * are null, so the result is never null.
 */
fun PageAnalyticsResponse.getVideoTitle(livestreamTitle: String?) =
    if (omniture?.mediaTitle == null){
        livestreamTitle ?: ""
    } else {
        omniture?.mediaTitle ?: ""
    }
