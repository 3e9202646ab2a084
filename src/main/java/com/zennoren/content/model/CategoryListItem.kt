package com.zennoren.content.model

/**
 * Represents a category.
 */
data class CategoryListItem(val id: String, val name: String?, val link: String?)
