/*
 * Binds a list of offline download records into RecyclerView rows, each showing an HTML-rendered
 * name, a Picasso-loaded thumbnail and a formatted duration, and hands ids, sizes and account
 * values from the record's extras JSON to a DownloadView. Row taps and the popup's delete choice
 * never change the list here; they post events on the default EventBus carrying the record, or its
 * content id and bound position, for subscribers to handle. The list is held by reference and can
 * be swapped through setItems.
 */
package app.offline.adapter

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.drawable.OfflineDimens
import app.drawable.OfflineIds
import app.drawable.OfflineLayouts
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.offline_sdk.ui.view.DownloadView
import com.valnedor.offline_sdk.ui.view.TimeInfoView
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import events.CancelDownloadEvent
import events.DownloadInfoEvent
import events.RemoveDownloadEvent

class OfflineDownloadAdapter(
    offlineDataList: MutableList<OfflineDownloadInfo>
) : RecyclerView.Adapter<OfflineDownloadAdapter.DownloadViewHolder>() {

    /**
     * Holds the caller's list itself, so later changes the caller makes to that list show up in
     * getItemCount and binding once the adapter is refreshed.
     */
    private var items: MutableList<OfflineDownloadInfo> = offlineDataList

    /**
     * Each row's child views are looked up once per inflated row; requireViewById throws if an id
     * is absent, so the row layout must contain all five views.
     */
    class DownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.requireViewById(OfflineIds.item_title)
        val thumbnailView: ShapeableImageView = itemView.requireViewById(OfflineIds.thumbnail_imageview)
        val downloadView: DownloadView = itemView.requireViewById(OfflineIds.download_view)
        val menuImageView: AppCompatImageView = itemView.requireViewById(OfflineIds.download_menu_image)
        val timeInfoView: TimeInfoView = itemView.requireViewById(OfflineIds.time_info_view)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DownloadViewHolder {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches rows itself.
        val itemView = LayoutInflater.from(viewGroup.context).inflate(
            OfflineLayouts.download_adpater_view,
            viewGroup,
            false
        )
        return DownloadViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: DownloadViewHolder, position: Int) {
        val item = items[position]
        // The name is parsed as legacy HTML, so markup in titles renders as styled text.
        viewHolder.title.text = Html.fromHtml(item.name, Html.FROM_HTML_MODE_LEGACY)

        // Fetching the extras properties
        val offlineExtrasJson: JSONObject? = item.offlineExtrasJson

        var contentImageUrl: String? = null
        // Each extras key is read in its own try, so a missing or mistyped key leaves only that
        // value null; a null extras object yields null through the safe call without throwing.
        try {
            contentImageUrl = offlineExtrasJson?.getString("offlineExtraImageURL")
        } catch (e: Exception) {

        }
        if (!contentImageUrl.isNullOrEmpty()) {
            Picasso.get().load(contentImageUrl).into(viewHolder.thumbnailView)
        }

        var contentDownloadSizeNumber: Long? = null
        try {
            contentDownloadSizeNumber =
                offlineExtrasJson?.getLong("contentDownloadSize")
        } catch (e: Exception) {

        }
        contentDownloadSizeNumber?.let {
            viewHolder.downloadView.myDownloadSizeViewPage = it
        }

        try {
            offlineExtrasJson?.getString("downloadStartTime")
        } catch (e: Exception) {

        }

        var contentDuration: String? = null
        try {
            contentDuration = offlineExtrasJson?.getString("contentDuration")
        } catch (e: Exception) {

        }

        // These values are set on every bind, because the DownloadView may be recycled from
        // another row.
        viewHolder.downloadView.videoId = item.contentId
        viewHolder.downloadView.myDownloads = true
        // The position captured here is the adapter position at bind time.
        viewHolder.downloadView.itemPos = position
        viewHolder.downloadView.videoContentName = item.name

        if (!contentImageUrl.isNullOrEmpty()) {
            viewHolder.downloadView.videoContentThumbnailUrl = contentImageUrl.toString()
        }
        if (!contentDuration.isNullOrEmpty()) {
            viewHolder.downloadView.videoContentDuration = contentDuration.toString()
        }

        var contentAccountID: String?=null
        try {
            contentAccountID = offlineExtrasJson?.getString("contentAccountID")
        }
        catch (e: Exception){
        }

        if (!contentAccountID.isNullOrEmpty()){
            viewHolder.downloadView.ACCOUNT_ID = contentAccountID
        }

        var contentPolicyKey: String? = null
        try {
            contentPolicyKey = offlineExtrasJson?.getString("contentPolicyKey")
        }
        catch (e: Exception){
        }

        if (!contentPolicyKey.isNullOrEmpty()){
            viewHolder.downloadView.POLICY_KEY = contentPolicyKey
        }

        var contentDownloadSizebytes: Long? = null
        try {
            contentDownloadSizebytes = offlineExtrasJson?.getLong("contentDownloadSizeBytes")
        }
        catch (e: Exception){
        }
        contentDownloadSizebytes?.let {
            viewHolder.downloadView.myDownloadSizebytes = it
        }

        val contentDurationText = if (!contentDuration.isNullOrEmpty()) {
            // The duration string is read as milliseconds, for example "5400000" gives 1 hour, 30
            // minutes and 0 seconds, producing "1 hrs 30 mins", while "45000" produces "45 secs";
            // hours wrap at 24 because of the modulo.
            val seconds = ((contentDuration.toLong()) / 1000).toInt() % 60
            val minutes = ((contentDuration.toLong() / 60000) % 60)
            val hours = ((contentDuration.toLong() / (3600000)) % 24)
            // Seconds appear only when there are no hours or minutes, and an all-zero duration
            // yields "0".
            if (hours > 0) {
                if (minutes > 0)
                    hours.toString() + " hrs " + minutes.toString() + " mins"
                else
                    hours.toString() + " hrs"
            } else if (minutes > 0) {
                minutes.toString() + " mins"
            } else if (seconds > 0) {
                seconds.toString() + " secs"
            } else
                "0"
        } else {
            "0"
        }
        viewHolder.timeInfoView.setTimeInfo("", contentDurationText)

        // The listener captures this bind's item and position and is replaced on each rebind.
        viewHolder.menuImageView.setOnClickListener {
            // Show the popup menu when the menu image is clicked
            showPopupMenu(viewHolder.menuImageView, item, position)
        }
        // Posts the whole record so the subscriber gets every field, not just its id.
        viewHolder.itemView.setOnClickListener {
            val event: DownloadInfoEvent = DownloadInfoEvent(item)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Replaces only the reference; the caller must notify the adapter for rows to redraw.
     */
    fun setItems(studentDataList: MutableList<OfflineDownloadInfo>) {
        items = studentDataList
    }

    //Function to show the popup menu
    fun showPopupMenu(anchorView: View, item: OfflineDownloadInfo, position: Int) {
        // Inflated with no parent because the popup window supplies its own container.
        val popupView =
            LayoutInflater.from(anchorView.context).inflate(OfflineLayouts.popup_menu_options, null)
        val popupWidth = anchorView.context.dimenToPixels(OfflineDimens.menu_option_popup_width)
        val popupHeight = anchorView.context.dimenToPixels(OfflineDimens.menu_option_popup_height)

        //create the popup window
        val popupWindow = PopupWindow(popupView, popupWidth, popupHeight, true)
        // The height is halved after construction, so the shown popup is half the height dimension
        // resource.
        popupWindow.height /= 2

        // With an anchor 48 pixels wide and 12 pixels start padding, xOffset is 12 - 48 + 10 =
        // -26; the negative yOffset lifts the popup to overlap the anchor instead of dropping
        // below it.
        val xOffset = anchorView.paddingStart - anchorView.measuredWidth + 10
        val yOffset = anchorView.paddingTop - anchorView.measuredHeight
        popupWindow.showAsDropDown(
            anchorView, xOffset, yOffset, Gravity.END
        )
        // The delete view is looked up in the popup's content view, which is the popupView
        // inflated above.
        val deleteTextView = popupWindow.contentView.requireViewById<TextView>(OfflineIds.delete_menu_textView)
        deleteTextView.setOnClickListener {
            // A download state of 4 or 6 posts a cancel event; any other state posts a remove
            // event.
            if (item.downloadState == 4 || item.downloadState == 6) {
                val event: CancelDownloadEvent = CancelDownloadEvent(item.contentId, position)
                EventBus.getDefault().post(event)
            } else {
                val event: RemoveDownloadEvent = RemoveDownloadEvent(item.contentId, position)
                EventBus.getDefault().post(event)
            }
            // The popup closes after either event is posted.
            popupWindow.dismiss()
        }
    }

    /**
     * Converts a dimension resource to whole pixels for the current display density.
     */
    fun Context.dimenToPixels(resId: Int): Int {
        return resources.getDimensionPixelSize(resId)
    }
}
