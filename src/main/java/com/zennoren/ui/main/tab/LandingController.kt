package com.zennoren.ui.main.tab

/** What a landing page keeps about its rows: the id of its hero radio component, null when it has none. */
class LandingController {
    var heroComponentId: String? = null
        private set

    fun setHeroComponentId(id: String?) {
        heroComponentId = id
    }
}
