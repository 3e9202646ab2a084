/*
 * Wraps a list of ResultData entries; the list itself may be null.
 */
package com.app.cna.common.data

data class Results(
    val data: List<ResultData>?
)
