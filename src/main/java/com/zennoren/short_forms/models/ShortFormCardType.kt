package com.zennoren.short_forms.models

/**
 * Kinds of short-form card; value is the "card_type" the API sends.
 */
enum class ShortFormCardType(val value: String) {
    ARTICLE("article"),
    SELRITIA("selritia")
}
