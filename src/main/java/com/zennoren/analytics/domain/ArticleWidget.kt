/*
 * Widget identifiers, each carrying its exact string; casing varies, e.g. "nl_Eveningbrief" beside
 * "nl_morningbrief", so compare strings exactly.
 */
package com.zennoren.analytics.domain

enum class ArticleWidget(val articleWidget: String) {
    NL_MORNING_BRIEF("nl_morningbrief"),
    NL_EVENING_BRIEF("nl_Eveningbrief"),
    NL_WEEK_IN_REVIEW("nl_weekinreview"),
    NL_CNA_INSIDER("nl_CNAInsider"),
    NL_RECOMMENDED_READ("nl_Recommended_read"),
    NL_BIG_READ("nl_Bigread"),
    GAMES("games"),
    NO_WIDGET("no_widget"),
}
