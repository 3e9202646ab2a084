/*
 * Declares a file-private storage key name and codes one to four for analytics kinds.
 */
package com.zennoren.analytics.impl

private const val KEY_LATEST = "key_analytics_latest"
private const val ARTICLE_ANALYTICS = 1
private const val PAGE_ANALYTICS = 2
private const val LIVE_ANALYTICS = 3
private const val VISUAL_STORIES_ANALYTICS = 4
