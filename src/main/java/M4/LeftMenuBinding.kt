package M4

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zennoren.cna.widgets.LeftMenuView

/**
 * The rail menu's views (layout/menu_layout), found by LeftMenuView: per entry its row, icon,
 * label and focus marker, plus the account initial.
 */
class LeftMenuBinding(
    val root: LeftMenuView,
    val civHome: ImageView,
    val civLiveTV: ImageView,
    val civMyAccount: ImageView,
    val civSearch: ImageView,
    val civShows: ImageView,
    val civTvSchedule: ImageView,
    val homeLayout: LinearLayout,
    val liveTVLayout: LinearLayout,
    val myAccountLayout: LinearLayout,
    val searchLayout: LinearLayout,
    val showsLayout: LinearLayout,
    val tvScheduleLayout: LinearLayout,
    val tvMyAccount: TextView,
    val txtHomeMenuLabel: TextView,
    val txtLiveTVLabel: TextView,
    val txtMyAccount: TextView,
    val txtSearchMenuLabel: TextView,
    val txtShowsMenuLabel: TextView,
    val txtTvScheduleLabel: TextView,
    val viewHome: View,
    val viewLiveTv: View,
    val viewMyAccount: View,
    val viewSearch: View,
    val viewShows: View,
    val viewTvSchedule: View
)
