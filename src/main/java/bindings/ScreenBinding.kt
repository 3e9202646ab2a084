package bindings

/**
 * The home host's views, found one by one in its layout (the layout has one view more than its
 * generated binding). Each holds the view found under that name.
 */
@Suppress("UNUSED_PARAMETER")
class ScreenBinding(kind: Int) {
    var root: Any? = null
    var browseFragment: Any? = null
    var loader: Any? = null
    var flLiveNewPlayerContainer: Any? = null
    var contentContainer: Any? = null
    var imageView: Any? = null
    var ivSplashVideo: Any? = null
    var layoutLeftMenu: Any? = null
    var rlLeftMenu: Any? = null
    var searchFragment: Any? = null
    var transLeftMenuClose: Any? = null
    var transView: Any? = null
}
