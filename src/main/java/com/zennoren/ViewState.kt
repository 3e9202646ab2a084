/*
 * Two constants with no data, declared with ON_PAUSE before ON_RESUME.
 */
package com.zennoren

enum class ViewState {
    ON_PAUSE,
    ON_RESUME
}
