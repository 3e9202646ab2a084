package com.zennoren.cna.widgets

import menu.MenuItemClickHandler
import menu.MenuItemClickListener
import M4.LeftMenuBinding
import coil.transform.RoundedCornersTransformation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.app.cna.common.data.User

import androidx.viewbinding.ViewBindings
import androidx.core.view.isVisible
import androidx.core.view.isGone
import androidx.core.view.isInvisible

import com.zennoren.cna.util.ImageUtils
import jb.setIconColor
import jb.setLabelColor

/**
 * Vertical side menu of six items. Its host context must implement MenuItemClickListener, because
 * construction casts it. Selection codes run from 11 to 17: search, home, TV schedule, shows,
 * (15), my account and live TV.
 */
class LeftMenuView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * The code 15 has no menu item. With 15, updateItemFocus gives every item the 2131099804 style
     * and highlights none. The default 12 is the home item.
     */
    var currentSelected = 12

    private var avatarUrl: String? = null
    private var firstName: String? = null

    private lateinit var binding: LeftMenuBinding
    lateinit var menuItemClickListener: MenuItemClickListener
    private var menuLabels: Array<String> = emptyArray()

    private lateinit var cllSearchView: LinearLayout
    private lateinit var cllHomeView: LinearLayout
    private lateinit var cllTvScheduleView: LinearLayout
    private lateinit var cllShowsView: LinearLayout
    private lateinit var cllMyAccount: LinearLayout
    private lateinit var cllLiveTV: LinearLayout

    private lateinit var civSearch: ImageView
    private lateinit var civHome: ImageView
    private lateinit var civTvSchedule: ImageView
    private lateinit var civShows: ImageView
    private lateinit var civMyAccount: ImageView
    private lateinit var civLiveTV: ImageView

    lateinit var txtSearchMenuLabel: TextView
    lateinit var txtHomeMenuLabel: TextView
    lateinit var txtTvScheduleLabel: TextView
    lateinit var txtShowsMenuLabel: TextView
    lateinit var txtMyAccount: TextView
    lateinit var txtLiveTVLabel: TextView

    private lateinit var viewSearch: View
    private lateinit var viewHome: View
    private lateinit var viewTvSchedule: View
    private lateinit var viewShows: View
    private lateinit var viewMyAccount: View
    private lateinit var viewLiveTv: View

    init {
        setupMenuUI(context)
    }

    private fun setupMenuUI(context: Context) {
        menuItemClickListener = context as MenuItemClickListener
        // Must hold at least six entries for setupMenuExpandedUI.
        menuLabels = resources.getStringArray(2130903058)
        orientation = VERTICAL

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as root attaches the layout's views as children of this menu. That
        // must happen before the required-view lookups and before updateItemFocus walks
        // childCount.
        inflater.inflate(2131624176, this)

        // Looks up a child of the inflated layout, failing like a generated view binding when it is missing
        fun findRequiredView(id: Int): View {
            val view: View? = ViewBindings.findChildViewById<View>(this, id)
            return view ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        civHome = findRequiredView(2131427538) as ImageView
        civLiveTV = findRequiredView(2131427539) as ImageView
        civMyAccount = findRequiredView(2131427540) as ImageView
        civSearch = findRequiredView(2131427541) as ImageView
        civShows = findRequiredView(2131427542) as ImageView
        civTvSchedule = findRequiredView(2131427543) as ImageView

        cllHomeView = findRequiredView(2131427550) as LinearLayout
        cllLiveTV = findRequiredView(2131427551) as LinearLayout
        cllMyAccount = findRequiredView(2131427552) as LinearLayout
        cllSearchView = findRequiredView(2131427553) as LinearLayout
        cllShowsView = findRequiredView(2131427554) as LinearLayout
        cllTvScheduleView = findRequiredView(2131427555) as LinearLayout

        // Kept only through the binding, where it shows the user's initial in place of an avatar.
        val tvMyAccount = findRequiredView(2131428391) as TextView
        txtHomeMenuLabel = findRequiredView(2131428446) as TextView
        txtLiveTVLabel = findRequiredView(2131428447) as TextView
        txtMyAccount = findRequiredView(2131428449) as TextView
        txtSearchMenuLabel = findRequiredView(2131428450) as TextView
        txtShowsMenuLabel = findRequiredView(2131428451) as TextView
        txtTvScheduleLabel = findRequiredView(2131428453) as TextView

        viewHome = findRequiredView(2131428482)
        viewLiveTv = findRequiredView(2131428483)
        viewMyAccount = findRequiredView(2131428484)
        viewSearch = findRequiredView(2131428486)
        viewShows = findRequiredView(2131428487)
        viewTvSchedule = findRequiredView(2131428494)

        // The arguments must follow the constructor's parameter order. Many of them share a type,
        // so a swap still compiles, but requestChildFocus would then match the wrong layout ids.
        binding = LeftMenuBinding(
            this,
            civHome,
            civLiveTV,
            civMyAccount,
            civSearch,
            civShows,
            civTvSchedule,
            cllHomeView,
            cllLiveTV,
            cllMyAccount,
            cllSearchView,
            cllShowsView,
            cllTvScheduleView,
            tvMyAccount,
            txtHomeMenuLabel,
            txtLiveTVLabel,
            txtMyAccount,
            txtSearchMenuLabel,
            txtShowsMenuLabel,
            txtTvScheduleLabel,
            viewHome,
            viewLiveTv,
            viewMyAccount,
            viewSearch,
            viewShows,
            viewTvSchedule
        )

        // Click indices 0 to 5 follow the order search, home, TV schedule, shows, my account, live
        // TV. They are not the 11 to 17 codes, and they are not the menuLabels order.
        cllSearchView.setOnClickListener(MenuItemClickHandler(this, 0))
        cllHomeView.setOnClickListener(MenuItemClickHandler(this, 1))
        cllTvScheduleView.setOnClickListener(MenuItemClickHandler(this, 2))
        cllShowsView.setOnClickListener(MenuItemClickHandler(this, 3))
        cllMyAccount.setOnClickListener(MenuItemClickHandler(this, 4))
        cllLiveTV.setOnClickListener(MenuItemClickHandler(this, 5))
    }

    // Shows the menu labels and moves focus to the selected item
    fun setupMenuExpandedUI() {
        // post queues the work on the view's message queue, so the labels and focus are applied
        // after the current call returns rather than during it.
        post {
            // menuLabels is indexed by position in the string array: 0 my account, 1 search, 2
            // home, 3 live TV, 4 TV schedule, 5 shows. Fewer than six entries throws here.
            txtHomeMenuLabel.text = menuLabels[2]
            txtSearchMenuLabel.text = menuLabels[1]
            txtTvScheduleLabel.text = menuLabels[4]
            txtShowsMenuLabel.text = menuLabels[5]
            txtMyAccount.text = menuLabels[0]
            txtLiveTVLabel.text = menuLabels[3]
            // Children must be made focusable before requestFocus is called. A view that cannot
            // take focus returns false from requestFocus and focus stays where it was.
            updateItemFocus(true)
            // Code 15, or any code outside 11 to 17, leaves focus where it is.
            when (currentSelected) {
                11 -> cllSearchView.requestFocus()
                12 -> cllHomeView.requestFocus()
                13 -> cllTvScheduleView.requestFocus()
                14 -> cllShowsView.requestFocus()
                16 -> cllMyAccount.requestFocus()
                17 -> cllLiveTV.requestFocus()
            }
        }
    }

    /**
     * super runs first so normal focus bookkeeping happens. child is the direct child that
     * contains the newly focused view, so focus landing anywhere inside an item still matches its
     * layout id.
     */
    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)

        // Jika focus berpindah ke salah satu dari 6 kategori, ubah tampilan aktifnya
        when (child?.id) {
            // Passing the child's own id makes the matching *ItemStateFocus call always take its
            // focused branch. The other five items are restyled from currentSelected.
            binding.searchLayout.id -> setItemFocusState(child!!.id, 11)

            binding.homeLayout.id -> setItemFocusState(child!!.id, 12)

            binding.tvScheduleLayout.id -> setItemFocusState(child!!.id, 13)

            binding.showsLayout.id -> setItemFocusState(child!!.id, 14)

            binding.myAccountLayout.id -> setItemFocusState(child!!.id, 16)

            binding.liveTVLayout.id -> setItemFocusState(child!!.id, 17)
        }

    }

    fun setIconState(view: ImageView, isFocused: Boolean) {
        if (isFocused) {
            view.setIconColor(2131099802)
            return
        }
        view.setIconColor(2131099801)
    }

    fun setLabelState(view: TextView, isFocused: Boolean) {
        if (isFocused) {
            view.setLabelColor(2131099802)
            return
        }
        view.setLabelColor(2131099801)
    }

    fun setIndicatorState(view: View, isFocused: Boolean) {
        if (isFocused) {
            view.isInvisible = true
            return
        }
        view.isVisible = true
    }

    /**
     * isLeftMenuFocus sets whether every direct child can take focus. Passing false leaves the
     * menu unreachable by focus navigation. The item for currentSelected is styled by the same
     * flag, and every other item gets 2131099804.
     */
    fun updateItemFocus(isLeftMenuFocus: Boolean) {
        for (i in 0 until childCount) {
            val currentView = getChildAt(i)
            currentView.isFocusable = isLeftMenuFocus
            currentView.isFocusableInTouchMode = isLeftMenuFocus

            // A code outside 11 to 17 changes only focusability.
            when (currentSelected) {
                11 -> {
                    setIconState(civSearch, isLeftMenuFocus)
                    setLabelState(txtSearchMenuLabel, isLeftMenuFocus)
                    setIndicatorState(viewSearch, isLeftMenuFocus)
                    civHome.setIconColor(2131099804)
                    txtHomeMenuLabel.setLabelColor(2131099804)
                    civTvSchedule.setIconColor(2131099804)
                    txtTvScheduleLabel.setLabelColor(2131099804)
                    civShows.setIconColor(2131099804)
                    txtShowsMenuLabel.setLabelColor(2131099804)
                    viewHome.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    viewShows.isInvisible = true
                    civMyAccount.setIconColor(2131099804)
                    txtMyAccount.setLabelColor(2131099804)
                    viewMyAccount.isInvisible = true
                    civLiveTV.setIconColor(2131099804)
                    txtLiveTVLabel.setLabelColor(2131099804)
                    viewLiveTv.isInvisible = true
                }

                12 -> {
                    setIconState(civHome, isLeftMenuFocus)
                    setLabelState(txtHomeMenuLabel, isLeftMenuFocus)
                    setIndicatorState(viewHome, isLeftMenuFocus)
                    civSearch.setIconColor(2131099804)
                    txtSearchMenuLabel.setLabelColor(2131099804)
                    civTvSchedule.setIconColor(2131099804)
                    txtTvScheduleLabel.setLabelColor(2131099804)
                    civShows.setIconColor(2131099804)
                    txtShowsMenuLabel.setLabelColor(2131099804)
                    civMyAccount.setIconColor(2131099804)
                    txtMyAccount.setLabelColor(2131099804)
                    viewMyAccount.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    viewShows.isInvisible = true
                    civLiveTV.setIconColor(2131099804)
                    txtLiveTVLabel.setLabelColor(2131099804)
                    viewLiveTv.isInvisible = true
                }

                13 -> {
                    setIconState(civTvSchedule, isLeftMenuFocus)
                    setLabelState(txtTvScheduleLabel, isLeftMenuFocus)
                    setIndicatorState(viewTvSchedule, isLeftMenuFocus)
                    civHome.setIconColor(2131099804)
                    txtHomeMenuLabel.setLabelColor(2131099804)
                    civSearch.setIconColor(2131099804)
                    txtSearchMenuLabel.setLabelColor(2131099804)
                    civShows.setIconColor(2131099804)
                    txtShowsMenuLabel.setLabelColor(2131099804)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewSearch.isInvisible = true
                    viewShows.isInvisible = true
                    civMyAccount.setIconColor(2131099804)
                    txtMyAccount.setLabelColor(2131099804)
                    viewMyAccount.isInvisible = true
                    civLiveTV.setIconColor(2131099804)
                    txtLiveTVLabel.setLabelColor(2131099804)
                    viewLiveTv.isInvisible = true
                }

                14 -> {
                    setIconState(civShows, isLeftMenuFocus)
                    setLabelState(txtShowsMenuLabel, isLeftMenuFocus)
                    setIndicatorState(viewShows, isLeftMenuFocus)
                    civHome.setIconColor(2131099804)
                    txtHomeMenuLabel.setLabelColor(2131099804)
                    civSearch.setIconColor(2131099804)
                    txtSearchMenuLabel.setLabelColor(2131099804)
                    civTvSchedule.setIconColor(2131099804)
                    txtTvScheduleLabel.setLabelColor(2131099804)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    civMyAccount.setIconColor(2131099804)
                    txtMyAccount.setLabelColor(2131099804)
                    viewMyAccount.isInvisible = true
                    civLiveTV.setIconColor(2131099804)
                    txtLiveTVLabel.setLabelColor(2131099804)
                    viewLiveTv.isInvisible = true
                }

                15 -> {
                    civHome.setIconColor(2131099804)
                    txtHomeMenuLabel.setLabelColor(2131099804)
                    civSearch.setIconColor(2131099804)
                    txtSearchMenuLabel.setLabelColor(2131099804)
                    civTvSchedule.setIconColor(2131099804)
                    txtTvScheduleLabel.setLabelColor(2131099804)
                    civShows.setIconColor(2131099804)
                    txtShowsMenuLabel.setLabelColor(2131099804)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    viewShows.isInvisible = true
                    civMyAccount.setIconColor(2131099804)
                    txtMyAccount.setLabelColor(2131099804)
                    viewMyAccount.isInvisible = true
                    civLiveTV.setIconColor(2131099804)
                    txtLiveTVLabel.setLabelColor(2131099804)
                    viewLiveTv.isInvisible = true
                }

                16 -> {
                    // With an avatar URL or a first name, the account item's own icon, label and
                    // indicator are left untouched here. Only dimAccountBackground adjusts the
                    // initial badge.
                    if (avatarUrl.isNullOrEmpty() && firstName.isNullOrEmpty()) {
                        setIconState(civMyAccount, isLeftMenuFocus)
                        setLabelState(txtMyAccount, isLeftMenuFocus)
                        setIndicatorState(viewMyAccount, isLeftMenuFocus)
                    }
                    civHome.setIconColor(2131099804)
                    txtHomeMenuLabel.setLabelColor(2131099804)
                    civSearch.setIconColor(2131099804)
                    txtSearchMenuLabel.setLabelColor(2131099804)
                    civTvSchedule.setIconColor(2131099804)
                    txtTvScheduleLabel.setLabelColor(2131099804)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    civShows.setIconColor(2131099804)
                    txtShowsMenuLabel.setLabelColor(2131099804)
                    viewShows.isInvisible = true
                    civLiveTV.setIconColor(2131099804)
                    txtLiveTVLabel.setLabelColor(2131099804)
                    viewLiveTv.isInvisible = true

                    // Has an effect only while the initial-letter badge is shown, meaning no
                    // avatar URL and a non-empty first name.
                    dimAccountBackground()
                }

                17 -> {
                    setIconState(civLiveTV, isLeftMenuFocus)
                    setLabelState(txtLiveTVLabel, isLeftMenuFocus)
                    setIndicatorState(viewLiveTv, isLeftMenuFocus)
                    civHome.setIconColor(2131099804)
                    txtHomeMenuLabel.setLabelColor(2131099804)
                    civSearch.setIconColor(2131099804)
                    txtSearchMenuLabel.setLabelColor(2131099804)
                    civTvSchedule.setIconColor(2131099804)
                    txtTvScheduleLabel.setLabelColor(2131099804)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    civShows.setIconColor(2131099804)
                    txtShowsMenuLabel.setLabelColor(2131099804)
                    viewShows.isInvisible = true
                    civMyAccount.setIconColor(2131099804)
                    txtMyAccount.setLabelColor(2131099804)
                    viewMyAccount.isInvisible = true
                }
            }
        }
    }

    /**
     * The item whose layout id matches gets 2131099802 and C_2.l, and all others get 2131099801
     * and C_2.v. Focusing any item but my account calls dimAccountBackground to return the badge
     * to its resting look.
     */
    private fun setSearchItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.searchLayout.id) {
            civSearch.setIconColor(2131099802)
            txtSearchMenuLabel.setLabelColor(2131099802)
            viewSearch.isInvisible = true
            dimAccountBackground()
        } else {
            civSearch.setIconColor(2131099801)
            txtSearchMenuLabel.setLabelColor(2131099801)
            viewSearch.isVisible = true
        }
    }

    private fun setHomeItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.homeLayout.id) {
            civHome.setIconColor(2131099802)
            txtHomeMenuLabel.setLabelColor(2131099802)
            viewHome.isInvisible = true
            dimAccountBackground()
        } else {
            civHome.imageTintList = ColorStateList.valueOf(context.getColor(2131099801))
            txtHomeMenuLabel.setTextColor(context.getColor(2131099801))
            viewHome.isVisible = true
        }
    }

    private fun setTvScheduleItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.tvScheduleLayout.id) {
            civTvSchedule.setIconColor(2131099802)
            txtTvScheduleLabel.setLabelColor(2131099802)
            viewTvSchedule.isInvisible = true
            dimAccountBackground()
        } else {
            civTvSchedule.setIconColor(2131099801)
            txtTvScheduleLabel.setLabelColor(2131099801)
            viewTvSchedule.isVisible = true
        }
    }

    private fun setShowsItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.showsLayout.id) {
            civShows.setIconColor(2131099802)
            txtShowsMenuLabel.setLabelColor(2131099802)
            viewShows.isInvisible = true
            dimAccountBackground()
        } else {
            civShows.setIconColor(2131099801)
            txtShowsMenuLabel.setLabelColor(2131099801)
            viewShows.isVisible = true
        }
    }

    private fun setMyAccountItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.myAccountLayout.id) {
            civMyAccount.setIconColor(2131099802)
            txtMyAccount.setLabelColor(2131099802)
            viewMyAccount.isInvisible = true
            // While my account is focused, the initial badge is drawn fully opaque (alpha 255 of
            // 255) with text color 2131099803. dimAccountBackground sets it back to 120.
            if (avatarUrl.isNullOrEmpty() && firstName.isNullOrEmpty().not()) {
                binding.tvMyAccount.background.alpha = 255
                binding.tvMyAccount.setTextColor(context.getColor(2131099803))
            }
        } else {
            civMyAccount.setIconColor(2131099801)
            txtMyAccount.setLabelColor(2131099801)
            // Once an avatar or first name is set, the unfocused indicator gets C_2.k instead of
            // C_2.v.
            if (avatarUrl.isNullOrEmpty().not() || firstName.isNullOrEmpty().not()) {
                viewMyAccount.isGone = true
            } else {
                viewMyAccount.isVisible = true
            }
        }
    }

    private fun setLiveTVItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.liveTVLayout.id) {
            civLiveTV.setIconColor(2131099802)
            txtLiveTVLabel.setLabelColor(2131099802)
            viewLiveTv.isInvisible = true
            dimAccountBackground()
        } else {
            civLiveTV.setIconColor(2131099801)
            txtLiveTVLabel.setLabelColor(2131099801)
            viewLiveTv.isVisible = true
        }
    }

    /**
     * Selected-state styling: the item matching the code gets 2131099803 and C_2.v, and any other
     * code gets 2131099804 and C_2.l.
     */
    private fun setSearchSelected(currentSelected: Int) {
        if (currentSelected == 11) {
            civSearch.imageTintList = ColorStateList.valueOf(context.getColor(2131099803))
            txtSearchMenuLabel.setTextColor(context.getColor(2131099803))
            viewSearch.isVisible = true
        } else {
            civSearch.imageTintList = ColorStateList.valueOf(context.getColor(2131099804))
            txtSearchMenuLabel.setTextColor(context.getColor(2131099804))
            viewSearch.isInvisible = true
        }
    }

    private fun setHomeSelected(currentSelected: Int) {
        if (currentSelected == 12) {
            civHome.setIconColor(2131099803)
            txtHomeMenuLabel.setLabelColor(2131099803)
            viewHome.isVisible = true
        } else {
            civHome.setIconColor(2131099804)
            txtHomeMenuLabel.setLabelColor(2131099804)
            viewHome.isInvisible = true
        }
    }

    private fun setTvScheduleSelected(currentSelected: Int) {
        if (currentSelected == 13) {
            civTvSchedule.setIconColor(2131099803)
            txtTvScheduleLabel.setLabelColor(2131099803)
            viewTvSchedule.isVisible = true
        } else {
            civTvSchedule.setIconColor(2131099804)
            txtTvScheduleLabel.setLabelColor(2131099804)
            viewTvSchedule.isInvisible = true
        }
    }

    private fun setShowsSelected(currentSelected: Int) {
        if (currentSelected == 14) {
            civShows.setIconColor(2131099803)
            txtShowsMenuLabel.setLabelColor(2131099803)
            viewShows.isVisible = true
        } else {
            civShows.setIconColor(2131099804)
            txtShowsMenuLabel.setLabelColor(2131099804)
            viewShows.isInvisible = true
        }
    }

    private fun setMyAccountSelected(currentSelected: Int) {
        if (currentSelected == 16) {
            civMyAccount.imageTintList = ColorStateList.valueOf(context.getColor(2131099803))
            txtMyAccount.setTextColor(context.getColor(2131099803))
            // With an avatar or first name, the indicator keeps whatever setAvatar applied to it.
            if (avatarUrl.isNullOrEmpty().not() || firstName.isNullOrEmpty().not()) {
                // do nothing
            } else {
                viewMyAccount.isVisible = true
            }
        } else {
            civMyAccount.imageTintList = ColorStateList.valueOf(context.getColor(2131099804))
            txtMyAccount.setTextColor(context.getColor(2131099804))
            if (avatarUrl.isNullOrEmpty().not() || firstName.isNullOrEmpty().not()) {
                // do nothing
            } else {
                viewMyAccount.isInvisible = true
            }
        }
    }

    private fun setLiveTVSelected(currentSelected: Int) {
        if (currentSelected == 17) {
            civLiveTV.setIconColor(2131099803)
            txtLiveTVLabel.setLabelColor(2131099803)
            viewLiveTv.isVisible = true
        } else {
            civLiveTV.setIconColor(2131099804)
            txtLiveTVLabel.setLabelColor(2131099804)
            viewLiveTv.isInvisible = true
        }
    }

    /**
     * Returns the account item to the default icon. The badge text and the transparent filter from
     * setAvatar are dropped. firstName and avatarUrl become null, so the badge-only branches
     * elsewhere stop applying.
     */
    fun clearUser() {
        avatarUrl = null
        firstName = null

        civMyAccount.colorFilter = null

        binding.tvMyAccount.isInvisible = true
        binding.civMyAccount.isVisible = true
        binding.civMyAccount.setImageResource(2131231142)
    }

    /**
     * itemId is the id of the focused child, and menuItemId picks which item runs its focus path.
     * Each *Selected call touches only its own item's views, so the order of the calls does not
     * change the result. Codes other than these six, 15 included, do nothing.
     */
    fun setItemFocusState(itemId: Int, menuItemId: Int) {
        when (menuItemId) {
            11 -> {
                setSearchItemStateFocus(itemId)
                setHomeSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
                setShowsSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setLiveTVSelected(currentSelected)
            }

            12 -> {
                setHomeItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
                setShowsSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setLiveTVSelected(currentSelected)
            }

            13 -> {
                setTvScheduleItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setHomeSelected(currentSelected)
                setShowsSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setLiveTVSelected(currentSelected)
            }

            14 -> {
                setShowsItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setHomeSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setLiveTVSelected(currentSelected)
            }

            16 -> {
                setMyAccountItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setShowsSelected(currentSelected)
                setLiveTVSelected(currentSelected)
                setHomeSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
            }

            17 -> {
                setLiveTVItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setShowsSelected(currentSelected)
                setHomeSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
            }
        }
    }

    fun dimAccountBackground() {
        // Applies only to the initial badge (empty avatar URL, non-empty first name). An alpha of
        // 120 out of 255 is about 47% opacity.
        if (avatarUrl.isNullOrEmpty() && firstName.isNullOrEmpty().not()) {
            binding.tvMyAccount.background.alpha = 120
            binding.tvMyAccount.setTextColor(context.getColor(2131099804))
        }
    }

    /**
     * Avatar URL takes precedence over first name. A first name alone shows a one-letter badge,
     * and with neither the default icon stays. Null and empty strings are treated alike.
     */
    fun setAvatar(user: User) {
        // clearUser resets this filter to null.
        binding.civMyAccount.setColorFilter(Color.TRANSPARENT)

        this.avatarUrl = user.avatar

        this.firstName = user.firstName

        if (avatarUrl.isNullOrEmpty().not()) {
            binding.civMyAccount.isVisible = true
            binding.tvMyAccount.isInvisible = true
            viewMyAccount.isInvisible = true
            // All four corners are rounded by 20.
            ImageUtils.loadImage(binding.civMyAccount, avatarUrl, transformation = RoundedCornersTransformation(20.0f, 20.0f, 20.0f, 20.0f), isProfileImage = true)
        } else if (firstName.isNullOrEmpty().not()) {
            binding.civMyAccount.isInvisible = true
            binding.tvMyAccount.isVisible = true
            viewMyAccount.isInvisible = true
            // The branch guarantees a non-empty first name, so first() cannot throw. For example,
            // "anna" becomes "A". uppercase() uses the invariant locale, so the result does not
            // depend on the device language.
            binding.tvMyAccount.text = user.firstName?.first().toString().uppercase()
            // Starts dimmed, with the same alpha and color dimAccountBackground uses. It only
            // becomes opaque when my account is focused.
            binding.tvMyAccount.background.alpha = 120
            binding.tvMyAccount.setTextColor(context.getColor(2131099804))
        } else {
            binding.civMyAccount.isVisible = true
            binding.tvMyAccount.isInvisible = true
        }
    }

    /**
     * Records the selection and renders it with the menu not focusable. setupMenuExpandedUI later
     * makes items focusable and moves focus to this selection.
     */
    fun setupDefaultMenu(menuId: Int) {
        currentSelected = menuId
        updateItemFocus(false)
    }
}
