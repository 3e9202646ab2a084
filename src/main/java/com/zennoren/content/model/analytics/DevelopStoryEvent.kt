/*
 * Four strings; title, url, action and content all become action context data.
 */
package com.zennoren.content.model.analytics

class DevelopStoryEvent(
    val title: String,
    val url: String,
    val action: String,
    val content: String
)
