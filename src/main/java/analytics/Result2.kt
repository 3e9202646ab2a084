/*
 * Result holding data on success, or a typed ApiError plus data on failure.
 */
package analytics

sealed interface Result2<D, out E: ApiError> {
    data class Success<D>(
        val data: D,
    ): Result2<D, ApiError>
    data class Error<out E: ApiError, D>(val error: E, val data: D): Result2<D, E>
}
