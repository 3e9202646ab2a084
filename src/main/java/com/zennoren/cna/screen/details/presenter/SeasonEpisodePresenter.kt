/*
 * Leanback presenter that builds season and episode cards for Result items. onCreateViewHolder
 * inflates a card, wires its focus highlight once, and adjusts the enclosing browse_grid's
 * alignment and horizontal spacing. onBindViewHolder then fills the image, title, date and minutes
 * text, and the playhead bar for each item. Clicks go out through the SeasonEpisodeListener given
 * to the constructor, so the host decides what a chosen episode does.
 */
package com.zennoren.cna.screen.details.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridView
import coil.transform.RoundedCornersTransformation
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setHtmlText
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.screen.details.domain.entities.Result
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils
import kotlin.math.roundToInt
import com.zennoren.cna.util.Constants.AppConstant

class SeasonEpisodePresenter (private val seasonEpisodeListener: SeasonEpisodeListener):Presenter() {
    /**
     * parent is dereferenced with !!, so leanback must pass a non-null parent. The grid alignment
     * and spacing are set again each time a card view is created, not once per grid.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {

        val seasonEpisodeView: View = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.season_episode_item, parent, false)
        val ivSeason = seasonEpisodeView.findViewById<View>(R.id.iv_season_episode) as ImageView
        val tvSeason = seasonEpisodeView.findViewById<View>(R.id.tv_season_episode) as TextView
        val tvSeasonTitle = seasonEpisodeView.findViewById<View>(R.id.tv_title_season_episode) as TextView
        val layoutSeason =
            seasonEpisodeView.findViewById<View>(R.id.layout_season) as ConstraintLayout

        setRailsOffset(parent)
        // The focus listener is attached once per created view and only swaps the image's
        // foreground stroke and the two text colours, so it stays valid when the view is rebound
        // to another item.
        layoutSeason.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ivSeason.foreground = ContextCompat.getDrawable(
                    seasonEpisodeView.context,
                    R.drawable.bg_rounded_corner_stroke_white
                )
                tvSeason.setTextColor(ContextCompat.getColor(parent.context, R.color.white))
                tvSeasonTitle.setTextColor(ContextCompat.getColor(parent.context, R.color.white))
            } else {
                ivSeason.foreground = ContextCompat.getDrawable(
                    seasonEpisodeView.context,
                    R.drawable.bg_rounded_corner_transperant
                )
                tvSeason.setTextColor(
                    ContextCompat.getColor(
                        parent.context,
                        R.color.presenter_item_unselected
                    )
                )
                tvSeasonTitle.setTextColor(
                    ContextCompat.getColor(
                        parent.context,
                        R.color.presenter_item_unselected
                    )
                )

            }

        }
        setItemSpacing(parent)

        return ViewHolder(seasonEpisodeView)

    }

    /**
     * findViewById also checks parent itself, so parent must be or contain a view with id
     * browse_grid that is a VerticalGridView, or the cast throws. WINDOW_ALIGN_BOTH_EDGE keeps the
     * focused item at the offset keyline except near the first and last items.
     */
    private fun setRailsOffset(parent: ViewGroup?) {
        val leanbackGridView =
            parent?.findViewById<View>(com.zennoren.R.id.browse_grid) as VerticalGridView
        leanbackGridView.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        leanbackGridView.windowAlignmentOffsetPercent = 26F

    }

    /**
     * The spacing is computed from the second value of Utils.getScreenWidthHeight and the
     * season-episode spacing constant, so it follows the hosting activity's screen. The same
     * browse_grid lookup and cast rule as setRailsOffset applies.
     */
    private fun setItemSpacing(viewGroup: ViewGroup) {
        val leanbackGridView =
            viewGroup.findViewById<View>(com.zennoren.R.id.browse_grid) as VerticalGridView
        leanbackGridView.setClipToPadding(true)
        val screenWidthHeight =
            Utils.getScreenWidthHeight(Utils.getActivity(viewGroup))
        val width = Utils.getItemSpacingDynamically(screenWidthHeight.second, AppConstant.SEASON_EPISODE_CARD_ITEM_SPACEING)
        leanbackGridView.horizontalSpacing = width
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // item must be a Result or this cast throws. Views are looked up again on every bind, and
        // each lookup is null-safe, so a view missing from the layout is skipped.
        val data: Result = item as Result

        val ivSeasonEpisode: ImageView? =
            viewHolder?.view?.findViewById(R.id.iv_season_episode)
        val tvSeasonEpisode: TextView? =
            viewHolder?.view?.findViewById(R.id.tv_season_episode)
        val tvTitleSeasonEpisode: TextView? =
            viewHolder?.view?.findViewById(R.id.tv_title_season_episode)
        val tvDateSeasonEpisode: TextView? =
            viewHolder?.view?.findViewById(R.id.tv_date_season_episode)
        val layoutSeason: ConstraintLayout? =
            viewHolder?.view?.findViewById(R.id.layout_season)
        //VOD playhead
        val commonSeekbar: ConstraintLayout? =
            viewHolder?.view?.findViewById(R.id.common_seekbar)
        val seekView: SeekBar? =
            commonSeekbar?.findViewById(R.id.seek_view)

        ivSeasonEpisode?.let {
            ImageUtils.loadImage(
                imageView = it,
                url = data.image?.mediaImage,
                transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f),
            )
        }
        tvSeasonEpisode?.gone()
        tvSeasonEpisode?.text = data.name

        data.title?.let {
            tvTitleSeasonEpisode?.setHtmlText(it)
        }
        val resources = viewHolder?.view?.resources

        // The format gets the image's created date, which is null when image or created is
        // missing, and a minute value. A null or empty duration gives "0". Otherwise the duration
        // is parsed with toInt, so it must hold an integer string, and is then passed through
        // Utils.getMinuteFromSecond.
        tvDateSeasonEpisode?.text =
            resources?.getString(
                R.string.set_date_time,
                data.image?.created?.let { Utils.getDate(it) },
                if (data.duration.isNullOrEmpty()) "0" else data.duration
                    ?.let { Utils.getMinuteFromSecond(it.toInt()).toString() }
            )

        // The listener is set on every bind, so the captured data is the item now shown and not
        // the one a recycled view held before.
        layoutSeason?.setOnClickListener {
            seasonEpisodeListener.seasonEpisodeItemClicked(data)

        }
        // The bar is shown only for a positive playhead. For example, with duration "1200" and
        // playhead 300, percent is 300 * 100 / 1200.0 = 25.0, which rounds to 25. With a null
        // duration the bar is shown and its progress is left unchanged.
        if (data.playheadPosition > 0) {
            Logger.d(
                javaClass.simpleName,
                "onBindViewHolder: data.playheadPosition  1 = ${data.playheadPosition}"
            )
            commonSeekbar?.visible()
            data.duration?.let {
                Logger.d(
                    javaClass.simpleName,
                    "onBindViewHolder: data.playheadPosition 2 = ${data.playheadPosition}"
                )
                val remainingDuration = data.playheadPosition
                Logger.d(
                    javaClass.simpleName,
                    "onBindViewHolder: data.playheadPosition 3 = ${data.playheadPosition}"
                )
                val percent: Int = ((remainingDuration * 100 / it.toDouble()).roundToInt())
                seekView?.progress = percent

            }
        } else commonSeekbar?.gone()
        tvTitleSeasonEpisode?.setLineSpacing(6f, 1f)
        // A null title becomes an empty string here.
        tvTitleSeasonEpisode?.let { setDescription(it, data.title?.toString().orEmpty()) }

    }

    /**
     * Nothing is released here; each bind overwrites the view state.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        Logger.d("SeasonEpisode", "onUnbindViewHolder")
    }

    interface SeasonEpisodeListener {
        fun seasonEpisodeItemClicked(data: Result)
    }

    /**
     * Utils.setSpannableText gets a limit of 2 and an ellipsis. post queues the call until after
     * the current bind, so it runs after the HTML title has already been set.
     */
    private fun setDescription(tvSeasonTitle: TextView, data: String) {
        tvSeasonTitle.post {
            with(Utils) { tvSeasonTitle.setSpannableText(2, "...", data) }
        }

    }
}
