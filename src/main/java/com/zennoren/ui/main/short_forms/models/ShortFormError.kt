/*
 * Each error kind carries its title, message, picture and the buttons its error card shows. The
 * first three kinds offer a retry and a way back home, and the last three offer only a way to the
 * home screen.
 */
package com.zennoren.ui.main.short_forms.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zennoren.R

/**
 * Why the Fast cards could not be shown, with the texts, picture and buttons of its error card.
 */
enum class ShortFormError(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val imageRes: Int,
    val isRefreshVisible: Boolean,
    val isGoToHomeVisible: Boolean,
    val isBackToHomeVisible: Boolean,
) {
    /**
     * The three entries with network-related names set refresh and back-to-home to true and
     * go-to-home to false. For example, TIMEOUT_ERROR shows Refresh and Back to Home.
     */
    CONNECTION_ERROR(R.string.sf_error_connection_title, R.string.sf_error_connection_message, R.drawable.ic_sf_error, true, false, true),
    NO_NETWORK_ERROR(R.string.sf_error_no_network_title, R.string.sf_error_no_network_message, R.drawable.ic_sf_error, true, false, true),
    TIMEOUT_ERROR(R.string.sf_error_timeout_title, R.string.sf_error_timeout_message, R.drawable.ic_sf_error, true, false, true),
    /**
     * The last three entries turn refresh off and show only go-to-home. In every entry, exactly
     * one of the go-to-home and back-to-home flags is true, and refresh always matches
     * back-to-home.
     */
    CONTENT_ERROR(R.string.sf_error_content_title, R.string.sf_error_content_message, R.drawable.ic_sf_error, false, true, false),
    EMPTY_ERROR(R.string.sf_error_empty_title, R.string.sf_error_empty_message, R.drawable.ic_sf_error, false, true, false),
    DISABLE_FEATURE(R.string.sf_error_disabled_title, R.string.sf_error_disabled_message, R.drawable.ic_sf_error, false, true, false),
}
