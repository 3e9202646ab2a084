/*
 * Builds and binds leanback ImageCardView cards for news items, shown either in horizontal rails
 * or in a vertical browse grid. onCreateViewHolder assembles each card with a description TextView
 * and a time TextView, which are found again later by id. It also scales card size and item
 * spacing from the screen size and stores the card size in fields that onBindViewHolder reads, so
 * a view holder must be created before any bind uses those sizes. onBindViewHolder fills in the
 * image, title and time line, or a fixed card when the item type matches the view-more string, and
 * routes clicks and D-pad keys to the two listeners. onUnbindViewHolder clears both texts so the
 * card can be recycled.
 */
package com.zennoren.cna.screen.home.ui.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridView
import coil.transform.RoundedCornersTransformation
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.extension.getDuration
import com.zennoren.cna.extension.toTimeAgo
import com.app.cna.common.extension.setHtmlText
import com.zennoren.cna.interfaces.IItemClickListener
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.interfaces.OnNewsRailsItemKeyEventListener
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils
import com.zennoren.cna.util.Utils.setSpannableText

class NewsListPresenter(
    private val itemClickListener: IItemClickListener,
    val isNewsRail: Boolean,
    private val onNewsRailsItemKeyEventListener: OnNewsRailsItemKeyEventListener? = null,
    private val cardItemHeight: Double = 216.0,
    private val cardItemWidth: Double = 384.0,
    private val cardItemSpace: Double = 20.0,
    private val cardOffset: Float = 17.0f,
    private val headerTitle : String? =null
) : Presenter() {

    /**
     * Set only when cards are created outside a rail, and then holds the parent's browse_grid.
     */
    private var browseGrid: VerticalGridView? = null
    /**
     * Pixel size of the card image. It is recomputed from the screen size on every
     * onCreateViewHolder and read by onBindViewHolder for the image and text widths.
     */
    private var cardHeight = 0
    private var cardWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val cardView = ImageCardView(context)
        val activity = Utils.getActivity(cardView)
        val rail: HorizontalGridView? =
            parent.findViewById<HorizontalGridView>(com.zennoren.R.id.row_content)
        // Spacing scales with screen height against a 1080 reference: with the default 20.0 and a
        // 720-pixel-tall screen this gives 13 pixels after truncation. A null rail, as in the
        // vertical grid, skips this step.
        rail?.setItemSpacing(getItemSpacing(Utils.getScreenWidthHeight(activity).second))

        cardView.setBackgroundColor(
            ContextCompat.getColor(
                parent.context,
                R.color.color_transparent
            )
        )
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY)
        // The description gets two fixed lines at 12sp with 8dp top padding. The time line gets
        // one line at 10sp, 5dp top padding and a -2dp left inset.
        val descriptionView = createTextView(
            parent.context, R.id.textDescription, 2, 12f, 8
        )
        val textTime = createTextView(
            parent.context, R.id.textTime, 1, 10f, 5, -2
        )
        descriptionView.typeface = ResourcesCompat.getFont(parent.context, com.zennoren.R.font.roboto_medium)
        descriptionView.setLineSpacing(6f, 1f)
        cardView.addView(descriptionView)
        cardView.addView(textTime)


        // Runs on every focus change and resets both backgrounds to transparent each time. A
        // focused card gets the white rounded stroke as image foreground and white text. An
        // unfocused card gets the transparent rounded foreground and the unselected text colour.
        cardView.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                cardView.setInfoAreaBackgroundColor(
                    ContextCompat.getColor(
                        parent.context,
                        R.color.color_transparent
                    )
                )
                cardView.setBackgroundColor(
                    ContextCompat.getColor(
                        parent.context,
                        R.color.color_transparent
                    )
                )

                if (hasFocus) {
                    cardView.mainImageView.foreground = ContextCompat.getDrawable(
                        parent.context,
                        R.drawable.bg_rounded_corner_stroke_white
                    )
                    cardView.findViewById<TextView>(R.id.textDescription)!!.setTextColor(
                        ContextCompat.getColor(
                            parent.context,
                            R.color.white
                        )
                    )
                    textTime.setTextColor(
                        ContextCompat.getColor(
                            parent.context,
                            R.color.white
                        )
                    )
                } else {
                    cardView.mainImageView.foreground = ContextCompat.getDrawable(
                        parent.context,
                        R.drawable.bg_rounded_corner_transperant
                    )
                    cardView.findViewById<TextView>(R.id.textDescription)!!.setTextColor(
                        ContextCompat.getColor(
                            parent.context,
                            R.color.presenter_item_unselected
                        )
                    )
                    textTime.setTextColor(
                        ContextCompat.getColor(
                            parent.context,
                            R.color.presenter_item_unselected
                        )
                    )

                }
            }
        cardView.setPadding(15, 15, 15, 15)
        // Example with the defaults on a 1280 by 720 screen: height is 216/1080*720 = 144 pixels
        // and width is 384/1920*1280 = 256 pixels.
        cardHeight = getCardDynamicHeight(Utils.getScreenWidthHeight(activity).second)
        cardWidth = getCardDynamicWidth(Utils.getScreenWidthHeight(activity).first)
        // A row_content view in the parent marks a rail. Otherwise the card is assumed to sit in a
        // vertical grid that contains browse_grid.
        if (parent.findViewById<View>(com.zennoren.R.id.row_content) != null) {
            setRailsOffset(parent)
        } else {
            setNewsListItemSpacing(parent)
        }

        return ViewHolder(cardView)
    }

    private fun setNewsListItemSpacing(parent: ViewGroup) {
        // The cast requires browse_grid to exist in the parent; if the view is missing, the cast
        // throws instead of leaving the field null.
        browseGrid = parent.findViewById<View>(com.zennoren.R.id.browse_grid) as VerticalGridView
        browseGrid?.setItemSpacing(50)
    }


    @SuppressLint("ResourceAsColor")
    private fun createTextView(
        context: Context,
        id: Int,
        noOfLines: Int,
        textSizes: Float?,
        paddingTop: Int,
        marginLeft: Int = 0
    ): TextView {
        val textView = TextView(context)
        textView.id = id
        // marginLeft is applied as left padding and converted from dp, the same way as the top
        // padding.
        textView.setPadding(Utils.dpToPx(marginLeft), Utils.dpToPx(paddingTop), 0, 0)
        textView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.color_transparent
            )
        )
        textView.maxLines = noOfLines
        // setLines fixes the height to exactly noOfLines lines, so every card keeps the same text
        // height whatever the title length.
        textView.setLines(noOfLines)
        textView.width = textView.width
        // A null size leaves the TextView's default text size in place.
        textSizes?.let {
            textView.textSize = it
        }
        textView.isFocusable = true
        textView.isFocusableInTouchMode = true
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.presenter_item_unselected
            )
        )
        textView.includeFontPadding = false

        return textView
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val data = item as Data
        val cardView = viewHolder.view as ImageCardView
        // Both text views are looked up by the ids given in createTextView. The description is
        // required, while the safe calls tolerate a missing time view.
        val textTime = cardView.findViewById<TextView?>(R.id.textTime)
        val textDescription: TextView = cardView.findViewById<TextView>(R.id.textDescription)!!
        // Uses the size cached at creation. The text widths match the image width so the text
        // wraps at the card's edge.
        cardView.setMainImageDimensions(cardWidth, cardHeight)
        textDescription.width = cardWidth
        textTime?.let { setTextTimeWidth(it, cardWidth) }


        // The "view more" card is recognised by comparing type with a localized string resource.
        // It shows a fixed image and the words "View more".
        if (data.type.equals(viewHolder.view.context.getString(R.string.view_more_text))) {
            with(cardView) {
                // FIT_XY stretches the drawable to the image dimensions set above instead of
                // keeping its aspect ratio.
                mainImageView.scaleType = ImageView.ScaleType.FIT_XY
                ImageUtils.loadImage(mainImageView, 
                    R.drawable.ic_view_more,
                    transformation = RoundedCornersTransformation(
                        topLeft = 10f,
                        topRight = 10f,
                        bottomLeft = 10f,
                        bottomRight = 10f
                    )
                )
                textDescription.text = context.getString(R.string.view_more_text)
                // Cleared so a recycled card shows no leftover time under the fixed card.
                textTime?.text = ""
            }
        } else {
            textTime?.let { setTextTimeVisibility(it) }
            textDescription.visibility = View.VISIBLE
            ImageUtils.loadImage(cardView.mainImageView, 
                data.imageUrl,
                transformation = RoundedCornersTransformation(
                    topLeft = 10f,
                    topRight = 10f,
                    bottomLeft = 10f,
                    bottomRight = 10f
                )
            )
            data.title?.let {
                textDescription.setHtmlText(it)
            }
            if (data.duration != null)
                textTime?.text = String.getDuration(data.duration)
            if (data.imageUrl.isNullOrEmpty())
                ImageUtils.loadImage(cardView.mainImageView, 
                    R.drawable.video_thumbnail, transformation = RoundedCornersTransformation(
                        topLeft = 10f,
                        topRight = 10f,
                        bottomLeft = 10f,
                        bottomRight = 10f
                    )
                )
            else {
                ImageUtils.loadImage(cardView.mainImageView, 
                    data.imageUrl,
                    transformation = RoundedCornersTransformation(
                        topLeft = 10f,
                        topRight = 10f,
                        bottomLeft = 10f,
                        bottomRight = 10f
                    )
                )
            }

            textDescription.text = data.title
            // A null changedDate yields an empty string, which makes setDateAndTime show only the
            // duration.
            val image = data.changedDate?.let { it.toTimeAgo(it).toString() } ?: ""
            var duration = ""

            // duration stays empty when the item has no duration, so the time line can end up
            // blank.
            data.duration?.let {
                textTime?.text = String.getDuration(it)
                duration = if (data.duration != null) String.getDuration(data.duration) else ""
            }
            setDateAndTime(textTime, image, duration, isNewsRail)
            cardView.background = ContextCompat.getDrawable(
                viewHolder.view.context,
                R.drawable.bg_rounded_corner_transperant
            )
        }

        // Listeners are reassigned on each bind so they capture the current item rather than one
        // from an earlier bind of the recycled view.
        cardView.setOnClickListener {
            itemClickListener.onNewsItemClick(data)
        }

        // Only key-down events are considered. Key-up and other actions return false and leave
        // default handling untouched.
        cardView.setOnKeyListener { _: View?, _: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // The card's adapter position inside the rail, taken from its parent
                        // within the grandparent grid, tells whether this is the first card. A
                        // left press on position 0 is consumed and reported to the listener
                        // instead of moving focus.
                        val grandParentView = viewHolder.view.parent.parent
                        val parentView = viewHolder.view.parent
                        if (grandParentView is HorizontalGridView) {
                            val childPosition = grandParentView.getChildAdapterPosition(parentView as View)
                            if (childPosition == 0) {
                                onNewsRailsItemKeyEventListener?.onKeyEventLeft()
                                return@setOnKeyListener true
                            }
                        }
                        false
                    }

                    KeyEvent.KEYCODE_DPAD_UP -> handleActionKeyUpForImageCardView()

                    // The listener is notified, but returning false still lets leanback move focus
                    // downward.
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        onNewsRailsItemKeyEventListener?.onKeyEventDown()
                        false
                    }

                    else -> false
                }
            } else {
                false
            }
        }
        // Runs last so the title text is already set before setDescription does its post-layout
        // line check.
        setDescription(textDescription, data.title?.toString().orEmpty())
    }

    private fun setDateAndTime(
        textTime: TextView?,
        date: String,
        time: String,
        isNewsRail: Boolean
    ) {
        // With a non-empty date and a non-null time view, a news rail or a row whose header is
        // exactly "News Videos" formats date and duration through get_date_time with a leading
        // space. Any other row shows only the duration.
        if (date.isNotEmpty() && textTime != null) {
            if (isNewsRail || headerTitle == "News Videos")
                textTime.text =
                    " " + textTime.context.getString(R.string.get_date_time, date, time)
            else
                textTime.text = time
        } else {
            textTime?.text = time
        }
    }

    private fun setTextTimeVisibility(textTime: TextView) {
        textTime.visibility = View.VISIBLE
    }

    private fun setTextTimeWidth(textTime: TextView, width: Int) {
        textTime.width = width
    }

    private fun setDescription(textDescription: TextView, data: String) {
        // Posted so lineCount is read after layout, because before layout it is zero. A single
        // line keeps a one-line height; more lines call setSpannableText with a limit of two and
        // an ellipsis string.
        textDescription.post {
            if (textDescription.lineCount == 1)
                textDescription.setLines(1)
            else
                textDescription.setSpannableText(2, "...", data)
        }
    }

    /**
     * Returns true and notifies the listener only when up is pressed on the first rail.
     */
    private fun handleActionKeyUpForImageCardView(): Boolean {
        onNewsRailsItemKeyEventListener?.let {
            if (onNewsRailsItemKeyEventListener.getSelectedRailsPosition() == 0) {
                onNewsRailsItemKeyEventListener.onKeyEventUp()
                return true
            }
        }
        return false
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val cardView = viewHolder.view as ImageCardView
        val textTime: TextView? = cardView.findViewById(R.id.textTime)
        val textDescription: TextView = cardView.findViewById<TextView>(R.id.textDescription)!!
        // Clearing the text stops a recycled card from briefly showing the previous item's title
        // or time before the next bind.
        textTime?.text = ""
        textDescription.text = ""
    }

    private fun setRailsOffset(parent: ViewGroup) {
        val simpleName = this::class.java.simpleName
        Logger.d(simpleName, "setRailsOffset: parent = $parent")
        // The !! relies on the row_content check in onCreateViewHolder, which runs before this
        // call.
        val rail: HorizontalGridView = parent.findViewById<HorizontalGridView>(com.zennoren.R.id.row_content)!!
        // Leanback keeps the focused card at cardOffset percent of the rail width, 17 by default,
        // while both ends of the list align with the rail's edges.
        rail.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        rail.windowAlignmentOffsetPercent = cardOffset
    }

    /**
     * Spacing scales by screen height over the 1080 reference, and toInt truncates rather than
     * rounds.
     */
    private fun getItemSpacing(screenHeight: Int): Int {
        return (cardItemSpace / 1080 * screenHeight).toInt()
    }

    private fun getCardDynamicHeight(screenHeight: Int): Int {
        return (cardItemHeight / 1080 * screenHeight).toInt()
    }

    /**
     * Width scales against a 1920 reference and height against 1080, so cards keep their 384 by
     * 216 proportion whenever the screen has a 16:9 shape.
     */
    private fun getCardDynamicWidth(screenWidth: Int): Int {
        return (cardItemWidth / 1920 * screenWidth).toInt()
    }
}
