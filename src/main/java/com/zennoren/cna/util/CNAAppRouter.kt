/*
 * Implements AppRouter by starting PlayerActivity with the video data, application id and playhead
 * position as intent extras; a null context launches nothing.
 */
package com.zennoren.cna.util

import android.content.Context
import android.content.Intent
import com.app.cna.player.entities.Data
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.screen.homeplayer.PlayerActivity
import java.io.Serializable
import javax.inject.Inject

class CNAAppRouter @Inject constructor(): AppRouter {
    override fun moveToPlayer(data: Data, context: Context?, applicationId: String, playHeadPosition:Long?) {
        context?.let {mContext ->
            val landScapeIntent = Intent(mContext, PlayerActivity::class.java)
            // Data must be Serializable or this cast throws; a null playhead position is passed as
            // a null extra.
            landScapeIntent.putExtra("videoData",
                data as Serializable
            )
            landScapeIntent.putExtra("applicationId", applicationId)
            landScapeIntent.putExtra("PlayheadPosition", playHeadPosition as Serializable? )
            mContext.startActivity(landScapeIntent)
        }
    }
}
