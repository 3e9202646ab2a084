/*
 * Renders the rows of a Leanback profile menu: "Header" rows show only a non-focusable title, and
 * every other row shows a focusable item whose background and text color follow focus and
 * selection. The selection state is kept in presenter fields that every bound row shares. The
 * focus listener seeds that state on the first focus and restyles rows as focus moves. The click
 * listener moves the selection, restyles the newly clicked row and the previously clicked one, and
 * reports the title to the listener. A left D-pad press is forwarded to the listener, and each row
 * is 15.625% of the screen width.
 */
package com.zennoren.cna.screen.profile.presenters

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.screen.profile.ProfileMenuSelectedListener
import com.zennoren.cna.screen.profile.entities.ProfileMenu
import com.zennoren.cna.util.Utils

class ProfileMenuPresenter(
    private val profileMenuSelectedListener: ProfileMenuSelectedListener,
    private val isMyList: Boolean? = false,
) : Presenter() {

    /**
     * The row view currently treated as selected. It is seeded by the first focus in setFocusView
     * and moved by each click, and because it is shared by all rows this presenter binds, it
     * decides how every row is styled when it loses focus.
     */
    private var selectedView: View? = null
    /**
     * Holds the selection that was active before the last click. It equals selectedView only from
     * the first focus until the first click that moves the selection, and
     * setSelectedViewItemFirstTime relies on that equality.
     */
    private var previousView: View? = null
    /**
     * Text of the row that first received focus; its highlight is cleared on the first selection
     * change.
     */
    private var textViewFirstInstance: TextView? = null
    /**
     * Text of the last clicked row, reset to transparent with white text when another row is
     * clicked; it is null until the first click.
     */
    private var previousTextViewFirstInstance: TextView? = null
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.layout_profile_menu_presenter,
                    parent,
                    false
                )
        )
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Throws ClassCastException if the adapter supplies anything but a ProfileMenu.
        val profileMenu = item as ProfileMenu
        // The non-null assertion throws if the holder is null or the layout lacks this id.
        val tvHeader = viewHolder?.view?.findViewById<TextView>(R.id.profile_menu_item_header)!!
        val tvProfileMenu = viewHolder.view.findViewById<TextView>(R.id.profile_menu_item)!!
        val screenWidth =
            com.app.cna.common.utils.Utils.getScreenWidthHeight(Utils.getActivity(viewHolder.view)).first
        // For example, a 1920 px wide screen gives 1920 * 0.15625 = 300 px.
        viewHolder.view.layoutParams.width = screenWidth.toInt().getProfileMenuWidth()
        if (profileMenu.type == "Header") {
            viewHolder.view.isFocusable = false
            tvHeader.visible()
            tvProfileMenu.gone()
            tvHeader.text = profileMenu.title
            tvProfileMenu.layoutParams.width = screenWidth.toInt().getProfileMenuWidth()
        } else {
            viewHolder.view.isFocusable = true
            tvProfileMenu.layoutParams.width = screenWidth.toInt().getProfileMenuWidth()
            tvHeader.gone()
            tvProfileMenu.visible()
            tvProfileMenu.text = profileMenu.title
            selectedFocusChangeListener(viewHolder = viewHolder, tvProfileMenu = tvProfileMenu)

            viewHolder.view.setOnClickListener {
                // Clicking the already selected row is ignored, except "Sign out", which always
                // reaches the listener and never changes selection or styling.
                if (selectedView == it && profileMenu.title != "Sign out") {
                    return@setOnClickListener
                }

                // When isMyList is false the row gets the stroke background with black text; when
                // it is true or null the row gets the grey background with white text.
                if (profileMenu.title != "Sign out") {
                    if (isMyList == false) {
                        tvProfileMenu.background = ContextCompat.getDrawable(
                            viewHolder.view.context,
                            R.drawable.bg_rounded_corner_stroke
                        )
                        tvProfileMenu.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.view.context,
                                R.color.black
                            )
                        )
                    } else {
                        tvProfileMenu.background = ContextCompat.getDrawable(
                            viewHolder.view.context,
                            R.drawable.bg_rounded_corner_grey
                        )
                        tvProfileMenu.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.view.context,
                                R.color.white
                            )
                        )
                    }
                    // This must run before selectedView is reassigned, because it compares
                    // selectedView with previousView.
                    setSelectedViewItemFirstTime(it)
                    // On the first click this field is still null, so no row is reset.
                    previousTextViewFirstInstance?.background = ContextCompat.getDrawable(
                        viewHolder.view.context,
                        R.drawable.bg_rounded_corner_transperant
                    )
                    previousTextViewFirstInstance?.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.view.context,
                            R.color.white
                        )
                    )
                    // The old selection must be saved before selectedView is overwritten.
                    previousView = selectedView
                    selectedView = it
                    previousTextViewFirstInstance = tvProfileMenu
                }
                profileMenuSelectedListener.onMenuSelected(profileMenu.title)
            }

            setOnKeyListener(viewHolder)
            handleViewMoreMyList(profileMenu, viewHolder)

        }
    }

    private fun handleViewMoreMyList(profileMenu: ProfileMenu, viewHolder: ViewHolder) {
        // This hands the row view to the listener on every bind, and only when isMyList is true.
        if (isMyList == true && profileMenu.title == "My List") {
            profileMenuSelectedListener.myListView(viewHolder.view)
        }
    }

    private fun selectedFocusChangeListener(viewHolder: ViewHolder?, tvProfileMenu: TextView) {
        viewHolder?.view?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                setFocusView(tvProfileMenu = tvProfileMenu, v = v, viewHolder = viewHolder)
            } else {
                setUnselectedViewFocus(tvProfileMenu = tvProfileMenu, v = v, viewHolder = viewHolder)
            }
        }
    }

    private fun setUnselectedViewFocus(
        tvProfileMenu: TextView,
        v: View,
        viewHolder: ViewHolder?
    ) {
        // A row that loses focus turns transparent with white text, unless it is the selected row,
        // which keeps the grey background so the selection stays visible.
        if (v != selectedView) {
            tvProfileMenu.background =
                viewHolder?.view?.context?.let { ContextCompat.getDrawable(it, R.drawable.bg_rounded_corner_transperant) }
            viewHolder?.view?.context?.let {
                tvProfileMenu.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.white
                    )
                )
            }
        } else {
            tvProfileMenu.background =
                viewHolder?.view?.context?.let { ContextCompat.getDrawable(it, R.drawable.bg_rounded_corner_grey) }
            viewHolder?.view?.context?.let {
                tvProfileMenu.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.white
                    )
                )
            }
        }
    }

    private fun setOnKeyListener(viewHolder: ViewHolder?) {
        // Only the key-down of DPAD_LEFT is consumed. All other events, including its key-up,
        // return false so default focus handling continues.
        viewHolder?.view?.setOnKeyListener { _, _, e ->
            if (e.action == KeyEvent.ACTION_DOWN && e.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                profileMenuSelectedListener.onMenuLeftKeyClick()
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun setFocusView(tvProfileMenu: TextView?, v: View, viewHolder: ViewHolder?) {
        // The first focus seen by this presenter makes that row both selected and previous, so the
        // first click finds them equal. Every focused row then gets the stroke background with
        // black text, whether or not it is selected.
        if (selectedView == null) {
            selectedView = v
            previousView = v
            textViewFirstInstance = tvProfileMenu
        }
        tvProfileMenu?.background =
            viewHolder?.view?.context?.let {
                ContextCompat.getDrawable(it, R.drawable.bg_rounded_corner_stroke)
            }
        viewHolder?.view?.context?.let {
            tvProfileMenu?.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.black
                )
            )
        }
    }

    private fun setSelectedViewItemFirstTime(it: View) {
        // This is true only until a click moves the selection away from the first focused row.
        // Until then it clears that row's highlight.
        if (selectedView == previousView) {
            textViewFirstInstance?.background =
                ContextCompat.getDrawable(
                    it.context,
                    R.drawable.bg_rounded_corner_transperant
                )
            textViewFirstInstance?.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.white
                )
            )
        }
    }

    /**
     * This only logs; the listeners and the shared selection fields are left as they are.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        val className: String = this::class.java.simpleName
        Logger.d(className, "onUnbindViewHolder: onUnBind")
    }

    /**
     * For example, 1280 * 0.15625 = 200; toInt truncates any fraction.
     */
    private fun Int.getProfileMenuWidth(): Int {
        return (this * 0.15625f).toInt()
    }

}
