package app.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zennoren.ui.MainActivity
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import os.c_2
import os.d_2
import os.f_2

class PushNotificationListener : f_2 {
    override fun c(notificationInfo: d_2): Boolean {
        openUrlActivity(notificationInfo.b())
        return true
    }

    override fun a(notificationInfo: d_2, actionButtonInfo: c_2) {}

    override fun b(notificationInfo: d_2) {}

    override fun d(notificationInfo: d_2) {}

    override fun e(notificationInfo: d_2, actionButtonInfo: c_2): Boolean {
        return false
    }

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required. CLEAR_TOP with
     * SINGLE_TOP reuses an existing MainActivity on top instead of stacking a new one.
     */
    fun openUrlActivity(message: PushMessage?) {
        val context = UAirship.getApplicationContext()
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        if (message?.v() != null) {
            // The first extra whose key is "url" (ignoring case and surrounding spaces)
            val url = message.v()?.keySet()?.find { it.trim().equals("url", true) }
                ?.let { message.j(it) }
            // With a null message or no matching key, MainActivity still opens, just without data
            // or the entry source extra.
            if (url != null) {
                intent.data = Uri.parse(url.trim())
                val bundle = Bundle()
                bundle.putString("cna_entry_source", "cna_entry_source_push")
                intent.putExtras(bundle)
            }
        }
        context.startActivity(intent)
    }
}
