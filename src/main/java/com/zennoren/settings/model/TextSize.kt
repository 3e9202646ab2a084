/*
 * Five constants, each pairing a text size dimension resource with a line height dimension
 * resource; @DimenRes lets lint check that only dimension ids are passed.
 */
package com.zennoren.settings.model

import androidx.annotation.DimenRes
import com.zennoren.R

enum class TextSize(
    @DimenRes val textSizeRes: Int,
    @DimenRes val lineHeightRes: Int
) {
    /**
     * Declaration order sets the ordinals, so XSMALL is 0 and XLARGE is 4.
     */
    XSMALL(
        R.dimen.setting_text_size_xsmall,
        R.dimen.setting_line_height_xsmall
    ),
    SMALL(
        R.dimen.setting_text_size_small,
        R.dimen.setting_line_height_small
    ),
    MEDIUM(
        R.dimen.setting_text_size_medium,
        R.dimen.setting_line_height_medium
    ),
    LARGE(
        R.dimen.setting_text_size_large,
        R.dimen.setting_line_height_large
    ),
    XLARGE(
        R.dimen.setting_text_size_xlarge,
        R.dimen.setting_line_height_xlarge
    )
}
