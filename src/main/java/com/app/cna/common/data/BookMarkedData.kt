/*
 * Wraps exactly one Cnarevamp value, which, unlike most fields here, cannot be null.
 */
package com.app.cna.common.data

data class BookMarkedData(
    val cnarevamp: Cnarevamp
)
