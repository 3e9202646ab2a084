package com.app.cna.common.data

/**
 * Ad settings of an UpNextComponent; every field is nullable.
 */
data class Ad(
    val adChannel: String?,
    val adUnit1: String?,
    val adUnit2: String?,
    val adUnit3: String?,
    val adUnit4: String?,
    val adUnit5: String?,
    val adtag1: String?,
    val device: String?,
    val id: String?,
    val infinitescroll: Boolean?,
    val isElevator: Boolean?,
    val largeads: String?,
    val networkCode: String?,
    val noad: String?,
    val pos: String?,
    val prgads: String?,
    val replaceAdSection: Boolean?,
    val sizes: List<List<Any>>?,
    val vidnart: String?
)
