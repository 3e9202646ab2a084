package menu

import android.view.View
import com.zennoren.cna.widgets.LeftMenuView
import com.zennoren.cna.util.Constants.AppConstant

/**
 * A click on a rail entry, by its position in the rail (search, home, TV schedule, shows, my
 * account, live TV), opens that entry's screen through the menu's host. My Account opens on the
 * account itself: only the home landing's My List row ("view more") lands on its My List.
 */
class MenuItemClickHandler(private val menu: LeftMenuView, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val menuId = MENU_IDS[position]
        menu.menuItemClickListener.showMenuItem(menuId, false)
    }

    companion object {
        private val MENU_IDS = intArrayOf(
            AppConstant.SEARCH_MENU, AppConstant.HOME_MENU, AppConstant.TV_SCHEDULE_MENU,
            AppConstant.SHOWS_MENU, AppConstant.MY_ACCOUNT, AppConstant.LIVE_TV
        )
    }
}
