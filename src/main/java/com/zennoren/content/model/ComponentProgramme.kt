/*
 * Holds nullable id, name, link and description fields for a programme, with data-class equality
 * and copying.
 */
package com.zennoren.content.model

data class ComponentProgramme(
    val uuid: String?,
    val name: String?,
    val url: String?,
    val aboutShow: String?
)
