/*
 * Runs two flows on the phone screen against the test server: a signed-in reader's rewards page,
 * and the eyewitness tip form's validation, attachment and submission. Each test reaches Home
 * through home(), then navigates by destination id on the fm_container controller. page() gives
 * the view of that host's primary fragment, so lookups follow whichever screen is shown.
 * Attachments go through the form's picker sheet to a document picker, and the test feeds the
 * picker's result back through ShadowActivity. Sent tips are read back as JSON from the server's
 * eyewitness_tips endpoint.
 */
package com.zennoren.discover

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.navigation.findNavController
import com.google.gson.JsonParser
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.online
import com.zennoren.signInByEmail
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.custom_view.EyeWitnessEditText
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/**
 * Rewards: a signed-in reader's rewards page shows the server's rewards for the account.
 * Eyewitness: a tip with a picture, text and place reaches the server; a missing field shows its message.
 */
@RunWith(StandInRunner::class)
class EyewitnessTest {
    /**
     * Created on first use, so home() can mark onboarding done before the activity starts.
     */
    private val screen by lazy { PhoneScreen() }
    /**
     * A getter, so each use reads the controller of the current activity.
     */
    private val nav get() = screen.activity.findNavController(R.id.fm_container)
    /**
     * Walks the navigation host's child manager to its primary navigation fragment. It throws if
     * either is missing, so call it only once a destination is shown.
     */
    private fun page(): View = screen.activity.supportFragmentManager.findFragmentById(R.id.fm_container)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Must be each test's first step, because it touches screen only after onboarding is marked
     * done and the network is on.
     */
    private fun home() {
        PhoneScreen.onboardingDone()
        online()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
    }

    /**
     * Each field is an EyeWitnessEditText wrapping an EditText with id edit_text. The text is set
     * directly, with no key events.
     */
    private fun type(field: Int, text: String) =
        page().findViewById<EyeWitnessEditText>(field)!!.findViewById<EditText>(R.id.edit_text)!!.setText(text)

    /** Opens the document picker through the attachment's picker sheet; gives the picker's request. */
    private fun openDocumentPicker(): ShadowActivity.IntentForResult {
        page().findViewById<View>(R.id.iv_file_attachment)!!.performClick()
        // The picker sheet is a dialog; the wait ends when the latest shown dialog has its library
        // button.
        val gallery = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_picker_library) }
        assertTrue(screen.runUntil { gallery() != null })
        gallery()!!.performClick()
        screen.run(1.0)
        // The picker is started for a result. This gives back its intent, so the result can be
        // delivered to that same request.
        return shadowOf(screen.activity).nextStartedActivityForResult
    }

    /**
     * Reads the list of received tips from the server address in the standin.server system
     * property. An empty array means nothing was sent.
     */
    private fun tips() = JsonParser.parseString(URL("${System.getProperty("standin.server")}/standin/eyewitness_tips").readText()).asJsonArray

    @Test
    fun aSignedInReaderSeesTheirRewards() {
        home()
        // Opens sign-in with a PendingAction argument, then signs in by email. The wait ends when
        // navigation is back on mainFragment.
        nav.navigate(R.id.openDefaultSignIn, app.signin.DefaultSignInFragmentArgs(com.zennoren.ui.PendingAction(2)).toBundle())
        signInByEmail(screen)
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.mainFragment })

        nav.navigate(R.id.openMeRewardsFragment)
        assertTrue(screen.runUntil { "Coupons: 3" in texts(page()) })
        // The rewards page's full list of texts, in order.
        assertEquals(listOf("Me Rewards", "Cashback earned: $12.5", "Coupons: 3", "Surveys: 2"), texts(page()))
        // Home's Compose rows may still wait for a frame; Compose's main-thread dispatcher outlives the test.
        screen.run(1.0)
    }

    @Test
    fun aTipWithAPictureTextAndPlaceReachesTheServerAndAMissingFieldShowsItsMessage() {
        home()
        nav.navigate(R.id.openCNAEyewitness)
        assertTrue(screen.runUntil { "Submit a news tip" in screen.visibleText() })

        // Nothing filled in: each required field shows its message and nothing is sent.
        tap(screen, "Submit")
        assertTrue(screen.runUntil { "Please enter your name." in screen.visibleText() })
        assertTrue(screen.visibleText().containsAll(listOf("Please describe what you saw.", "Please enter a contact number.")))
        // Zero tips on the server shows that validation stopped the send.
        assertEquals(0, tips().size())

        type(R.id.et_news_description, "A fallen tree blocks the road")
        type(R.id.et_location, "Raffles Place")
        type(R.id.et_name, "Rita Reader")
        type(R.id.et_contact, "91234567")

        // A picture from the gallery, through the picker sheet and the document picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Maps the jpg extension so the picked file's type resolves as image/jpeg.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        // A 2048-byte file in the cache directory; later checks look only at its name and at the
        // attachment count.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "tree.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val request = openDocumentPicker()
        // The library button leads to ACTION_OPEN_DOCUMENT.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // Delivers RESULT_OK with the file's uri as data, as the picker would for a single pick.
        shadowOf(screen.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertTrue(screen.runUntil { "1 attached" in screen.visibleText() && "tree.jpg" in screen.visibleText() })

        tap(screen, "Submit")
        // Kept as a value so the failure message can carry both the visible text and the server's
        // tips.
        val sent = screen.runUntil { "Your news tip has been sent." in screen.visibleText() }
        assertTrue("${screen.visibleText()} ${tips()}", sent)
        // single() fails if no tip or more than one reached the server, so the earlier empty
        // submit must have sent nothing.
        val tip = tips().single().asJsonObject
        assertEquals("A fallen tree blocks the road", tip.get("description").asString)
        assertEquals("Raffles Place", tip.get("location").asString)
        assertEquals("Rita Reader", tip.get("fullName").asString)
        // The one media entry carries the picked file's name.
        assertEquals("tree.jpg", tip.getAsJsonArray("media").single().asJsonObject.get("name").asString)
        screen.run(1.0)
    }

    @Test
    fun twoPicturesPickedTogetherAreBothAttached() {
        home()
        nav.navigate(R.id.openCNAEyewitness)
        assertTrue(screen.runUntil { "Submit a news tip" in screen.visibleText() })

        // Two pictures picked at once in the document picker, from a gallery that only lets them be read, so each is copied.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Two content uris whose streams are registered with the shadow content resolver, so they
        // can be read without a real provider.
        val pictures = listOf(1, 2).map { id ->
            Uri.parse("content://com.example.gallery/pictures/$id").also { uri ->
                shadowOf(app.contentResolver).registerInputStream(uri, ByteArray(2048) { it.toByte() }.inputStream())
            }
        }
        val request = openDocumentPicker()
        // Both pictures come back as items of one ClipData with no data uri, which is how several
        // documents picked at once arrive.
        val picked = ClipData.newRawUri("pictures", pictures[0]).apply { addItem(ClipData.Item(pictures[1])) }
        shadowOf(screen.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        // "2 attached" shows that both items were taken, not just the first.
        val both = screen.runUntil { "2 attached" in screen.visibleText() }
        assertTrue("${screen.visibleText()}", both)
        screen.run(1.0)
    }
}
