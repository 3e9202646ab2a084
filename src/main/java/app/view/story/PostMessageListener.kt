/*
 * Callback that receives one PostMessageData at a time.
 */
package app.view.story

import com.zennoren.ui.custom_view.PostMessageData

interface PostMessageListener {
  fun onPostMessage(data: PostMessageData)
}
