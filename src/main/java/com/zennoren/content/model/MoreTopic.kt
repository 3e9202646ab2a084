/*
 * Groups topics under a category name; topics starts empty and can be reassigned.
 */
package com.zennoren.content.model

data class MoreTopic(val topicCategory: String, var topics: List<Topic> = emptyList())
