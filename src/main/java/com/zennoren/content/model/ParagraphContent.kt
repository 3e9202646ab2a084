/*
 * Holds a paragraph body and its text format, defaulting to basic_html.
 */
package com.zennoren.content.model

data class ParagraphContent(
    val body: String,

    val textFormat: String? = "basic_html"
) : Content()
