/*
 * Top-level constants for five analytics endpoint paths, each relative with no leading or trailing
 * slash.
 */
package com.zennoren.analytics.domain

const val ENDPOINT_ARTICLE_ANALYTICS = "occnaarticle/analytics"
const val ENDPOINT_PAGE_ANALYTICS = "occnapageanalytics/pageanalytics"
const val ENDPOINT_VISUAL_STORIES_ANALYTICS = "lanvobex"
const val ENDPOINT_HOROSCOPE_ANALYTICS = "occnahoroscope/analytics"
const val ENDPOINT_LANDING_PAGE_ANALYTICS = "occnalandingpage/analytics"
