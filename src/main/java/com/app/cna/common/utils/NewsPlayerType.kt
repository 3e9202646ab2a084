/*
 * Closed choice between a live news player and a general news player.
 */
package com.app.cna.common.utils

sealed class NewsPlayerType {
    object LiveNewsPlayer : NewsPlayerType()
    object GeneralNewsPlayer : NewsPlayerType()
}
