package auth

import com.auth0.android.request.internal.h_2

/**
 * A wrapper for keeping all the elements of an Authentication request
 */
class AuthParameters private constructor(parameters: Map<String, String>) {
    /**
     * The input map is copied, so later puts never change the caller's map.
     */
    private val parameters: MutableMap<String, String> = parameters.toMutableMap()

    companion object Companion {
        /**
         * Create default auth parameters with the "openid profile email" scope.
         *
         * @return the parameters created
         */
        fun openIdScopeParameters(): AuthParameters {
            return fromMap().setScope("openid profile email")
        }

        /**
         * Create default auth parameters with a content map.
         *
         * @param parameters the content map
         *
         * @return the parameters created
         */
        fun fromMap(parameters: Map<String, String> = mutableMapOf()): AuthParameters {
            return AuthParameters(parameters)
        }
    }

    fun putAll(parameters: Map<String, String>): AuthParameters {
        val filtered = parameters.filterValues { it != null }
        this.parameters.putAll(filtered)

        return this
    }

    /**
     * @return the Map representation of this Auth Parameters
     */
    fun build(): Map<String, String> {
        // Returns a read-only copy, so later changes to this builder do not affect maps already
        // built.
        return parameters.toMap()
    }

    fun put2(name: String, value: String?): AuthParameters {
        // A null value removes the key instead of storing it. This lets a caller clear a parameter
        // that was set earlier.
        if (value == null) {
            parameters.remove(name)
        } else {
            parameters[name] = value
        }
        return this
    }

    fun setClientId(clientId: String): AuthParameters {
        return put2("client_id", clientId)
    }

    fun setGrantType(grantType: String): AuthParameters {
        return put2("grant_type", grantType)
    }

    fun setRealm(realm: String): AuthParameters {
        return put2("realm", realm)
    }

    fun setRefreshToken(refreshToken: String): AuthParameters {
        return put2("refresh_token", refreshToken)
    }

    fun setScope(scope: String): AuthParameters {
        return put2("scope", h_2.a.b(scope))
    }
}
