package com.zennoren.ui.main.tab.games

/** The game actions sent as action events, each at most once until its flag is cleared. */
enum class GameActionType {
    START,
    COMPLETE,
    EXIT,
    PAGE_VIEW,
    TRIGGER_ACTION,
}
