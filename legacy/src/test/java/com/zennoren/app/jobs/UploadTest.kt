/*
 * Opens the upload screen from the drawer and submits it empty, expecting the required-field
 * message. It then fills the four fields and submits again. It passes once the server's stored
 * uploads contain the story text and the screen shows the sent confirmation.
 */
package com.zennoren.app.jobs

import android.widget.EditText
import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
import com.zennoren.app.tap
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The story upload, from the index's drawer: refused empty, then sent and confirmed. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UploadTest {
    @Test
    fun emptyStoryIsHeldBackAndAFilledOneIsSent() {
        val index = LegacyScreen()
        index.activity.tap(R.id.nav_item_cna_eye_withness)
        val upload = index.activity.opened()
        upload.tap("Submit")
        assertTrue(index.runUntil { upload.shows("Please fill in this field.") })

        // Fills the content, name, phone and location fields. The empty submit above has to come
        // first, or the required-field message would never be checked.
        mapOf(R.id.fragment_ugc_media_et_content to "A fallen tree blocks the road", R.id.fragment_ugc_ed_name to "Rita Reader",
            R.id.fragment_ugc_ed_phone to "5550100", R.id.fragment_ugc_ed_location to "Harbour Road")
            .forEach { (id, text) -> upload.findViewById<EditText>(id)!!.setText(text) }
        upload.tap("Submit")
        // A lambda, so that each runUntil poll fetches the server's stored uploads afresh rather
        // than reusing one read.
        val stored = { URL(System.getProperty("standin.server") + "/standin/legacy_ugc").readText() }
        assertTrue(index.runUntil { "A fallen tree blocks the road" in stored() })
        assertTrue(index.runUntil { index.visibleText().any { "your story has been sent" in it } })
    }
}
