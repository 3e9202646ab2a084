package com.zennoren.ui.main.tab.games

/**
 * Where a reader entered a game from, for the game-entry analytics events (app.gameentry.getEventName).
 */
enum class GameEntryAnalytics {
    APP_MENU,
    GAME_BOTTOM_NAVIGATION_BAR,
    ARTICLE_WIDGET,
    HOME_PAGE_WIDGET,
    SHARED_LINK,
    NOTIFICATION,
    GAMES_ARCHIVE_PAGE,
    MESSAGE_CENTER,
    OTHERS,
    NONE,
}
