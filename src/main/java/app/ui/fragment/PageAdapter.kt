/*
 * Builds one navigation-hosting fragment per page for a pager by mapping each page in the given
 * list to a navigation destination id. The item count follows the list, and createFragment looks
 * pages up by position. Because the when is an expression with no else branch, it must cover every
 * Page value.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment
import ca.MainPagerAdapter
import com.zennoren.R
import com.zennoren.ui.main.Page
import app.feed.items.NavigationFragments

class PageAdapter(
    fragment: Fragment,
    private val pages: List<Page>
) : MainPagerAdapter(fragment) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        return when (pages[position]) {
            Page.HOME -> NavigationFragments.newInstance(R.id.homeFragment)
            Page.FAST -> NavigationFragments.newInstance(R.id.shortFormFragment)
            Page.MY_FEED -> NavigationFragments.newInstance(R.id.myFeedFragment)
            Page.DISCOVER -> NavigationFragments.newInstance(R.id.discoverFragment)
            Page.MENU -> NavigationFragments.newInstance(R.id.menuFragment)
            Page.WATCH -> NavigationFragments.newInstance(R.id.watchFragment)
            Page.LISTEN -> NavigationFragments.newInstance(R.id.listenLandingFragment)
            Page.GAMES -> NavigationFragments.newInstance(R.id.gameLandingFragment)
        }
    }
}
