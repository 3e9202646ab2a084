/*
 * Starts home-screen loading by login state: logged-in users fetch continue-watching by
 * currentMeID plus the UUID list, while others fetch continue-watching only, keyed by userGAID.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils

fun HomeFragmentViewModel.loadHomeData() {
    if (CommonAnalyticUtils.isUserLoggedIn) {
        Logger.d(
            "HomeFragmentViewModel",
            "getHomeData ssoidContinueWatching if currentMeID ${CommonAnalyticUtils.currentMeID}"
        )
        getContinueWatchingList(CommonAnalyticUtils.currentMeID)
        getUUIDList()
    } else {
        // The logged-out log prints both IDs, so a leftover currentMeID shows up when debugging.
        Logger.d(
            "HomeFragmentViewModel",
            "getHomeData ssoidContinueWatching else userGAID ${CommonAnalyticUtils.userGAID}, currentMeID ${CommonAnalyticUtils.currentMeID}"
        )
        getContinueWatchingList(CommonAnalyticUtils.userGAID)
    }
}
