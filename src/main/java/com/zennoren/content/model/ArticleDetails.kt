/*
 * A sealed root, so subclasses must sit in this module and package, each exposing id and uuid.
 */
package com.zennoren.content.model

sealed class ArticleDetails(open val id: String?, open val uuid: String?) {
}
