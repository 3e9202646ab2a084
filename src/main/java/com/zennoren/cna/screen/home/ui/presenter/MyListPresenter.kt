/*
 * Binds cards in a leanback horizontal rail for two item types: saved-list entries and
 * continue-watching entries. onCreateViewHolder inflates a card and sets the alignment of the grid
 * that holds it. onBindViewHolder looks up the card's views, fills image, title and time text by
 * item type, and then installs click, key and focus listeners. Private helpers load images, format
 * the saved-list duration and shorten titles after a post. Clicks, and a left press on the first
 * card, are reported to the ItemClickListener passed in.
 */
package com.zennoren.cna.screen.home.ui.presenter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.Presenter
import coil.transform.RoundedCornersTransformation
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setHtmlText
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.screen.details.interfaces.ItemClickListener
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils
import kotlin.math.roundToInt

/**
 * Stateless apart from the listener, so one instance can bind any number of cards.
 */
class MyListPresenter(private val itemClickListener: ItemClickListener) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {

        val cardView =
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.layout_my_list_home_rail_item, parent, false)

        // The grid is looked up on the parent and cast without a check, so the parent must contain
        // a row_content HorizontalGridView. Its alignment is set again every time a holder is
        // created.
        val rowContainer =
            parent?.findViewById<View>(com.zennoren.R.id.row_content) as HorizontalGridView
        rowContainer.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE)
        // Combined with WINDOW_ALIGN_BOTH_EDGE, the focused card is held 17 percent in from the
        // left edge, except near the ends of the row.
        rowContainer.setWindowAlignmentOffsetPercent(17F)

        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {

        // Each of these views must exist in the card layout, because the !! throws if any lookup
        // returns null.
        val ivRailItem = viewHolder?.view?.findViewById<ImageView>(R.id.iv_my_rail_item)!!
        val tvMyListVideoStream =
            viewHolder.view?.findViewById<TextView>(R.id.tv_my_list_item)!!
        val tvTitle = viewHolder.view?.findViewById<TextView>(R.id.tv_title_my_rail_item)!!
        val tvDateSeason = viewHolder.view?.findViewById<TextView>(R.id.tv_date_my_rail_item)!!
        val clSeekView = viewHolder.view?.findViewById<ConstraintLayout>(R.id.common_seekbar)!!
        val seekbar = clSeekView.findViewById<SeekBar>(R.id.seek_view)
        val ivForeground = viewHolder.view?.findViewById<ImageView>(R.id.iv_my_rail_item_foreground)!!

        when (item) {
            is MyListAllResponse -> {
                // With no hero image, a plain thumbnail is shown, unless the brief equals the
                // localized view-more text. In that case the card acts as a view-more tile and
                // gets the view-more icon.
                if (item.heroVideoImageUrl.isNullOrEmpty()) {
                    if (item.brief != viewHolder.view.context.getString(R.string.view_more_text)) {
                        ImageUtils.loadImage(ivRailItem,
                            R.drawable.video_thumbnail,
                            transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f)
                        )
                    } else {
                        ImageUtils.loadImage(ivRailItem,
                            R.drawable.ic_view_more)
                    }
                } else {
                    loadImage(ivRailItem, item.heroVideoImageUrl)
                }
                tvMyListVideoStream.gone()

                val title = item.title
                if (title != null) {
                    tvTitle.setHtmlText(title)
                } else {
                    tvTitle.text = ""
                }

                // changed is taken as seconds and turned into milliseconds for the date, so a null
                // value becomes the epoch.
                val dateTime = viewHolder.view?.resources?.getString(
                    R.string.set_date_time,
                    Utils.getDateFromLong(item.changed?.times(1000L) ?: 0L),
                    item.videoDuration?.takeIf { it.isNotEmpty() }?.let { Utils.getMinuteFromSecond(it.toInt()).toString() }
                        ?: tvDateSeason.setText("")
                )
                Logger.d(this::class.java.simpleName,
                    "onBindViewHolder: videoDuration = ${item.videoDuration}"
                )
                tvDateSeason.text = dateTime

                // This always overwrites the text set just above. The row therefore ends up
                // showing either the minutes or an empty string.
                setMyListVideoDuration(item, tvDateSeason, viewHolder, item.videoDuration)

                item.title?.let {
                    setDescription(tvTitle, it)
                }
                // Saved-list cards hide the foreground image, and continue-watching cards leave it
                // as it is.
                ivForeground.gone()
            }

            is ContinueWatchingData -> {
                clSeekView.visible()
                tvMyListVideoStream.gone()
                tvMyListVideoStream.gone()

                val duration = item.video.duration?.toDouble()
                val playheadSeconds = item.playheadSeconds?.toLong()

                // Progress is the playhead as a percentage of duration. For example, 90 s played
                // of 360 s gives 25. It is left unchanged if either value is null or duration is 0.
                if (duration != null && duration > 0 && playheadSeconds != null) {
                    val currentPosition: Double = playheadSeconds.toDouble()
                    seekbar!!.progress = (currentPosition * 100 / duration).roundToInt()
                }

                loadImage(ivRailItem, item.imageUrl)

                item.title?.let { tvTitle.setHtmlText(it) } ?: tvTitle.setText("")
                // The duration in seconds is divided by 60 as an integer, so 359 s shows 5. If the
                // duration is null, the text becomes null and the view is cleared.
                tvDateSeason.text = item.video.duration?.toInt()?.div(60)?.let {
                    viewHolder.view?.resources?.getString(R.string.set_time, it.toString())
                }
                item.title?.let {
                    setDescription(tvTitle, it)
                }
            }
        }

        // The click sends the bound item itself, so the listener must handle both item types.
        viewHolder.view?.setOnClickListener {
            item?.let { it -> itemClickListener.itemClicked(it) }
        }

        viewHolder.view?.setOnKeyListener { _, _, keyEvent ->
            handleKeyEvent(keyEvent, viewHolder)
        }

        // A focused card gets a white stroke and white text, and an unfocused card gets a
        // transparent frame and the unselected color.
        viewHolder.view?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                ivRailItem.foreground =
                    ContextCompat.getDrawable(v.context, R.drawable.bg_rounded_corner_stroke_white)

                tvMyListVideoStream.setTextColor(ContextCompat.getColor(v.context, R.color.white))
                tvTitle.setTextColor(ContextCompat.getColor(v.context, R.color.white))
            } else {
                ivRailItem.foreground =
                    ContextCompat.getDrawable(v.context, R.drawable.bg_rounded_corner_transperant)

                tvMyListVideoStream.setTextColor(
                    ContextCompat.getColor(
                        v.context,
                        R.color.presenter_item_unselected
                    )
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        v.context,
                        R.color.presenter_item_unselected
                    )
                )
            }
        }
    }

    /**
     * Only a D-pad left key-down is considered. The card's parent is looked up in the grid two
     * levels up, and at adapter position 0 the left press is reported and consumed. Every other
     * key returns false, so normal focus movement proceeds.
     */
    private fun handleKeyEvent(keyEvent: KeyEvent, viewHolder: ViewHolder): Boolean {

        if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            val parent = viewHolder.view.parent.parent
            if (parent is HorizontalGridView) {
                val position = parent.getChildAdapterPosition(viewHolder.view.parent as View)
                if (position == 0) {
                    itemClickListener.onKeyEventLeft()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Minutes are shown only when the duration is non-empty and changed is non-null, and the text
     * is cleared in every other case. A duration that is not a number makes toInt throw.
     */
    private fun setMyListVideoDuration(
        item: MyListAllResponse,
        tvDateSeasonEpisode: TextView,
        viewHolder: ViewHolder,
        videoDuration: String?,
    ) {
        item.videoDuration?.let {
            if (it.isNotEmpty()) {
                if (item.changed != null) {
                    tvDateSeasonEpisode.text = viewHolder.view?.resources?.getString(
                        R.string.set_time, Utils.getMinuteFromSecond(it.toInt())
                            .toString()
                    )
                } else {
                    tvDateSeasonEpisode.text = ""
                }
            } else {
                tvDateSeasonEpisode.text = ""
            }
        } ?: run {
            tvDateSeasonEpisode.text = ""
        }
    }

    /**
     * A null URL falls back to the view-more drawable. A real URL is loaded with 9-pixel rounded
     * corners, the same as the placeholder thumbnail.
     */
    private fun loadImage(ivSeasonEpisode: ImageView, imageUrl: String?) {
        imageUrl?.let {
            ImageUtils.loadImage(ivSeasonEpisode, it, transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f))
        } ?: ImageUtils.loadImage(ivSeasonEpisode, R.drawable.ic_view_more)
    }
    /**
     * Posting delays the call until the view's queued work runs, after the plain title has been
     * set. It then passes a limit of 2 and an ellipsis to Utils.setSpannableText.
     */
    private fun setDescription(textDescription: TextView, data: String) {
        textDescription.post {
            with(Utils) { textDescription.setSpannableText(2, "...", data) }
        }
    }

    /**
     * Only logs. The listeners set in onBindViewHolder stay attached until the view is bound
     * again.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        Logger.d(this::class.java.simpleName, "MyListPresenter: onUnbindViewHolder")
    }
}
