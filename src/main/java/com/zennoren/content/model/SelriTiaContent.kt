/*
 * A Content subtype that carries only an optional title.
 */
package com.zennoren.content.model

data class SelriTiaContent(
    val title: String?
) : Content()
