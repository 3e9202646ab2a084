/*
 * Defines a file-private constant made of nine colon-prefixed NA segments.
 */
package com.zennoren.analytics.impl

private const val STRING_NA = ":NA:NA:NA:NA:NA:NA:NA:NA:NA"
