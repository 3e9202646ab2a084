/*
 * Wraps a result as a status, an optional payload and an optional error, built through the
 * companion factories and tested with its extension checks.
 */
package com.zennoren.model

data class Resource<out T>(
    val status: Status, val data: T?, val error: Throwable?
) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(err: Throwable, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, err)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(
                Status.LOADING,
                data,
                null
            )
        }

        /**
         * These extensions are declared inside the companion, so callers must import them from
         * Resource.Companion; a TIMEOUT status makes all three return false.
         */
        fun Resource<*>.isSuccess() = when {
            this.status == Status.SUCCESS -> true
            else -> false
        }

        fun Resource<*>.isError() = when {
            this.status == Status.ERROR -> true
            else -> false
        }

        fun Resource<*>.isLoading() = when {
            this.status == Status.LOADING -> true
            else -> false
        }
    }
}
