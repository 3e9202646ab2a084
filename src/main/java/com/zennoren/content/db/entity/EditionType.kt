/*
 * Lists the three editions, each with its own string alias.
 */
package com.zennoren.content.db.entity

enum class EditionType(val alias: String) {
    ASIA("international"),
    SINGAPORE("cna-homepage"),
    US_UK("us-edition")
}
