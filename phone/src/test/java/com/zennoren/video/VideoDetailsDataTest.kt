package com.zennoren.video

import android.os.Looper
import androidx.lifecycle.LiveData
import app.navigation4.AppComponent
import com.zennoren.CnaApplication
import com.zennoren.StandInRunner
import com.zennoren.model.Status
import com.zennoren.ui.main.video_details.VideoDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Video details as the details screen's view model loads them: a video of the data set's catalogue by
 * its nid gives its title and brief, an id the catalogue lacks gives the error the screen shows.
 */
@RunWith(StandInRunner::class)
class VideoDetailsDataTest {
    private fun viewModel(): VideoDetailsViewModel {
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        return (app.generatedComponent as AppComponent).viewModelFactory().create(VideoDetailsViewModel::class.java)
    }

    /** Observes [data] and lets the program run until it holds a value matching [done], for at most 60 s of its time. */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { true }): T? {
        data.observeForever { }
        repeat(600) {
            data.value?.takeIf(done)?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(15)
        }
        return data.value
    }

    @Test
    fun aVideoOfTheCatalogueLoadsWithItsTitleAndBrief() {
        val model = viewModel()
        model.fetchDetails("5101")

        val shown = await(model.settingsLiveData)!!.first
        assertEquals("Asia Tonight: Monsoon season", shown.article.title)
        assertEquals("Floods close schools in three provinces.", shown.article.brief)
        assertEquals(Status.SUCCESS, await(model.statusLiveData) { it == Status.SUCCESS })
    }

    @Test
    fun aVideoIdTheCatalogueLacksEndsInTheErrorState() {
        val model = viewModel()
        val errors = mutableListOf<Throwable>()
        model.errorLiveData.observeForever { errors += it.peekContent() }
        model.fetchDetails("5999")

        assertEquals(Status.ERROR, await(model.statusLiveData) { it == Status.ERROR })
        assertTrue(errors.isNotEmpty())
        assertNull(model.settingsLiveData.value)
    }
}
