/*
 * Maps a games entry point to the analytics event name sent for it.
 */
package app.gameentry

import com.zennoren.ui.main.tab.games.GameEntryAnalytics

/**
 * Six entry points get their own click event; null or any other value yields non_game_pages.
 */
fun getEventName(gameEntryAnalytics: GameEntryAnalytics?) = when (gameEntryAnalytics) {
    GameEntryAnalytics.APP_MENU -> "games_app_menu_link_click"
    GameEntryAnalytics.GAME_BOTTOM_NAVIGATION_BAR -> "games_bottom_navigation_icon_click"
    GameEntryAnalytics.ARTICLE_WIDGET -> "games_article_widget_click"
    GameEntryAnalytics.HOME_PAGE_WIDGET -> "games_homepage_discover_more_widget_click"
    GameEntryAnalytics.SHARED_LINK -> "games_shared_link_click"
    GameEntryAnalytics.NOTIFICATION -> "games_notification_click"
    else -> "non_game_pages"
}
