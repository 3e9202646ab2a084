/*
 * Converts a menu DTO tree into the common MenuData model field by field. It descends into options
 * and then attributes only when each is non-null, and a null nested object stays null in the
 * result.
 */
@file:JvmName("MenuResponseDtoKt")

package com.app.cna.network.models

import com.app.cna.common.data.MenuAttributes
import com.app.cna.common.data.MenuData
import com.app.cna.common.data.MenuOptions

fun MenuResponseDto.toMenuData(): MenuData {
    return MenuData(
        title = this.title,
        uri = this.uri,
        alias = this.alias,
        weight = this.weight,
        enabled = this.enabled,
        options = this.options?.toMenuOptions(),
        fieldId = this.fieldId,
        fieldType = this.fieldType,
        absoluteUrl = this.absoluteUrl
    )
}

private fun OptionsDto.toMenuOptions(): MenuOptions {
    return MenuOptions(
        attributes = this.attributes?.toMenuAttributes(),
        modal = this.modal,
        query = this.query
    )
}

private fun AttributesDto.toMenuAttributes(): MenuAttributes {
    return MenuAttributes(
        className = this.className?.filterNotNull()
    )
}
