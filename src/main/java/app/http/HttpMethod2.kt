/*
 * Wraps an HTTP method name with equality and hashing by its string, so any instance built from
 * "GET" equals GET and finds the same hash-set or map entry.
 */
package app.http

class HttpMethod2(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpMethod2) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }

    companion object {
        val GET: HttpMethod2 = HttpMethod2("GET")

        val POST: HttpMethod2 = HttpMethod2("POST")

        val PUT: HttpMethod2 = HttpMethod2("PUT")

        val PATCH: HttpMethod2 = HttpMethod2("PATCH")

        val DELETE: HttpMethod2 = HttpMethod2("DELETE")

        val HEAD: HttpMethod2 = HttpMethod2("HEAD")

        val OPTIONS: HttpMethod2 = HttpMethod2("OPTIONS")

        /**
         * Holds only the seven companion constants, in declaration order.
         */
        val STANDARD_METHODS: List<HttpMethod2> =
            listOf(GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS)

        /**
         * Matching is case-sensitive: "get" falls to the else branch and yields a new instance
         * that does not equal GET.
         */
        fun fromValue(method: String): HttpMethod2 = when (method) {
            GET.value -> GET
            POST.value -> POST
            PUT.value -> PUT
            PATCH.value -> PATCH
            DELETE.value -> DELETE
            HEAD.value -> HEAD
            OPTIONS.value -> OPTIONS
            else -> HttpMethod2(method)
        }
    }
}
