/*
 * Two singleton cases, User and Automatic, for how stories advance.
 */
package com.zennoren.ui.visual_stories

sealed class AdvanceMode {
    data object User : AdvanceMode()
    data object Automatic : AdvanceMode()
}
