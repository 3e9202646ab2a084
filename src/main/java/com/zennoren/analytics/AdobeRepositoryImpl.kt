package com.zennoren.analytics

/**
 * Nine ":NA" segments, each led by a colon, with no leading text.
 */
private const val STRING_NA = ":NA:NA:NA:NA:NA:NA:NA:NA:NA"
