/*
 * A short item with an id, category and title, plus the table and column names used to store it.
 */
package com.zennoren.content.db.entity

data class ShortsEntity(
    val id: String,
    val category: String,
    val title: String
) {

    companion object {
        const val TABLE_NAME = "shorts"

        const val COLUMN_ID = "id"
        const val COLUMN_CATEGORY = "category"
        const val COLUMN_TITLE = "title"
    }

    /**
     * Lists title before category, unlike the constructor order.
     */
    override fun toString(): String {
        return "id : $id\ntitle : $title\ncategory : $category"
    }
}
