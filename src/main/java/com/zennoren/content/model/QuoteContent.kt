/*
 * Holds quote text as one kind of Content.
 */
package com.zennoren.content.model

data class QuoteContent(val body: String) : Content()
