package menu

/** The host of the rail menu: shows the screen of a rail entry (11 to 17). */
interface MenuItemClickListener {
    fun showMenuItem(selectedMenuId: Int, isLandingPageMyList: Boolean)
}
