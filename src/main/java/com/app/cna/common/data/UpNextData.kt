/*
 * Wraps a single nullable Results value, so result may be absent.
 */
package com.app.cna.common.data

data class UpNextData(
    val result: Results?
)
