package com.zennoren.ui.main.tab.games

import android.os.Looper
import app.navigation4.AppComponent
import com.zennoren.CnaApplication
import com.zennoren.StandInRunner
import com.zennoren.analytics.domain.MixPanelKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A home-page game link is held, by its game series, until the screen has acted on it and it is cleared. */
@RunWith(StandInRunner::class)
class GameDeeplinkTest {
    @Test
    fun aWidgetGameLinkIsHeldByItsSeriesUntilCleared() {
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val model = (app.generatedComponent as AppComponent).viewModelFactory().create(GameViewModel::class.java)

        model.setGameDeeplinkWithAnalytics(
            "https://www.news-portal.example/games/wordle?ref=home",
            GameEntryAnalytics.HOME_PAGE_WIDGET, MixPanelKeys.GameEntryMixPanel.DISCOVER_WIDGET
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wordle", model.getAnalyticsGame()?.gameUrl)
        assertEquals(GameEntryAnalytics.HOME_PAGE_WIDGET, model.getAnalyticsGame()?.gameEntryAnalytics)

        model.clearGameAnalytics(0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.isEmptyDeeplink())
    }
}
