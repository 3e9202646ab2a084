/*
 * Builds a vertical side menu with six items (search, home, TV schedule, shows, my account, live
 * TV) from an inflated layout, and keeps each item's icon tint, label color and indicator view in
 * step with focus. Construction finds every child view, wraps them in LeftMenuBinding and gives
 * each item a click handler, and the hosting context must act as the MenuItemClickListener.
 * currentSelected is the shared state: setupDefaultMenu sets it and collapses the menu through
 * updateItemFocus(false), while setupMenuExpandedUI makes the items focusable again and requests
 * focus on that item. That focus request reaches requestChildFocus and from there
 * setItemFocusState. The my-account item has three looks, chosen by avatarUrl and firstName, which
 * setAvatar fills and clearUser empties.
 */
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

import com.zennoren.cna.R
import com.zennoren.cna.util.ImageUtils
import jb.setIconColor
import jb.setLabelColor
import com.zennoren.cna.util.Constants.AppConstant

/**
 * Takes a non-null AttributeSet, as when it is inflated from layout XML. Every lateinit view field
 * is resolved inside the constructor, so all of them are ready once construction returns.
 */
class LeftMenuView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * The code 15 has no menu item. With 15, updateItemFocus gives every item the
     * R.color.jobs_menu_resting style and highlights none. The default 12 is the home item.
     */
    var currentSelected = AppConstant.HOME_MENU

    /**
     * avatarUrl and firstName pick the my-account look. A non-empty avatarUrl shows the loaded
     * picture, otherwise a non-empty firstName shows an initial badge in tvMyAccount, otherwise
     * the plain icon is shown. Several styling methods test these two fields to decide whether to
     * touch viewMyAccount or the badge.
     */
    private var avatarUrl: String? = null
    private var firstName: String? = null

    /**
     * Built by hand in setupMenuUI from the views found there. requestChildFocus reads its six
     * layout ids, and the account methods reach tvMyAccount and civMyAccount through it.
     */
    private lateinit var binding: LeftMenuBinding
    /**
     * Public, so a caller may replace the listener after construction; setupMenuUI gives it its
     * first value.
     */
    lateinit var menuItemClickListener: MenuItemClickListener
    /**
     * Empty only until setupMenuUI loads R.array.jobs_menu_labels. setupMenuExpandedUI reads
     * indexes 0 to 5, so the array needs at least six entries or that call throws
     * ArrayIndexOutOfBoundsException.
     */
    private var menuLabels: Array<String> = emptyArray()

    /**
     * Clickable container of each item. setupMenuUI attaches the click handlers to these, and
     * setupMenuExpandedUI requests focus on the one matching currentSelected.
     */
    private lateinit var cllSearchView: LinearLayout
    private lateinit var cllHomeView: LinearLayout
    private lateinit var cllTvScheduleView: LinearLayout
    private lateinit var cllShowsView: LinearLayout
    private lateinit var cllMyAccount: LinearLayout
    private lateinit var cllLiveTV: LinearLayout

    /**
     * Item icons. Depending on the method, their tint is set through the setIconColor helper or
     * directly through imageTintList.
     */
    private lateinit var civSearch: ImageView
    private lateinit var civHome: ImageView
    private lateinit var civTvSchedule: ImageView
    private lateinit var civShows: ImageView
    private lateinit var civMyAccount: ImageView
    private lateinit var civLiveTV: ImageView

    /**
     * Item labels, public and lateinit. This class sets their text only in setupMenuExpandedUI;
     * every other method changes only their color.
     */
    lateinit var txtSearchMenuLabel: TextView
    lateinit var txtHomeMenuLabel: TextView
    lateinit var txtTvScheduleLabel: TextView
    lateinit var txtShowsMenuLabel: TextView
    lateinit var txtMyAccount: TextView
    lateinit var txtLiveTVLabel: TextView

    /**
     * Per-item indicator views. A focused item hides its indicator as INVISIBLE, the selected but
     * unfocused item shows it, and resting items keep theirs INVISIBLE, so the layout space stays
     * reserved in every state.
     */
    private lateinit var viewSearch: View
    private lateinit var viewHome: View
    private lateinit var viewTvSchedule: View
    private lateinit var viewShows: View
    private lateinit var viewMyAccount: View
    private lateinit var viewLiveTv: View

    /**
     * Runs after the property initializers declared above it, so the emptyArray default of
     * menuLabels is set first and then replaced. If this block were moved above those
     * declarations, their defaults would overwrite what setupMenuUI assigns.
     */
    init {
        setupMenuUI(context)
    }

    private fun setupMenuUI(context: Context) {
        // The hosting context must implement MenuItemClickListener, or this cast throws
        // ClassCastException during construction.
        menuItemClickListener = context as MenuItemClickListener
        menuLabels = resources.getStringArray(R.array.jobs_menu_labels)
        orientation = VERTICAL

        // Inflating with this view as root attaches the layout's views under this LinearLayout,
        // which must happen before any findRequiredView lookup below.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.menu_layout, this)

        // Looks up a child of the inflated layout, failing like a generated view binding when it is missing
        fun findRequiredView(id: Int): View {
            val view: View? = ViewBindings.findChildViewById<View>(this, id)
            return view ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        // Each lookup throws NullPointerException naming the resource when the id is absent from
        // menu_layout. Each cast throws ClassCastException when the view has another type.
        civHome = findRequiredView(R.id.civ_home) as ImageView
        civLiveTV = findRequiredView(R.id.civ_live_tv) as ImageView
        civMyAccount = findRequiredView(R.id.civ_my_account) as ImageView
        civSearch = findRequiredView(R.id.civ_search) as ImageView
        civShows = findRequiredView(R.id.civ_shows) as ImageView
        civTvSchedule = findRequiredView(R.id.civ_tv_schedule) as ImageView

        cllHomeView = findRequiredView(R.id.cll_home_view) as LinearLayout
        cllLiveTV = findRequiredView(R.id.cll_live_tv) as LinearLayout
        cllMyAccount = findRequiredView(R.id.cll_my_account) as LinearLayout
        cllSearchView = findRequiredView(R.id.cll_search_view) as LinearLayout
        cllShowsView = findRequiredView(R.id.cll_shows_view) as LinearLayout
        cllTvScheduleView = findRequiredView(R.id.cll_tv_schedule_view) as LinearLayout

        // tvMyAccount gets no field of its own; it is only passed to LeftMenuBinding.
        val tvMyAccount = findRequiredView(R.id.tv_my_account) as TextView
        txtHomeMenuLabel = findRequiredView(R.id.txt_home_menu_label) as TextView
        txtLiveTVLabel = findRequiredView(R.id.txt_live_tv_label) as TextView
        txtMyAccount = findRequiredView(R.id.txt_my_account_label) as TextView
        txtSearchMenuLabel = findRequiredView(R.id.txt_search_menu_label) as TextView
        txtShowsMenuLabel = findRequiredView(R.id.txt_shows_menu_label) as TextView
        txtTvScheduleLabel = findRequiredView(R.id.txt_tvSchedule_label) as TextView

        viewHome = findRequiredView(R.id.view_home)
        viewLiveTv = findRequiredView(R.id.view_live_tv)
        viewMyAccount = findRequiredView(R.id.view_my_account)
        viewSearch = findRequiredView(R.id.view_search)
        viewShows = findRequiredView(R.id.view_shows)
        viewTvSchedule = findRequiredView(R.id.view_tv_schedule)

        // The arguments must follow the LeftMenuBinding constructor order exactly. A swapped pair
        // of arguments of the same type would still compile but would bind the wrong view.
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

        // Each item gets a handler made with this view and an index from 0 to 5, in the order
        // search, home, TV schedule, shows, my account, live TV. This order differs from
        // menuLabels, where index 0 is my account and index 1 is search.
        cllSearchView.setOnClickListener(MenuItemClickHandler(this, 0))
        cllHomeView.setOnClickListener(MenuItemClickHandler(this, 1))
        cllTvScheduleView.setOnClickListener(MenuItemClickHandler(this, 2))
        cllShowsView.setOnClickListener(MenuItemClickHandler(this, 3))
        cllMyAccount.setOnClickListener(MenuItemClickHandler(this, 4))
        cllLiveTV.setOnClickListener(MenuItemClickHandler(this, 5))
    }

    // Shows the menu labels and moves focus to the selected item
    fun setupMenuExpandedUI() {
        // post runs the block on a later turn of the UI thread's message queue, so the text
        // changes and the focus request happen after this call returns.
        post {
            txtHomeMenuLabel.text = menuLabels[2]
            txtSearchMenuLabel.text = menuLabels[1]
            txtTvScheduleLabel.text = menuLabels[4]
            txtShowsMenuLabel.text = menuLabels[5]
            txtMyAccount.text = menuLabels[0]
            txtLiveTVLabel.text = menuLabels[3]
            // Runs before requestFocus so that children made non-focusable by setupDefaultMenu can
            // take focus again. It also gives the selected item the focused colors.
            updateItemFocus(true)
            // A granted focus request reaches requestChildFocus, which restyles the items. A
            // currentSelected with no branch here, such as AppConstant.SETTING_MENU, requests no
            // focus at all.
            when (currentSelected) {
                AppConstant.SEARCH_MENU -> cllSearchView.requestFocus()
                AppConstant.HOME_MENU -> cllHomeView.requestFocus()
                AppConstant.TV_SCHEDULE_MENU -> cllTvScheduleView.requestFocus()
                AppConstant.SHOWS_MENU -> cllShowsView.requestFocus()
                AppConstant.MY_ACCOUNT -> cllMyAccount.requestFocus()
                AppConstant.LIVE_TV -> cllLiveTV.requestFocus()
            }
        }
    }

    /**
     * Called when a descendant gains focus, with child being the direct child of this view that
     * holds it. super runs first to keep the normal focus bookkeeping. A child whose id equals one
     * of the binding's six layout ids is then styled through setItemFocusState with the matching
     * menu code; any other child, or null, leaves the styling as it is.
     */
    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)

        // Jika focus berpindah ke salah satu dari 6 kategori, ubah tampilan aktifnya
        when (child?.id) {
            // child is non-null here, because a null child gives a null id, and a null id matches
            // no branch.
            binding.searchLayout.id -> setItemFocusState(child!!.id, AppConstant.SEARCH_MENU)

            binding.homeLayout.id -> setItemFocusState(child!!.id, AppConstant.HOME_MENU)

            binding.tvScheduleLayout.id -> setItemFocusState(child!!.id, AppConstant.TV_SCHEDULE_MENU)

            binding.showsLayout.id -> setItemFocusState(child!!.id, AppConstant.SHOWS_MENU)

            binding.myAccountLayout.id -> setItemFocusState(child!!.id, AppConstant.MY_ACCOUNT)

            binding.liveTVLayout.id -> setItemFocusState(child!!.id, AppConstant.LIVE_TV)
        }

    }

    /**
     * Focused icons get R.color.jobs_menu_selected and all others get
     * R.color.jobs_menu_unselected. updateItemFocus applies this only to the selected item.
     */
    fun setIconState(view: ImageView, isFocused: Boolean) {
        if (isFocused) {
            view.setIconColor(R.color.jobs_menu_selected)
            return
        }
        view.setIconColor(R.color.jobs_menu_unselected)
    }

    /**
     * Same rule as setIconState, applied to a label's text color.
     */
    fun setLabelState(view: TextView, isFocused: Boolean) {
        if (isFocused) {
            view.setLabelColor(R.color.jobs_menu_selected)
            return
        }
        view.setLabelColor(R.color.jobs_menu_unselected)
    }

    /**
     * A focused item's indicator is hidden as INVISIBLE, so its space stays reserved; an unfocused
     * one is made VISIBLE.
     */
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
     * flag, and every other item gets R.color.jobs_menu_resting.
     */
    fun updateItemFocus(isLeftMenuFocus: Boolean) {
        // The when below does not use i, so every pass applies the same styling and the result
        // equals that of a single pass. With no children, nothing is styled.
        for (i in 0 until childCount) {
            val currentView = getChildAt(i)
            // A child that holds focus loses it when made non-focusable. Setting both flags keeps
            // focus behavior the same in and out of touch mode.
            currentView.isFocusable = isLeftMenuFocus
            currentView.isFocusableInTouchMode = isLeftMenuFocus

            // Example: with currentSelected at HOME_MENU and isLeftMenuFocus false, home gets
            // R.color.jobs_menu_unselected and a visible indicator. Search, TV schedule, shows, my
            // account and live TV get R.color.jobs_menu_resting with invisible indicators.
            when (currentSelected) {
                AppConstant.SEARCH_MENU -> {
                    setIconState(civSearch, isLeftMenuFocus)
                    setLabelState(txtSearchMenuLabel, isLeftMenuFocus)
                    setIndicatorState(viewSearch, isLeftMenuFocus)
                    civHome.setIconColor(R.color.jobs_menu_resting)
                    txtHomeMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civTvSchedule.setIconColor(R.color.jobs_menu_resting)
                    txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_resting)
                    civShows.setIconColor(R.color.jobs_menu_resting)
                    txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewHome.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    viewShows.isInvisible = true
                    civMyAccount.setIconColor(R.color.jobs_menu_resting)
                    txtMyAccount.setLabelColor(R.color.jobs_menu_resting)
                    viewMyAccount.isInvisible = true
                    civLiveTV.setIconColor(R.color.jobs_menu_resting)
                    txtLiveTVLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewLiveTv.isInvisible = true
                }

                AppConstant.HOME_MENU -> {
                    setIconState(civHome, isLeftMenuFocus)
                    setLabelState(txtHomeMenuLabel, isLeftMenuFocus)
                    setIndicatorState(viewHome, isLeftMenuFocus)
                    civSearch.setIconColor(R.color.jobs_menu_resting)
                    txtSearchMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civTvSchedule.setIconColor(R.color.jobs_menu_resting)
                    txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_resting)
                    civShows.setIconColor(R.color.jobs_menu_resting)
                    txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civMyAccount.setIconColor(R.color.jobs_menu_resting)
                    txtMyAccount.setLabelColor(R.color.jobs_menu_resting)
                    viewMyAccount.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    viewShows.isInvisible = true
                    civLiveTV.setIconColor(R.color.jobs_menu_resting)
                    txtLiveTVLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewLiveTv.isInvisible = true
                }

                AppConstant.TV_SCHEDULE_MENU -> {
                    setIconState(civTvSchedule, isLeftMenuFocus)
                    setLabelState(txtTvScheduleLabel, isLeftMenuFocus)
                    setIndicatorState(viewTvSchedule, isLeftMenuFocus)
                    civHome.setIconColor(R.color.jobs_menu_resting)
                    txtHomeMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civSearch.setIconColor(R.color.jobs_menu_resting)
                    txtSearchMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civShows.setIconColor(R.color.jobs_menu_resting)
                    txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewSearch.isInvisible = true
                    viewShows.isInvisible = true
                    civMyAccount.setIconColor(R.color.jobs_menu_resting)
                    txtMyAccount.setLabelColor(R.color.jobs_menu_resting)
                    viewMyAccount.isInvisible = true
                    civLiveTV.setIconColor(R.color.jobs_menu_resting)
                    txtLiveTVLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewLiveTv.isInvisible = true
                }

                AppConstant.SHOWS_MENU -> {
                    setIconState(civShows, isLeftMenuFocus)
                    setLabelState(txtShowsMenuLabel, isLeftMenuFocus)
                    setIndicatorState(viewShows, isLeftMenuFocus)
                    civHome.setIconColor(R.color.jobs_menu_resting)
                    txtHomeMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civSearch.setIconColor(R.color.jobs_menu_resting)
                    txtSearchMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civTvSchedule.setIconColor(R.color.jobs_menu_resting)
                    txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    civMyAccount.setIconColor(R.color.jobs_menu_resting)
                    txtMyAccount.setLabelColor(R.color.jobs_menu_resting)
                    viewMyAccount.isInvisible = true
                    civLiveTV.setIconColor(R.color.jobs_menu_resting)
                    txtLiveTVLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewLiveTv.isInvisible = true
                }

                // No item gets the selected or unselected colors in this branch. Here
                // isLeftMenuFocus only changes the focusability set above.
                AppConstant.SETTING_MENU -> {
                    civHome.setIconColor(R.color.jobs_menu_resting)
                    txtHomeMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civSearch.setIconColor(R.color.jobs_menu_resting)
                    txtSearchMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civTvSchedule.setIconColor(R.color.jobs_menu_resting)
                    txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_resting)
                    civShows.setIconColor(R.color.jobs_menu_resting)
                    txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    viewShows.isInvisible = true
                    civMyAccount.setIconColor(R.color.jobs_menu_resting)
                    txtMyAccount.setLabelColor(R.color.jobs_menu_resting)
                    viewMyAccount.isInvisible = true
                    civLiveTV.setIconColor(R.color.jobs_menu_resting)
                    txtLiveTVLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewLiveTv.isInvisible = true
                }

                AppConstant.MY_ACCOUNT -> {
                    // The focus colors and indicator apply only when there is neither an avatar
                    // nor a first name. In avatar or initial-badge mode, the icon, label and
                    // indicator of my account are left as they were.
                    if (avatarUrl.isNullOrEmpty() && firstName.isNullOrEmpty()) {
                        setIconState(civMyAccount, isLeftMenuFocus)
                        setLabelState(txtMyAccount, isLeftMenuFocus)
                        setIndicatorState(viewMyAccount, isLeftMenuFocus)
                    }
                    civHome.setIconColor(R.color.jobs_menu_resting)
                    txtHomeMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civSearch.setIconColor(R.color.jobs_menu_resting)
                    txtSearchMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civTvSchedule.setIconColor(R.color.jobs_menu_resting)
                    txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    civShows.setIconColor(R.color.jobs_menu_resting)
                    txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewShows.isInvisible = true
                    civLiveTV.setIconColor(R.color.jobs_menu_resting)
                    txtLiveTVLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewLiveTv.isInvisible = true

                    // Resets the initial badge to alpha 120 and the resting text color, but only
                    // when there is no avatar and firstName is set.
                    dimAccountBackground()
                }

                AppConstant.LIVE_TV -> {
                    setIconState(civLiveTV, isLeftMenuFocus)
                    setLabelState(txtLiveTVLabel, isLeftMenuFocus)
                    setIndicatorState(viewLiveTv, isLeftMenuFocus)
                    civHome.setIconColor(R.color.jobs_menu_resting)
                    txtHomeMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civSearch.setIconColor(R.color.jobs_menu_resting)
                    txtSearchMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    civTvSchedule.setIconColor(R.color.jobs_menu_resting)
                    txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewHome.isInvisible = true
                    viewSearch.isInvisible = true
                    viewTvSchedule.isInvisible = true
                    civShows.setIconColor(R.color.jobs_menu_resting)
                    txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_resting)
                    viewShows.isInvisible = true
                    civMyAccount.setIconColor(R.color.jobs_menu_resting)
                    txtMyAccount.setLabelColor(R.color.jobs_menu_resting)
                    viewMyAccount.isInvisible = true
                }
            }
        }
    }

    /**
     * The item whose layout id matches gets R.color.jobs_menu_selected and an invisible indicator,
     * and all others get R.color.jobs_menu_unselected and a visible one. Focusing any item but my account calls dimAccountBackground to return the badge
     * to its resting look.
     */
    private fun setSearchItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.searchLayout.id) {
            civSearch.setIconColor(R.color.jobs_menu_selected)
            txtSearchMenuLabel.setLabelColor(R.color.jobs_menu_selected)
            viewSearch.isInvisible = true
            dimAccountBackground()
        } else {
            civSearch.setIconColor(R.color.jobs_menu_unselected)
            txtSearchMenuLabel.setLabelColor(R.color.jobs_menu_unselected)
            viewSearch.isVisible = true
        }
    }

    private fun setHomeItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.homeLayout.id) {
            civHome.setIconColor(R.color.jobs_menu_selected)
            txtHomeMenuLabel.setLabelColor(R.color.jobs_menu_selected)
            viewHome.isInvisible = true
            dimAccountBackground()
        } else {
            civHome.imageTintList = ColorStateList.valueOf(context.getColor(R.color.jobs_menu_unselected))
            txtHomeMenuLabel.setTextColor(context.getColor(R.color.jobs_menu_unselected))
            viewHome.isVisible = true
        }
    }

    private fun setTvScheduleItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.tvScheduleLayout.id) {
            civTvSchedule.setIconColor(R.color.jobs_menu_selected)
            txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_selected)
            viewTvSchedule.isInvisible = true
            dimAccountBackground()
        } else {
            civTvSchedule.setIconColor(R.color.jobs_menu_unselected)
            txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_unselected)
            viewTvSchedule.isVisible = true
        }
    }

    private fun setShowsItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.showsLayout.id) {
            civShows.setIconColor(R.color.jobs_menu_selected)
            txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_selected)
            viewShows.isInvisible = true
            dimAccountBackground()
        } else {
            civShows.setIconColor(R.color.jobs_menu_unselected)
            txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_unselected)
            viewShows.isVisible = true
        }
    }

    /**
     * Unlike the other item focus methods, the focused branch here never calls
     * dimAccountBackground. In initial-badge mode it brightens the badge instead, and the next
     * focus on another item dims it again.
     */
    private fun setMyAccountItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.myAccountLayout.id) {
            civMyAccount.setIconColor(R.color.jobs_menu_selected)
            txtMyAccount.setLabelColor(R.color.jobs_menu_selected)
            viewMyAccount.isInvisible = true
            // While my account is focused, the initial badge is drawn fully opaque (alpha 255 of
            // 255) with text color R.color.jobs_menu_focused. dimAccountBackground sets it back to
            // 120.
            if (avatarUrl.isNullOrEmpty() && firstName.isNullOrEmpty().not()) {
                binding.tvMyAccount.background.alpha = 255
                binding.tvMyAccount.setTextColor(context.getColor(R.color.jobs_menu_focused))
            }
        } else {
            civMyAccount.setIconColor(R.color.jobs_menu_unselected)
            txtMyAccount.setLabelColor(R.color.jobs_menu_unselected)
            // Once an avatar or first name is set, the unfocused indicator is gone instead of
            // visible.
            if (avatarUrl.isNullOrEmpty().not() || firstName.isNullOrEmpty().not()) {
                viewMyAccount.isGone = true
            } else {
                viewMyAccount.isVisible = true
            }
        }
    }

    private fun setLiveTVItemStateFocus(selectedChildId: Int) {
        if (selectedChildId == binding.liveTVLayout.id) {
            civLiveTV.setIconColor(R.color.jobs_menu_selected)
            txtLiveTVLabel.setLabelColor(R.color.jobs_menu_selected)
            viewLiveTv.isInvisible = true
            dimAccountBackground()
        } else {
            civLiveTV.setIconColor(R.color.jobs_menu_unselected)
            txtLiveTVLabel.setLabelColor(R.color.jobs_menu_unselected)
            viewLiveTv.isVisible = true
        }
    }

    /**
     * Selected-state styling: the item matching the code gets R.color.jobs_menu_focused and a
     * visible indicator, and any other code gets R.color.jobs_menu_resting and an invisible one.
     */
    private fun setSearchSelected(currentSelected: Int) {
        if (currentSelected == AppConstant.SEARCH_MENU) {
            civSearch.imageTintList = ColorStateList.valueOf(context.getColor(R.color.jobs_menu_focused))
            txtSearchMenuLabel.setTextColor(context.getColor(R.color.jobs_menu_focused))
            viewSearch.isVisible = true
        } else {
            civSearch.imageTintList = ColorStateList.valueOf(context.getColor(R.color.jobs_menu_resting))
            txtSearchMenuLabel.setTextColor(context.getColor(R.color.jobs_menu_resting))
            viewSearch.isInvisible = true
        }
    }

    private fun setHomeSelected(currentSelected: Int) {
        if (currentSelected == AppConstant.HOME_MENU) {
            civHome.setIconColor(R.color.jobs_menu_focused)
            txtHomeMenuLabel.setLabelColor(R.color.jobs_menu_focused)
            viewHome.isVisible = true
        } else {
            civHome.setIconColor(R.color.jobs_menu_resting)
            txtHomeMenuLabel.setLabelColor(R.color.jobs_menu_resting)
            viewHome.isInvisible = true
        }
    }

    private fun setTvScheduleSelected(currentSelected: Int) {
        if (currentSelected == AppConstant.TV_SCHEDULE_MENU) {
            civTvSchedule.setIconColor(R.color.jobs_menu_focused)
            txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_focused)
            viewTvSchedule.isVisible = true
        } else {
            civTvSchedule.setIconColor(R.color.jobs_menu_resting)
            txtTvScheduleLabel.setLabelColor(R.color.jobs_menu_resting)
            viewTvSchedule.isInvisible = true
        }
    }

    private fun setShowsSelected(currentSelected: Int) {
        if (currentSelected == AppConstant.SHOWS_MENU) {
            civShows.setIconColor(R.color.jobs_menu_focused)
            txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_focused)
            viewShows.isVisible = true
        } else {
            civShows.setIconColor(R.color.jobs_menu_resting)
            txtShowsMenuLabel.setLabelColor(R.color.jobs_menu_resting)
            viewShows.isInvisible = true
        }
    }

    private fun setMyAccountSelected(currentSelected: Int) {
        if (currentSelected == AppConstant.MY_ACCOUNT) {
            civMyAccount.imageTintList = ColorStateList.valueOf(context.getColor(R.color.jobs_menu_focused))
            txtMyAccount.setTextColor(context.getColor(R.color.jobs_menu_focused))
            // When an avatar or first name is set, viewMyAccount keeps whatever visibility
            // setAvatar or setMyAccountItemStateFocus last gave it, for example GONE or INVISIBLE.
            // Only in icon mode does this method show or hide it.
            if (avatarUrl.isNullOrEmpty().not() || firstName.isNullOrEmpty().not()) {
                // do nothing
            } else {
                viewMyAccount.isVisible = true
            }
        } else {
            civMyAccount.imageTintList = ColorStateList.valueOf(context.getColor(R.color.jobs_menu_resting))
            txtMyAccount.setTextColor(context.getColor(R.color.jobs_menu_resting))
            if (avatarUrl.isNullOrEmpty().not() || firstName.isNullOrEmpty().not()) {
                // do nothing
            } else {
                viewMyAccount.isInvisible = true
            }
        }
    }

    private fun setLiveTVSelected(currentSelected: Int) {
        if (currentSelected == AppConstant.LIVE_TV) {
            civLiveTV.setIconColor(R.color.jobs_menu_focused)
            txtLiveTVLabel.setLabelColor(R.color.jobs_menu_focused)
            viewLiveTv.isVisible = true
        } else {
            civLiveTV.setIconColor(R.color.jobs_menu_resting)
            txtLiveTVLabel.setLabelColor(R.color.jobs_menu_resting)
            viewLiveTv.isInvisible = true
        }
    }

    /**
     * Returns the account item to icon mode. The emptied fields make dimAccountBackground and the
     * my-account focus checks treat the user as absent. viewMyAccount is not touched, so if
     * setAvatar left it INVISIBLE it stays so until a focus or selection pass shows it.
     */
    fun clearUser() {
        avatarUrl = null
        firstName = null

        civMyAccount.colorFilter = null

        binding.tvMyAccount.isInvisible = true
        binding.civMyAccount.isVisible = true
        binding.civMyAccount.setImageResource(R.drawable.jobs_ic_my_account)
    }

    /**
     * menuItemId picks which item gets focus styling from itemId. The other five get
     * selected-state styling from currentSelected, which this method never changes. Example: focus
     * reaches search while currentSelected is HOME_MENU. Search turns R.color.jobs_menu_selected
     * with its indicator INVISIBLE, and home turns R.color.jobs_menu_focused with its indicator
     * VISIBLE. TV schedule, shows, my account and live TV rest with theirs INVISIBLE, except that
     * the my-account indicator is left alone while a user is set.
     */
    fun setItemFocusState(itemId: Int, menuItemId: Int) {
        // From requestChildFocus, itemId always equals the id the item method compares with, so
        // only its focused branch runs there. The other branch is reached only when a caller
        // passes a different id. An unmatched menuItemId, such as SETTING_MENU, changes nothing.
        when (menuItemId) {
            AppConstant.SEARCH_MENU -> {
                setSearchItemStateFocus(itemId)
                setHomeSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
                setShowsSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setLiveTVSelected(currentSelected)
            }

            AppConstant.HOME_MENU -> {
                setHomeItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
                setShowsSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setLiveTVSelected(currentSelected)
            }

            AppConstant.TV_SCHEDULE_MENU -> {
                setTvScheduleItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setHomeSelected(currentSelected)
                setShowsSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setLiveTVSelected(currentSelected)
            }

            AppConstant.SHOWS_MENU -> {
                setShowsItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setHomeSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setLiveTVSelected(currentSelected)
            }

            AppConstant.MY_ACCOUNT -> {
                setMyAccountItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setShowsSelected(currentSelected)
                setLiveTVSelected(currentSelected)
                setHomeSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
            }

            AppConstant.LIVE_TV -> {
                setLiveTVItemStateFocus(itemId)
                setSearchSelected(currentSelected)
                setShowsSelected(currentSelected)
                setHomeSelected(currentSelected)
                setMyAccountSelected(currentSelected)
                setTvScheduleSelected(currentSelected)
            }
        }
    }

    /**
     * Only initial-badge mode (no avatar, non-empty first name) is affected. The badge background
     * drops to alpha 120 of 255, about 47 percent opaque, and the letter takes the resting color.
     * tvMyAccount must have a background drawable, since a null background throws
     * NullPointerException here.
     */
    fun dimAccountBackground() {
        if (avatarUrl.isNullOrEmpty() && firstName.isNullOrEmpty().not()) {
            binding.tvMyAccount.background.alpha = 120
            binding.tvMyAccount.setTextColor(context.getColor(R.color.jobs_menu_resting))
        }
    }

    /**
     * The avatar URL wins over the first name: with both set, the picture is loaded and the badge
     * stays hidden. This call sets the fields that every my-account check reads.
     */
    fun setAvatar(user: User) {
        // Installs a transparent color filter on the icon image; clearUser sets civMyAccount's
        // filter back to null.
        binding.civMyAccount.setColorFilter(Color.TRANSPARENT)

        this.avatarUrl = user.avatar

        this.firstName = user.firstName

        if (avatarUrl.isNullOrEmpty().not()) {
            binding.civMyAccount.isVisible = true
            binding.tvMyAccount.isInvisible = true
            viewMyAccount.isInvisible = true
            // Loads the picture through ImageUtils.loadImage, with Coil rounded corners of 20
            // pixels on each of the four corners.
            ImageUtils.loadImage(binding.civMyAccount, avatarUrl, transformation = RoundedCornersTransformation(20.0f, 20.0f, 20.0f, 20.0f), isProfileImage = true)
        } else if (firstName.isNullOrEmpty().not()) {
            binding.civMyAccount.isInvisible = true
            binding.tvMyAccount.isVisible = true
            viewMyAccount.isInvisible = true
            // Shows the first character, uppercased without locale rules, so a first name starting
            // with q gives Q. first() cannot throw here because this branch requires a non-empty
            // first name.
            binding.tvMyAccount.text = user.firstName?.first().toString().uppercase()
            // Starts the badge dimmed, matching what dimAccountBackground sets.
            binding.tvMyAccount.background.alpha = 120
            binding.tvMyAccount.setTextColor(context.getColor(R.color.jobs_menu_resting))
        } else {
            // Icon mode; viewMyAccount keeps its current visibility.
            binding.civMyAccount.isVisible = true
            binding.tvMyAccount.isInvisible = true
        }
    }

    /**
     * Changes the selection and collapses the menu. updateItemFocus(false) makes the direct
     * children non-focusable and styles the new item as selected but unfocused.
     * setupMenuExpandedUI is the call that makes the items focusable again.
     */
    fun setupDefaultMenu(menuId: Int) {
        currentSelected = menuId
        updateItemFocus(false)
    }
}
