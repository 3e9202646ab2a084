/*
 * Shows a single banner card in a Leanback row whose button opens the full shows listing.
 * onCreateViewHolder inflates the banner and changes the alignment of the parent row's grid.
 * onBindViewHolder sizes the card from the screen size and sets the button's listeners. A click
 * goes to IShowsBannerClickListener, and a left D-pad press goes to the optional
 * OnNewsRailsItemKeyEventListener.
 */
package com.zennoren.cna.screen.shows.ui.presenter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.Presenter

import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.screen.home.interfaces.OnNewsRailsItemKeyEventListener
import com.zennoren.cna.util.Utils
import com.zennoren.cna.util.Constants.AppConstant
import com.zennoren.cna.util.Constants.CardConstant

class ViewAllShowsPresenter constructor(private val showsBannerClickListener: IShowsBannerClickListener,private val onNewsRailsItemKeyEventListener: OnNewsRailsItemKeyEventListener? = null) :
    Presenter() {

    /**
     * The host implements this to open the full shows listing when the banner button is clicked.
     */
    interface IShowsBannerClickListener {
        fun onShowsButtonClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {

        val cardView = LayoutInflater.from(parent?.context)
            .inflate(
                R.layout.view_all_shows_banner_layout,
                parent, false
            )

        // The alignment is set again each time a holder is created. The parent must contain a
        // HorizontalGridView with id row_content, or the cast throws.
        setRailsOffset(parent)

        return ViewHolder(cardView)

    }


    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val activity = viewHolder?.let { Utils.getActivity(it.view) }
        // The card size comes from the screen's width and height, so viewHolder must be non-null
        // and attached to an activity.
        val width = Utils.getScreenWidthHeight(activity!!).first.toInt()
        val height = Utils.getScreenWidthHeight(activity).second.toInt()
        val cardWidth = Utils.getCardWidth(width, AppConstant.VIEW_ALL_BANNER_WIDTH)
        val cardHeight = Utils.getCardHeight(height, AppConstant.VIEW_ALL_BANNER_HEIGHT)

        viewHolder!!.view.layoutParams.width = cardWidth
        viewHolder.view.layoutParams.height = cardHeight


        val viewAllShowsButton = viewHolder.view?.findViewById<TextView>(R.id.btn_view_all_shows)
        viewAllShowsButton?.setOnClickListener {
            showsBannerClickListener.onShowsButtonClick()
        }
        // A left press is consumed on both key down and key up, so focus does not move, but the
        // listener is called only on down. Any other key returns false and keeps its default
        // handling.
        viewAllShowsButton?.setOnKeyListener { view, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

                if (event.action == KeyEvent.ACTION_DOWN) onNewsRailsItemKeyEventListener?.onKeyEventLeft()
                true
            }
            else{
                false
            }
        }



    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // Nothing is released here; the next bind replaces the listeners set on the button.
        Logger.e("onUnbindViewHolder", "onUnbindViewHolder")
    }

    private fun setRailsOffset(parent: ViewGroup?) {
        val horizontalGridView = parent?.findViewById<HorizontalGridView>(com.zennoren.R.id.row_content) as HorizontalGridView
        horizontalGridView.windowAlignment = HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE
        horizontalGridView.setWindowAlignmentOffsetPercent(CardConstant.VIEW_ALL_SHOWS_OFFSET)
    }

}
