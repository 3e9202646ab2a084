package navigation

/** A row that holds a resource (a WebView, a player) and frees it when the list lets it go. */
interface Destroyable {
    fun destroy()
}
