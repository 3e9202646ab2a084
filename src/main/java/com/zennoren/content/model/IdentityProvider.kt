/*
 * Enumerates identity providers, each carrying the lowercase string held in value.
 */
package com.zennoren.content.model

enum class IdentityProvider(val value: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    APPLE("apple"),
    VALNEDOR("valnedor")
}
