/*
 * Chartbeat account ID and site domain passed to Tracker setup in ChartBeatTracker.
 */
package com.zennoren.analytics.impl

const val CHART_BEAT_ID = "YOUR_CHARTBEAT_ID"
const val CHART_BEAT_DOMAIN = "news-site.example"
