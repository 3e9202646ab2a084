package com.zennoren.app.jobs

import android.content.Intent
import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The install referrer broadcast that the store sends after installing. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReferrerTest {
    @Test
    fun installReferrerIsStored() {
        val index = LegacyScreen()
        val app = index.activity.application
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER")
            .setPackage(app.packageName)
            .putExtra("referrer", "utm_source=standin&utm_medium=test&utm_campaign=launch"))
        index.run(1.0)
        // Where the Adobe Mobile SDK keeps the campaign for the first launch's analytics.
        val stored = app.getSharedPreferences("APP_MEASUREMENT_CACHE", 0).getString("ADMS_Referrer_ContextData_Json_String", "")!!
        assertTrue(stored, "\"a.referrer.campaign.name\":\"launch\"" in stored && "\"a.referrer.campaign.source\":\"standin\"" in stored)
    }
}
