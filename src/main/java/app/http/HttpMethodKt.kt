/*
 * Decides which methods may carry a request body, by set exclusion.
 */
package app.http

val NO_BODY_METHODS: Set<HttpMethod2> =
    setOf(HttpMethod2.GET, HttpMethod2.HEAD, HttpMethod2.OPTIONS, HttpMethod2("TRACE"))

val HttpMethod2.isBodyMethod: Boolean
    get() = this !in NO_BODY_METHODS
