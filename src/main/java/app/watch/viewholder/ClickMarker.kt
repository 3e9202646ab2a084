/*
 * Declares a single marker object that the video holders report through onItemAction.
 */
package app.watch.viewholder

object ClickMarker
