/*
 * Maps between editions and the strings used for them. Alias or attribute strings resolve to an
 * EditionType, and each edition maps back to a program-file path, a time zone and the keys used
 * for components and breaking news. Matching is exact membership in the two attribute lists, so
 * every case variant is listed on its own.
 */
@file:JvmName("EditionTypeKt")

package com.zennoren.content.db.entity

import com.zennoren.content.network.response.TIMEZONE_SG
import com.zennoren.content.network.response.TIMEZONE_US
import org.threeten.bp.ZoneOffset

const val DEFAULT_ALIAS = "international"
const val DEFAULT_COUNTRY = "SG"
const val DEFAULT_DIVISION = "sg"
val SG_EDITION_ATTRIBUTES = listOf(
    "cna-homepage-singapore", "cna-homepage",
    "local", "SG", "sg", "singapore", "Singapore", "homepage"
)

val US_EDITION_ATTRIBUTES = listOf(
    "us-edition", "US", "us", "gb", "GB", "uk", "UK"
)

/**
 * Any alias in neither list, including null and "international", falls back to ASIA. For example,
 * "GB" gives US_UK, while "Homepage" gives ASIA because only the lowercase "homepage" is listed.
 */
fun aliasToEdition(alias: String?) = when {
    alias in SG_EDITION_ATTRIBUTES -> EditionType.SINGAPORE
    alias in US_EDITION_ATTRIBUTES -> EditionType.US_UK
    else -> EditionType.ASIA
}

/**
 * Returns false for a null receiver or null attributesClass, and true once any attribute is in
 * US_EDITION_ATTRIBUTES.
 */
fun MenuEntity?.isUSEdition(): Boolean {
    return this?.attributesClass?.find { it in US_EDITION_ATTRIBUTES } != null
}

fun EditionType.programFiles() = if (this == EditionType.US_UK) {
    "/static/cnaus.json"
} else {
    "/static/cnai.json"
}

/**
 * Accepts either the US program-file path or a US attribute string. Anything else, including null,
 * gets TIMEZONE_SG.
 */
fun String?.toTimeZone(): ZoneOffset = when (this) {
    "/static/cnaus.json", "us-edition", "US", "us", "gb", "GB", "uk", "UK" -> TIMEZONE_US
    else -> TIMEZONE_SG
}

fun EditionType.typeToComponentEdition() = when (this) {
    EditionType.ASIA -> "international"
    EditionType.SINGAPORE -> ""
    EditionType.US_UK -> "us_uk"
}

fun EditionType.typeToBreakingNewsEdition() = when (this) {
    EditionType.ASIA -> "asia"
    EditionType.SINGAPORE -> "sg"
    EditionType.US_UK -> "us"
}
