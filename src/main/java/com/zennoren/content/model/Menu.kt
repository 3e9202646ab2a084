/*
 * Holds one menu entry; subMenus nests further Menu entries and defaults to none, and sameAsParent
 * is the only field that can change after construction.
 */
package com.zennoren.content.model

import com.zennoren.content.db.entity.MenuContentType

data class Menu(
    val id: String,
    val title: String,
    val weight: Int,
    val parentId: String?,
    var sameAsParent: Boolean,
    val subMenus: List<Menu> = emptyList(),
    @MenuContentType val contentType: Int,
    val url: String?,
    val isLocalEdition: Boolean,
    val attributesClass: List<@MenuClassType String>? = null,
    val alias: String? = null,
    val division: String?,
    val addSectionLandingId: String? = null
)
