/*
 * Lists the main pages, each pairing a selector drawable for its icon with a string resource for
 * its title.
 */
package com.zennoren.ui.main

import com.zennoren.R

enum class Page(val iconRes: Int, val titleRes: Int) {
    HOME(R.drawable.ic_home_selector, R.string.home),
    MY_FEED(R.drawable.ic_my_feed_selector, R.string.my_feed),
    WATCH(R.drawable.ic_watch_selector, R.string.watch),
    LISTEN(R.drawable.ic_listen_selector, R.string.listen),
    MENU(R.drawable.ic_menu_selector, R.string.menu),
    DISCOVER(R.drawable.ic_discover_selector, R.string.discover),
    GAMES(R.drawable.ic_games_selector, R.string.games),
    ;
}
