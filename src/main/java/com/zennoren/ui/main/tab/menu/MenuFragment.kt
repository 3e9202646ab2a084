package com.zennoren.ui.main.tab.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerViewBinding2
import app.navigation4.NavActions
import com.zennoren.R
import com.zennoren.content.model.Menu
import com.zennoren.content.model.SectionMenu
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.main.MainFragment

/**
 * The Menu tab, and the menu over the tabs from a top bar's menu button: the edition's main menu
 * (landing page type 0, as Home's strip reads it), one row per section; a row opens that section's
 * landing.
 */
class MenuFragment : BaseFragment<RecyclerViewBinding2>(), MenuAdapter.MenuClickListener {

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
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        menuViewModel.menuItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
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

    override fun onMenuClicked(menu: Menu) {
        findNavController().navigate(NavActions.toSectionLanding(SectionMenu(menu.id, menu.title)))
    }

    companion object {
        private const val MAIN_MENU = 0
    }
}
