/*
 * Describes one category by id, name, link and landing page, each possibly null.
 */
package com.app.cna.common.data

data class Category(
    val id: String?,
    val landingPage: String?,
    val link: String?,
    val name: String?
)
