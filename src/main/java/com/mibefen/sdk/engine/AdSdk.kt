package com.mibefen.sdk.engine

/**
 * The ad networks and mediators the SDK knows; [id] is its number in the SDK config (lists of
 * networks such as the time limits name them by it) and in reports,
 * [lowerCaseName] the key of a network in the SDK config ("adSdks", "mediations").
 */
enum class AdSdk(val id: Long, val displayName: String) {
    NONE(0, "None"),
    ADMOB(1, "AdMob"),
    GAM(2, "Google Ad Manager"),
    MAX(3, "AppLovin MAX"),
    APPLOVIN(4, "AppLovin"),
    IRONSOURCE(5, "ironSource"),
    LEVELPLAY(6, "LevelPlay"),
    UNITY(7, "Unity Ads"),
    FACEBOOK(8, "Meta Audience Network"),
    VUNGLE(9, "Vungle"),
    INMOBI(10, "InMobi"),
    PANGLE(11, "Pangle"),
    MINTEGRAL(12, "Mintegral"),
    FYBER(13, "Fyber"),
    CHARTBOOST(14, "Chartboost"),
    ADCOLONY(15, "AdColony"),
    AMAZON(16, "Amazon"),
    PREBID(17, "Prebid"),
    OPEN_WRAP_DFP(18, "OpenWrap DFP"),
    BIGO_ADS(19, "Bigo Ads"),
    YANDEX(20, "Yandex"),
    MYTARGET(21, "myTarget"),
    BID_MACHINE(22, "BidMachine"),
    MOLOCO(23, "Moloco"),
    GRAVITE(24, "Gravite"),
    ADMOST(25, "AdMost"),
    MESON(26, "Meson"),
    NIMBUS(27, "Nimbus");

    val lowerCaseName: String
        get() = name.lowercase()

    companion object {
        /** The network with this name (any case), or null. */
        @JvmStatic
        fun valueFrom(name: String?): AdSdk? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }

        /** The networks with these ids; unknown ids are skipped. */
        @JvmStatic
        fun valueFrom(ids: IntArray): List<AdSdk> = ids.toList().mapNotNull { id -> entries.firstOrNull { it.id == id.toLong() } }
    }
}
