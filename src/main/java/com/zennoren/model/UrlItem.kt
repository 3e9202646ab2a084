/*
 * Pairs a link's display text with its target URL, compared by value.
 */
package com.zennoren.model

data class UrlItem(val hyperLinkText: String, val url: String)
