/*
 * Holds a piece of content's title and full text, tagged with its text format.
 */
package com.zennoren.content.model

data class ContextSnippetContent(
  val id: String?,
  val title: String?,
  val fullText: String?,
  val textFormat: String? = "basic_html",
) : Content()
