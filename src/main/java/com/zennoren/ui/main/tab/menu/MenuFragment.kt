package com.zennoren.ui.main.tab.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerViewBinding2
import app.menu.BaseMenuItem
import app.menu.partitionNewsletters
import app.navigation4.NavActions
import com.zennoren.R
import com.zennoren.content.db.entity.MenuContentType
import com.zennoren.content.model.Menu
import com.zennoren.content.model.SectionMenu
import com.zennoren.content.model.Topic
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.main.MainFragment
import com.zennoren.ui.main.Page
import kotlinx.coroutines.flow.launchIn

/**
 * The Menu tab, and the menu over the tabs from a top bar's menu button: the edition's main menu
 * (landing page type 0, as Home's strip reads it), one row per section, then the trending topics
 * and the secondary menu, one group per menu with its sub-menus; each row opens what its type names.
 */
class MenuFragment : BaseFragment<RecyclerViewBinding2>(), MenuAdapter.MenuClickListener,
    CategoryMenuAdapter.OnCategoryItemClickListener, TrendingTopicsGridAdapter.TopicClickListener {

    val menuViewModel: MenuViewModel by viewModels { viewModelFactory }

    private val backPressCallback = MenuBackPressCallback(this)

    override fun createViewBinding(view: View): RecyclerViewBinding2 = RecyclerViewBinding2.bind(view)

    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.let { listOf(it.recyclerView) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = viewBinding?.recyclerView ?: return
        val adapter = MenuAdapter(this)
        val topicsAdapter = TrendingTopicsGridAdapter(this)
        val secondaryAdapter = CategoryMenuGridAdapter(this)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = ConcatAdapter(adapter, topicsAdapter, secondaryAdapter)
        // The sections lead the list: were the topics or groups there first, the list keeps them in view.
        menuViewModel.menuItems.observe(viewLifecycleOwner) { adapter.submitList(it) { list.scrollToPosition(0) } }
        menuViewModel.trendingTopics.observe(viewLifecycleOwner) {
            topicsAdapter.submitList(listOf(TrendingTopicsGridAdapter.TrendingTopicsGridItem(it)))
        }
        menuViewModel.secondaryMenuItems.observe(viewLifecycleOwner) { menus ->
            val groups = menus.partitionNewsletters(0, false).second
            secondaryAdapter.submitList(groups.map { CategoryMenuGridAdapter.CategoryMenuItem(it) })
        }
        menuViewModel.cnaBrandFlow.launchIn(viewLifecycleOwner.lifecycleScope)
        menuViewModel.fetchData(MAIN_MENU)
        menuViewModel.menuError.observe(viewLifecycleOwner) { error ->
            if (error != null) onError(error, false) { menuViewModel.fetchMainMenu(MAIN_MENU) }
        }
        menuViewModel.fetchMainMenu(MAIN_MENU)
        // Over the tabs (NavActions.toMenu) back leaves the menu; as the Menu tab, back stays with the tabs.
        backPressCallback.isEnabled = parentFragment !is MainFragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onMenuClicked(menu: Menu) = open(menu.contentType, menu.id, menu.title, menu.url)

    override fun onItemClick(menuItem: BaseMenuItem) =
        open(menuItem.contentType, menuItem.id, menuItem.title, menuItem.url)

    override fun onTopicClicked(topic: Topic) = open(MenuContentType.TOPIC_MENU, topic.id, topic.name.orEmpty(), topic.link)

    private fun open(@MenuContentType type: Int, id: String, title: String, url: String?) {
        val page = when (type) {
            MenuContentType.LISTEN -> Page.LISTEN
            MenuContentType.DISCOVER -> Page.DISCOVER
            MenuContentType.GAMES -> Page.GAMES
            else -> null
        }
        if (page != null) {
            // Over the tabs the menu gives way to the tab it selects.
            if (parentFragment !is MainFragment) navigateBack()
            return mainUiViewModel.navigate(page)
        }
        findNavController().navigate(when (type) {
            MenuContentType.TOPIC_MENU -> NavActions.toEvneBex(id, false)
            MenuContentType.ARTICLE -> NavActions.toArticleDetails(id)
            MenuContentType.VIDEO -> NavActions.toVideoDetails(id)
            MenuContentType.AUDIO -> NavActions.toAudioDetails(id)
            MenuContentType.EXTERNAL -> NavActions.toInAppWebView(url ?: return)
            else -> NavActions.toSectionLanding(SectionMenu(id, title))
        })
    }

    companion object {
        private const val MAIN_MENU = 0
    }
}
