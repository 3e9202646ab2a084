/*
 * Joins an SSOResult's non-empty title and description with a space, or uses whichever one is set,
 * then trims the result. For example, title "Error" with a null description gives "Error", and
 * both empty give "".
 */
@file:JvmName("SSOResultKt")

package com.zennoren.content.model

fun SSOResult.getTitleOrDescription(): String {
    val title = this.title
    val description = this.description
    val baseTitleText = when {
        !title.isNullOrEmpty() && !description.isNullOrEmpty() -> {
            "$title $description"
        }

        !title.isNullOrEmpty() -> {
            title
        }

        !description.isNullOrEmpty() -> {
            description
        }

        else -> ""
    }
    return baseTitleText.trim()
}
