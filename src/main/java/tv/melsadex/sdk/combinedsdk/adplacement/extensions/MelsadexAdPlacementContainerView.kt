/*
 * Forwards a dark-mode switch from a container to its placement view, which must be both a View
 * and DarkModeTogglable.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.extensions

import android.view.View
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementContainerView
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.DarkModeTogglable

fun <T> MelsadexAdPlacementContainerView<T>.toggleDarkMode(enabled: Boolean)
    where T : View, T : DarkModeTogglable {

    this.placementView.toggleDarkMode(enabled)
}
