/*
 * Builds an explicit callback intent aimed at this receiver and, when that intent comes back,
 * turns the chosen app's package into a platform label and relays it in-process. createIntent
 * stores the section title and authors as extras. onReceive reads the component that Android's
 * share chooser attaches, looks up a friendly name and rewrites the same intent's action. It then
 * sends the intent through LocalBroadcastManager, so only listeners registered locally for the
 * platform action see the result.
 */
package com.zennoren.short_forms

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.isApi33OrLater

class SharedReceiver : BroadcastReceiver() {
    companion object {
        /**
         * A null sectionTitle or authors leaves a null extra under its key. Authors are copied
         * into an ArrayList because Intent extras take that concrete list type rather than a plain
         * List.
         */
        fun createIntent(context: Context, sectionTitle: String? = null, authors: List<String>? = null): Intent {
            val intent = Intent(context, SharedReceiver::class.java)
            intent.action = "com.zennoren.short_forms.SharedReceiver.action_social_share"
            intent.putExtra("EXTRA_SECTION_TITLE", sectionTitle)
            intent.putExtra("EXTRA_AUTHORS", authors?.let { ArrayList(it) })
            return intent
        }

        // Maps the package of the chosen share target to the platform name that is reported
        private val PLATFORM_NAMES = mapOf(
            "com.whatsapp" to "whatsapp",
            "com.whatsapp.w4b" to "whatsapp",
            "com.instagram.barcelona" to "threads",
            "com.instagram.android" to "instagram",
            "com.facebook.katana" to "facebook",
            "com.facebook.lite" to "facebook lite",
            "com.facebook.orca" to "Messenger",
            "com.twitter.android" to "x",
            "com.linkedin.android" to "linkedin",
            "com.google.android.gm" to "gmail",
            "com.google.android.apps.docs" to "google-docs",
            "com.microsoft.teams" to "ms-teams",
            "com.microsoft.office.outlook" to "ms-outlook",
            "com.samsung.android.messaging" to "samsung-messaging",
            "com.samsung.android.app.notes" to "samsung-notes",
            "com.samsung.android.app.sharelive" to "samsung-sharelive",
            "com.slack" to "slack",
            "org.telegram.messenger" to "telegram",
            "com.viber.voip" to "viber",
            "us.zoom.videomeetings" to "zoom",
            "com.imo.android.imoim" to "imo",
            "jp.naver.line.android" to "line",
            "com.tencent.mm" to "wechat",
            "org.thoughtcrime.securesms" to "signal private messenger",
            "com.skype.raider" to "skype"
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.zennoren.short_forms.SharedReceiver.action_social_share") {
            // The typed getParcelableExtra overload exists only from API 33, so older releases
            // fall back to the untyped, deprecated call.
            val clickedComponent: ComponentName? = if (isApi33OrLater) {
                intent.getParcelableExtra(
                    "android.intent.extra.CHOSEN_COMPONENT",
                    ComponentName::class.java
                )
            } else {
                intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT")
            }
            val clickedPackage = if (clickedComponent != null) {
                val platformPackage = clickedComponent.packageName
                // This is a case-insensitive linear scan. For example, "com.WhatsApp.w4b" matches
                // and yields "whatsapp", while an unlisted package such as "org.example.app" is
                // reported as its raw package name. A missing component gives an empty string.
                val platformName = PLATFORM_NAMES.entries.find {
                    it.key.equals(platformPackage, ignoreCase = true)
                }?.value
                platformName ?: platformPackage
            } else {
                ""
            }
            // Without a context there is no LocalBroadcastManager to reach, so the result is
            // dropped silently.
            if (context != null) {
                // The incoming intent is reused. Its action is replaced so that local listeners
                // for the platform action, not this receiver, pick it up, and its extras travel
                // with it.
                intent.action = "com.zennoren.short_forms.SharedReceiver.action_platform"
                intent.putExtra("target_platform_key", clickedPackage)
                intent.putExtra(
                    "EXTRA_SECTION_TITLE",
                    intent.getStringExtra("EXTRA_SECTION_TITLE")
                )
                intent.putExtra(
                    "EXTRA_AUTHORS",
                    intent.getStringArrayListExtra("EXTRA_AUTHORS")
                )
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }
}
