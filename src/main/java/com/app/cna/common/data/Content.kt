/*
 * Plain holder for a bundle name, an id and a nullable reusable flag.
 */
package com.app.cna.common.data

data class Content(
    val bundle: String?,
    val id: String?,
    val reusable: Boolean?
)
