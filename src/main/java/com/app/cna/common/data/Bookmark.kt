/*
 * Describes one saved bookmark with its path, uuid, dates and deletion flag, all nullable.
 */
package com.app.cna.common.data

data class Bookmark(
    val brandCode: String?,
    val createdDate: String?,
    val entityId: String?,
    val isDeleted: Boolean?,
    val modifiedDate: String?,
    val name: String?,
    val path: String?,
    val uuid: String?
)
