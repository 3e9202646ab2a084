// Stand-in for Auth0's com.auth0.android.jwt.JWT (JWTDecode.Android, not served): reads the claims of a token's payload.
package com.auth0.android.jwt

import java.util.Base64
import org.json.JSONObject

class JWT(token: String) {
    private val payload: JSONObject = runCatching {
        JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1].trimEnd('='))))
    }.getOrElse { throw DecodeException("The token was expected to be a JWT.") }

    fun getClaim(name: String): Claim = Claim(payload.opt(name))

    class Claim(private val value: Any?) {
        fun asString(): String? = value as? String
        fun asBoolean(): Boolean? = value as? Boolean
    }
}

class DecodeException(message: String) : RuntimeException(message)
