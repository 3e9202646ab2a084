/*
 * Defines callbacks for entering fullscreen with a given view and leaving it.
 */
package app.util

import android.view.View

interface FullscreenListener {

    fun onEnterFullscreen(fullscreenView: View)

    fun onExitFullscreen()
}
