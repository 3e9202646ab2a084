/*
 * Leanback presenter for live and featured news cards, each with a watch button.
 * onCreateViewHolder inflates a card, stores some of its views in shared fields, and wires focus
 * listeners that recolour the button and report focus to OnItemFocusListener. onBindViewHolder
 * sizes the card from the screen, chooses the badge from the item's nid, routes D-pad keys on the
 * button to IButtonClickListener, and plays a fade-in. toggleWatchButton shows or hides the root
 * of the most recently created card, and does nothing until a holder exists.
 */
package com.zennoren.cna.screen.home.ui.presenter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.interfaces.OnItemFocusListener
import com.zennoren.cna.util.Utils

/**
 * Presents a live news item with a watch button.
 */
class LiveNewsPresenter(
    private val buttonClickListener: IButtonClickListener,
    private val onItemFocus: OnItemFocusListener
) :
    Presenter() {
    /**
     * These fields are overwritten by every onCreateViewHolder call, so after creation they point at
     * the views of the most recently created holder. toggleWatchButton acts on that holder only; the
     * focus listener points watchText and playIcon at its own card before tinting.
     */
    private lateinit var livePresenterRootView: ConstraintLayout
    private lateinit var watchText: TextView
    private lateinit var playIcon: ImageView

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        // A null parent throws here. The parent's context is also captured by the root focus
        // listener below.
        val layoutView: View = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.layout_live_news_presenter, parent, false)
        val watchButton = layoutView.findViewById<View>(R.id.btn_watch_now)
        livePresenterRootView = layoutView.findViewById<ConstraintLayout>(R.id.live_presenter_root_view)!!
        watchText = layoutView.findViewById<TextView>(R.id.text_watch)!!
        playIcon = layoutView.findViewById<ImageView>(R.id.iv_play)!!
        watchButton!!.setBackgroundResource(R.drawable.watch_btn_bg)
        // Both gaining and losing focus reset the card background to transparent.
        layoutView.setOnFocusChangeListener { v, _ ->
            v.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.color_transparent))
        }
        // The recolouring runs on both focus gain and loss. hasFocus only reaches onItemFocus.
        watchButton!!.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                watchText = layoutView.findViewById<TextView>(R.id.text_watch)!!
                playIcon = layoutView.findViewById<ImageView>(R.id.iv_play)!!
                setWatchButtonFocusableState(view)
                onItemFocus.onItemFocus(hasFocus)
            }


        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val activity = viewHolder?.let { Utils.getActivity(it.view) }
        // The pair's first value is used as width and its second as height. Without an activity
        // both stay null.
        val deviceWidth = activity?.let { Utils.getScreenWidthHeight(it) }?.first
        val deviceHeight = activity?.let { Utils.getScreenWidthHeight(it) }?.second
        val watchButton: View? = viewHolder?.view?.findViewById(R.id.btn_watch_now)
        val newsTypeView = viewHolder?.view?.findViewById<View>(R.id.view_air)
        val titleView = viewHolder?.view?.findViewById<TextView>(R.id.tv_live_news_title)
        val featuredView = viewHolder?.view?.findViewById<View>(R.id.view_featured)
        viewHolder?.view?.layoutParams?.apply {
            // With no screen size the card gets 0 for width and height. Otherwise the screen size
            // and the given number go to the Utils card-size helpers.
            width = deviceWidth?.let { Utils.getCardWidth(it, 80) } ?: 0
            height = deviceHeight?.let { Utils.getCardHeight(it, 73) } ?: 0
        }
        // An item that is not Data throws ClassCastException.
        val data = item as Data
        titleView?.text = data.title

        // A null nid marks a featured item. featuredView is shown and newsTypeView is hidden, even
        // though it still gets the featured badge. Any non-null nid shows the on-air badge
        // instead.
        if (data.nid == null) {
            newsTypeView?.background = viewHolder?.view?.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_badge_featured
                )
            }
            featuredView?.visible()
            newsTypeView?.gone()
        } else {
            newsTypeView?.background = viewHolder?.view?.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.on_air
                )
            }
            featuredView?.gone()
            newsTypeView?.visible()
        }
        // Left, right and centre are reported on key release. DPAD_DOWN is reported on any
        // non-release event, which includes key repeats. Example: holding down yields one callback
        // per repeat, while tapping right yields one at release. Each bind replaces this listener,
        // so it always reports the item currently bound.
        watchButton?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        buttonClickListener.onWatchButtonClick(data, event.keyCode)
                        true
                    }

                    else -> false
                }
            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                buttonClickListener.onWatchButtonClick(data, event.keyCode)
                true
            } else {
                false
            }
        }
        // Start fade-in animation
        val fadeIn: Animation =
            AnimationUtils.loadAnimation(viewHolder?.view?.context, com.zennoren.R.anim.abc_fade_in)

        // The fade-in starts on every bind, so recycled cards fade in again.
        viewHolder?.view?.startAnimation(fadeIn)
    }

    /**
     * Only logs; nothing is released.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        Logger.i("LiveNewsPresenter", "onUnbindViewHolder")
    }

    /**
     * The root changes only between GONE and VISIBLE. An INVISIBLE root is left as it is for
     * either argument.
     */
    fun toggleWatchButton(isShowWatch: Boolean) {
        if (::livePresenterRootView.isInitialized) {
            if (isShowWatch) {
                if (livePresenterRootView.visibility == View.GONE) livePresenterRootView.visibility =
                    View.VISIBLE
            } else {
                if (livePresenterRootView.visibility == View.VISIBLE) livePresenterRootView.visibility =
                    View.GONE
            }
        }

    }

    /**
     * Always sets black text and icon tint, using the focused view's context, on whatever views
     * the fields currently hold.
     */
    private fun setWatchButtonFocusableState(view: View) {
        watchText.setTextColor(ContextCompat.getColor(view.context, R.color.black))
        playIcon.let { Utils.setIconTintColor(view.context, R.color.black, it) }
    }


    /**
     * onWatchButtonClick receives the bound Data together with the key code, so an implementer can
     * tell left, right, centre and down apart.
     */
    interface IButtonClickListener {
        fun onWatchButtonClick(data: Data, keyCode: Int)
        fun getSelectedCarouselPosition(): Int
    }

}
