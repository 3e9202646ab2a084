package com.zennoren.util

/** Second segment of an ad unit path: the ad product. */
enum class AdsUnit2(val value: String) {
    YT_PFP("yt_pfp")
}

/** Fourth segment of an ad unit path: the kind of page the ad sits on. */
enum class AdsUnit4(val value: String) {
    HOME("home"),
    LANDING("landing"),
    ARTICLE("article"),
    VIDEO("video"),
    SHORT_FORM("short_form")
}

/** The editions the app shows. */
enum class BrandType {
    CNA,
    CNA_LIFESTYLE,
    CNA_LUXURY,
    CNA_TODAY
}

/** Whether the status bar shows dark or light content. */
enum class StatusBarState {
    DARK,
    LIGHT
}
