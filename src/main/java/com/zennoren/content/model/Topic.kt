/*
 * Describes a topic with optional metadata. isSelected is its only var, so selection can change in
 * place.
 */
package com.zennoren.content.model

data class Topic(
    val id: String,
    val name: String?,
    val link: String?,
    val uuid: String?,
    val landingPage: String?,
    val cmsKeyword: String? = "NA",
    val tag: String? = null,
    val source: String? = null,
    val topicCategory: String? = null,
    var isSelected: Boolean? = false
)
