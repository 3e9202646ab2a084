package com.zennoren.util

/** How a web view handles a link it was asked to open. */
enum class OverrideURLType {
    LOAD_URL,
    LOAD_RADIO,
    MAIL,
    WHATSAPP,
    EXCEPTION
}
