/*
 * Renders show search results as Leanback cards. Creating a holder inflates the card, attaches a
 * focus listener that swaps the image outline and text colors, and sets the enclosing browse
 * grid's spacing and alignment. Binding then sizes the image from the screen dimensions, loads the
 * hero image, sets the title and routes clicks to the listener with the item's tid.
 */
package com.zennoren.cna.screen.showsearch.ui.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridView

import coil.transform.RoundedCornersTransformation

import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setHtmlText
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingResponse
import com.zennoren.cna.screen.showsearch.interfaces.ISearchShowItemListener
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils
import com.zennoren.cna.util.Constants.CardConstant

class ShowsListPresenter(
    private val cardItemHeight: Double = 226.0,
    private val cardItemWidth: Double = 395.0,
    private val iSearchShowItemListener: ISearchShowItemListener,
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        // parent is required: the !! throws if it is null, and it supplies the context and layout
        // params for inflating without attaching.
        val view = LayoutInflater.from(parent!!.context).inflate(
            R.layout.shows_list_item,
            parent,
            false
        )
        // Each of these ids must exist in shows_list_item; a missing one makes the !! throw when
        // the holder is created rather than when it is bound.
        val ivItemImg: ImageView = view.findViewById<ImageView>(R.id.iv_item)!!
        val tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title_item)!!
        val tvSeasonEpisode: TextView = view.findViewById<TextView>(R.id.tv_date_season_episode)!!
        val layoutItem: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.layout_item)!!

        // Set once per view holder, so this listener keeps using the views captured here across
        // every later bind of that holder.
        layoutItem.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Focus gives a white stroke foreground and white text; losing it restores the
                // transparent foreground and the unselected color.
                if (hasFocus) {
                    parent?.run {
                        ivItemImg.foreground =
                            ContextCompat.getDrawable(view.context, R.drawable.bg_rounded_corner_stroke_white)
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.white
                            )
                        )
                        tvSeasonEpisode.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.white
                            )
                        )
                    }
                } else {
                    parent?.run {
                        ivItemImg.foreground = ContextCompat.getDrawable(view.context, R.drawable.bg_rounded_corner_transperant)
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.presenter_item_unselected
                            )
                        )
                        tvSeasonEpisode.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.presenter_item_unselected
                            )
                        )
                    }
                }
            }
        }
        // Runs for every new view holder and reapplies the same grid settings; the cast needs a
        // VerticalGridView with id browse_grid in parent's hierarchy.
        setItemSpacing(parent)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Items must be SearchShowList; any other type makes this cast throw ClassCastException.
        val showListing = item as SearchShowsListingResponse.SearchShowList

        val view = viewHolder!!.view
        // Utils derives both sizes from the activity's screen width and height with the card
        // constants (395 and 226 by default), recomputed on every bind.
        val width = Utils.getCardDynamicWidth(Utils.getScreenWidthHeight(Utils.getActivity(view)).first, cardItemWidth)
        val height = Utils.getCardDynamicHeight(Utils.getScreenWidthHeight(Utils.getActivity(view)).second, cardItemHeight)
        val ivItemImg: ImageView? = view?.findViewById(R.id.iv_item)
        val tvTitle: TextView? = view?.findViewById(R.id.tv_title_item)
        val tvSeasonEpisode: TextView? = view?.findViewById(R.id.tv_date_season_episode)
        val layoutItem: ConstraintLayout? = view?.findViewById(R.id.layout_item)

        // Reassigning layoutParams, not just mutating them, makes the view request a layout with
        // the new size.
        ivItemImg?.layoutParams = ivItemImg?.layoutParams?.apply {
            this.width = width
            this.height = height
        }

        // Every corner gets a 9f radius; the hero image value is passed to ImageUtils even when
        // null.
        ivItemImg?.let {
            ImageUtils.loadImage(
                it,
                showListing.heroImage?.mediaImage,
                transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f)
            )
        }
        // With a null name, setHtmlText is skipped and the title keeps whatever text the view
        // already holds.
        showListing.name?.run {
            tvTitle?.setHtmlText(this)
        }
        tvSeasonEpisode?.gone()
        // Replaced on each bind so a click reports the item currently bound; a null tid makes the
        // !! throw at click time.
        layoutItem?.setOnClickListener {
            iSearchShowItemListener.onShowItemSelect(showListing.tid!!)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        Logger.d("SeasonEpisode", "onUnbindViewHolder")
    }

    /**
     * Adjusts spacing between items in the [VerticalGridView]
     * relative to the screen height.
     */
    private fun setItemSpacing(viewGroup: ViewGroup?) {
        if (viewGroup != null) {
            (viewGroup.findViewById<View>(com.zennoren.R.id.browse_grid) as VerticalGridView).apply {
                clipToPadding = true
                // Both spacings are derived from the screen height, the second value of the pair,
                // using bases of 30F vertically and 28F horizontally.
                verticalSpacing = Utils.getItemSpacingDynamically(
                    Utils.getScreenWidthHeight(
                        Utils.getActivity(viewGroup)
                    ).second, 30F
                )
                horizontalSpacing = Utils.getItemSpacingDynamically(
                    Utils.getScreenWidthHeight(
                        Utils.getActivity(viewGroup)
                    ).second, 28F
                )
                // Keeps the focused item at the CardConstant offset percent, except near the first
                // and last rows, which align to the grid edges.
                windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                windowAlignmentOffsetPercent = CardConstant.ALL_SHOWS_CARD_ITEM_OFFSET

            }
        }
    }

}
