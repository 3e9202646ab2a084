package com.zennoren.ui.main.tab.games

/** The row types of the games landing; [viewType] keys GameLandingVH.CREATORS. */
enum class GamesViewType(val viewType: Int) {
    ADS(0),
    HEADER(1),
    SIGN_IN_CARD(2),
    GAME_TYPE(3),
    GAME_CARD(4),
    GAME_CARD_LIST(5),
}
