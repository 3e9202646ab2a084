/*
 * An ApiError whose single case, EMPTY_DATA, marks content that came back without data.
 */
package sg.valnedor.domain.model

import analytics.ApiError

enum class ContentError : ApiError {
    EMPTY_DATA
}
