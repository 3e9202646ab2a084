/*
 * Leanback presenter that turns each NewsAlgoliaEntity into a grid card inflated from
 * common_grid_item. Each card is sized from the screen dimensions and filled with an image, an
 * HTML title and a time-ago line. onCreateViewHolder inflates the card, re-applies window
 * alignment to the enclosing browse_grid, and attaches a focus listener once per view, so the
 * highlight styling does not depend on the bound item. onBindViewHolder then sizes and fills the
 * views and routes clicks to the injected SearchNewsItemClickListener. The final title text is
 * applied later by a posted task.
 */
package com.zennoren.cna.screen.episodes.uichanges.presenter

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
import com.app.cna.common.extension.setHtmlText
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.extension.toTimeAgo
import com.zennoren.cna.screen.search.entities.NewsAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.SearchNewsItemClickListener
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils

class NewsListPresenter(private val searchNewsItemClickListener: SearchNewsItemClickListener) :
    Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.common_grid_item, parent, false)

        // This runs for every created view holder, so the grid's alignment is set again each time.
        // It throws if parent is null or holds no browse_grid view.
        setRailsOffset(parent)
        val ivItem = view.findViewById<ImageView>(R.id.iv_item)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title_item)
        val seasonDateLayout =
            view.findViewById<ConstraintLayout>(R.id.layout_item)
        // The listener goes on the container, not the image, so focus is tracked on layout_item.
        // The !! calls throw if the inflated layout lacks any of these ids.
        seasonDateLayout!!.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (parent != null) {
                    // A focused card gets the white stroke foreground and a white title. An
                    // unfocused card gets the transparent foreground and the unselected colour.
                    // Each focus change therefore fully sets one of the two states.
                    if (hasFocus) {
                        ivItem!!.foreground = ContextCompat.getDrawable(
                            view.context,
                            R.drawable.bg_rounded_corner_stroke_white
                        )
                        tvTitle!!.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.white
                            )
                        )
                    } else {
                        ivItem!!.foreground = ContextCompat.getDrawable(
                            view.context,
                            R.drawable.bg_rounded_corner_transperant
                        )
                        tvTitle!!.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.presenter_item_unselected
                            )
                        )
                    }
                }
            }

        return ViewHolder(view)
    }

    private fun setRailsOffset(parent: ViewGroup?) {
        // browse_grid comes from the com.zennoren R class, not the app's own R. Leanback keeps the
        // focused item 21.5% from the start of the window, and BOTH_EDGE aligns content to the
        // edges near either end of the list.
        parent?.findViewById<VerticalGridView>(com.zennoren.R.id.browse_grid)!!.apply {
            windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            windowAlignmentOffsetPercent = 21.5f

        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val newsItem = item as NewsAlgoliaEntity

        // Width and height both come from the activity's screen size through Utils, with 395.00
        // and 226.00 passed as the second arguments. Both are null when viewHolder is null, and
        // the !! below then throws.
        val width = viewHolder?.let {
            Utils.getCardDynamicWidth(
                Utils.getScreenWidthHeight(Utils.getActivity(it.view)).first.toInt(),
                395.00
            )
        }
        val height = viewHolder?.let {
            Utils.getCardDynamicHeight(
                Utils.getScreenWidthHeight(Utils.getActivity(it.view)).second.toInt(),
                226.00
            )
        }
        val ivItem: ImageView? = viewHolder?.view?.findViewById(R.id.iv_item)
        val tvTitle: TextView? = viewHolder?.view?.findViewById(R.id.tv_title_item)
        val tvDate: TextView? = viewHolder?.view?.findViewById(R.id.tv_date_season_episode)
        val layoutItem: ConstraintLayout? = viewHolder?.view?.findViewById(R.id.layout_item)

        val params = ivItem?.layoutParams
        params?.width = width!!
        params?.height = height!!
        ivItem?.layoutParams = params

        // A null or empty URL falls back to the bundled video_thumbnail drawable. Both paths use
        // the same 9f radius on all four corners, so the cards match.
        val imageUrl = newsItem.heroVideoImageUrl;
        if (!imageUrl.isNullOrEmpty()) {
            if (ivItem != null) {
                ImageUtils.loadImage(
                    ivItem,
                    imageUrl,
                    transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f)
                )
            }
        } else {
            if (ivItem != null) {
                ImageUtils.loadImage(
                    ivItem,
                    R.drawable.video_thumbnail,
                    transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f)
                )
            }
        }

        // With a null title, the recycled view keeps its old text until the posted setDescription
        // runs with an empty string.
        if (newsItem.title != null && tvTitle != null) {
            tvTitle.setHtmlText(newsItem.title)
        }
        tvTitle?.setLineSpacing(6f, 1.0f)
        if (tvDate != null) {
            tvDate.visible()
        }

        // A null fieldReleaseDate becomes the string "null" through toString before it reaches
        // getReleasedBefore.
        val releaseDate =  Utils.getReleasedBefore((newsItem.fieldReleaseDate).toString())
        val releasedDate = releaseDate.toTimeAgo(releaseDate).toString()
            val episodeMin = newsItem.videoDuration?.let {
                viewHolder?.view?.resources?.getString(
                    R.string.set_time,
                    Utils.getMinuteFromSecond(it.toInt()).toString()
                )
            }
            // Without a duration, the date line shows only the time-ago text. Otherwise
            // get_date_time formats the time-ago text together with the set_time minute string.
            if (tvDate != null) {
                tvDate.text = if (episodeMin == null) releasedDate else tvDate.context?.getString(
                    R.string.get_date_time,
                    releasedDate,
                    episodeMin
                )
            }


        layoutItem?.setOnClickListener {
            searchNewsItemClickListener.searchNewsItemClicked(newsItem)
        }
        // setDescription posts its work, so the spannable text is applied after this bind returns,
        // which is after the synchronous setHtmlText and line spacing above.
        tvTitle?.let {
            setDescription(
                it,
                newsItem.title?.toString() ?: ""
            )
        }
    }

    /**
     * This only logs. The click listener and the focus listener set at creation stay on the view
     * until the next bind or creation replaces them.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        Logger.d("NewsListPresenter", "onUnbindViewHolder")
    }

    private fun setDescription(tvItemTitle: TextView, data: String) {
        tvItemTitle.post {
            with(Utils) { tvItemTitle.setSpannableText(2, "...", data) }
        }
    }
}
