/*
 * Closed set of layout variants that a story list can use.
 */
package app.story.list

sealed class LayoutType {
    data object List : LayoutType()
    data object List2 : LayoutType()
    data object Grid : LayoutType()
    data object VerticalGrid : LayoutType()
}
