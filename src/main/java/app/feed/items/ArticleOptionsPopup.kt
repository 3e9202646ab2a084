/*
 * Shows a small popup menu beside a three-dots anchor view, with bookmark and share rows and an
 * optional offline download row. The constructor inflates the layout, builds the PopupWindow and
 * wires the row clicks, which read the PopUpInfo stored by the latest show call. show() registers
 * this object on the default EventBus, decides which rows are visible and sizes the window to
 * them. It then opens the window as a dropdown. Dismissing the window unregisters it, so
 * download-state and download-click events only reach the popup while it is open.
 */
package app.feed.items

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import app.binding.DownloadBarBinding
import app.download.DownloadStateEvent
import app.download.MyDownloadClickEvent
import app.popup.PopUpInfo
import app.util.createUnescapedShareIntent
import app.util.getDimensionPx
import app.util.resolvePolicy
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.ui.main.BookmarkInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("InflateParams")
class ArticleOptionsPopup(
    private val context: Context,
    menu: String? = null,
    onBookmarkClicked: (View, BookmarkInfo) -> Unit
) {

    /**
     * Set by show(); while it is still null, a bookmark or share click only dismisses the popup.
     */
    private var popupInfo: PopUpInfo? = null

    private var popupWindow: PopupWindow

    private var binding: DownloadBarBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_article_options, null, false)
        // Starts at three rows tall; show() resets the height to the number of rows actually
        // visible.
        popupWindow = PopupWindow(
            view,
            context.getDimensionPx(R.dimen.article_option_popup_width),
            context.getDimensionPx(R.dimen.article_option_popup_height) * 3,
            true
        ).apply {
            // Pairs with the registration in show(); the isRegistered check in unregisterFromBus
            // means dismissing without a prior show skips the unregister call.
            setOnDismissListener {
                unregisterFromBus(this@ArticleOptionsPopup)
            }
        }
        binding = DownloadBarBinding.bind(view).apply {
            bookmark.setOnClickListener { clickedView ->
                popupInfo?.let {
                    // Without a uuid the callback is skipped, but the popup is still dismissed
                    // below.
                    it.uuid ?: return@let
                    onBookmarkClicked(
                        clickedView,
                        BookmarkInfo(
                            uuid = it.uuid,
                            title = it.name,
                            category = it.category,
                            authors = it.authors,
                            paraCount = null
                        )
                    )
                }
                dismiss()
            }
            share.setOnClickListener {
                popupInfo?.let {
                    // A missing share URL skips the share intent but still closes the popup.
                    it.shareUrl ?: return@let
                    context.startActivity(
                        context.createUnescapedShareIntent(
                            it.name,
                            it.shareUrl,
                            it.category,
                            it.authors
                        )
                    )
                }
                dismiss()
            }
            // Any other menu value, including null, keeps the fonts and text size set in the
            // layout.
            if (menu == "lifestyle-menu") {
                share.typeface = ResourcesCompat.getFont(context, R.font.delegate_regular)
                bookmark.typeface = ResourcesCompat.getFont(context, R.font.delegate_regular)
            } else if (menu == "luxury-menu") {
                share.typeface = ResourcesCompat.getFont(context, R.font.delegate_medium)
                bookmark.typeface = ResourcesCompat.getFont(context, R.font.delegate_medium)
                share.isAllCaps = true
                bookmark.isAllCaps = true
                bookmark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
            }
        }
    }

    private fun unregisterFromBus(popupWindow: ArticleOptionsPopup) {
        if (EventBus.getDefault().isRegistered(popupWindow)) {
            EventBus.getDefault().unregister(popupWindow)
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * The height set for the rows currently visible; before the first show it is the three-row
     * estimate.
     */
    fun getPopupHeight(): Int {
        return popupWindow.height
    }

    /**
     * Only videos that allow offline playback get a visible, clickable download row carrying the
     * video's id, name, thumbnail, duration, account and resolved policy key. Otherwise the row is
     * hidden and its click listener is replaced with a no-op.
     */
    private fun setupDownload(video: Video, accountId: String, playerId: String) {
        if (video.isOfflinePlaybackAllowed) {
            binding.llDownload.setOnClickListener {
                binding.dvOffline.handleItemClick()
            }
            binding.dvOffline.visibility = View.VISIBLE
            binding.llDownload.visibility = View.VISIBLE
            binding.dvOffline.videoId = video.id
            binding.dvOffline.videoContentName = video.name
            binding.dvOffline.videoContentThumbnailUrl = video.thumbnail.toString()
            binding.dvOffline.videoContentDuration = video.duration.toString()
            binding.dvOffline.ACCOUNT_ID = accountId
            binding.dvOffline.POLICY_KEY = resolvePolicy(accountId, playerId)
            binding.dvOffline.rentalDuration = 7
        } else {
            binding.llDownload.visibility = View.GONE
            binding.llDownload.setOnClickListener {}
        }
    }

    /** The popup's height: how far below its anchor it reaches, for telling whether it fits above the fold. */
    val bottomOffset: Int
        get() = popupWindow.height

    fun show(v3dots: View, popupInfo: PopUpInfo, hasSharedBonds: Boolean = false) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Hides the download row on every show, so a row from an earlier video does not carry
        // over; setupDownload makes it visible again only when allowed.
        binding.llDownload.visibility = View.GONE
        this.popupInfo = popupInfo
        val showBookMark = popupInfo.showBookmark && (popupInfo.uuid != null)
        binding.bookmark.visibility = if (showBookMark) {
            View.VISIBLE
        } else {
            View.GONE
        }
        popupInfo.video?.let {
            // The download row needs the video, the account id and the player all present.
            if (popupInfo.accountId != null && popupInfo.player != null) {
                setupDownload(it, popupInfo.accountId, popupInfo.player)
            }
        }
        // Counts the visible rows: for example, bookmark shown and download hidden gives 3 - 1 =
        // 2, and neither shown gives 1. The height is the row dimension times this count, and
        // weightSum is set to match so the rows split the window evenly.
        var totalPopupContent = if (!showBookMark) {
            2
        } else {
            3
        }
        if (binding.llDownload.visibility != View.VISIBLE) {
            totalPopupContent -= 1
        }
        popupWindow.height = context.getDimensionPx(R.dimen.article_option_popup_height) * totalPopupContent
        binding.container.weightSum = totalPopupContent.toFloat()
        // When the bookmark row is hidden, the anchor's top padding is added back into yOffset.
        // With measuredHeight 48 and paddingTop 12 that gives -36 instead of -48.
        val bookmarkTopPadding = if (!showBookMark) {
            v3dots.paddingTop
        } else {
            0
        }
        val res = if (popupInfo.bookmarked) {
            R.string.bookmarked
        } else {
            R.string.bookmark
        }
        binding.bookmark.isSelected = popupInfo.bookmarked

        binding.bookmark.setText(res)

        // Shifts the popup left by the anchor's width minus its start padding: a 48 px wide anchor
        // with 8 px padding gives -40.
        val xOffset = -v3dots.measuredWidth + v3dots.paddingStart

        // Here the y offset is minus the full popup height, so the window's bottom edge lines up
        // with the anchor's bottom, and it uses the bottom-styled background.
        if (hasSharedBonds) {
            binding.root.setBackgroundResource(R.drawable.bg_article_options_popup_bottom)
            popupWindow.showAsDropDown(
                v3dots, xOffset, -getPopupHeight(),
                Gravity.END
            )
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_article_options_popup)
            val yOffset = -(v3dots.measuredHeight - bookmarkTopPadding)
            popupWindow.showAsDropDown(
                v3dots, xOffset, yOffset,
                Gravity.END
            )
        }
    }

    @Subscribe
    fun onDownloadViewUpdateEvent(event: DownloadStateEvent?) {
        // Null events are ignored; the label only changes while the popup is registered, that is,
        // between show and dismiss.
        if (event == null) return
        binding.download.apply {
            when (event.state) {
                0, 6 -> {
                    text = resources.getString(R.string.download)
                }
                2, 5 -> {
                    text = resources.getString(R.string.paused)
                }
                4 -> {
                    text = resources.getString(R.string.downloaded)
                }
                else -> {
                    text = resources.getString(R.string.downloading)
                }
            }
        }
    }

    @Subscribe
    fun onMyDownloadClickEvent(event: MyDownloadClickEvent?) {
        if (event == null) return
        dismiss()
    }

}
