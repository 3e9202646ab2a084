/*
 * Requests bookmarks from the API only when the user has a token.
 */
package com.app.cna.player.ui

import com.app.cna.common.data.User

fun PlayerViewModel.refreshBookmarks(mUser: User) {
    mUser.token?.let { getBookMarkFromApi(it) }
}
