/*
 * Shows the stored offline downloads in a RecyclerView and keeps that list in step with EventBus
 * events. onViewCreated attaches the adapter and asks DownloadController for the stored rows, and
 * its callback refills the shared items list. While started, the fragment is subscribed: it turns
 * row taps into play events, sends cancel and delete requests to DownloadController before
 * dropping the row, and reloads when a download finishes. Every view access goes through the
 * nullable binding, which exists only between onCreateView and onDestroyView.
 */
package app.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.DownloadController
import app.download.ResultListener
import app.offline.adapter.OfflineDownloadAdapter
import app.ui.binding.MyDownloadsBinding
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import downloads.DownloadedItemClickedEvent
import downloads.PlayOfflineContentEvent
import events.CancelDownloadEvent
import events.DownloadInfoEvent
import events.RemoveDownloadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xo.DownloadRequestEvent
import xo.ItemPositionEvent

/**
 * The list of the downloaded-videos screen (its fcvDownloadedVideo): the stored downloads, newest first, each with
 * its download view; a finished one plays offline when tapped, and its menu deletes it.
 */
class MyDownloadsFragment : Fragment() {
    private var binding: MyDownloadsBinding? = null
    /**
     * The adapter is built over this list; it is changed in place, and each change is followed by
     * notifyDataSetChanged so the rows match it.
     */
    private val items = mutableListOf<OfflineDownloadInfo>()
    /**
     * Created once per fragment, so it outlives each view; onViewCreated attaches it to every new
     * RecyclerView.
     */
    private val adapter = OfflineDownloadAdapter(items)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MyDownloadsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        // Runs on every view creation, so coming back from the back stack reads the stored rows
        // afresh.
        loadDownloads()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // onStart.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Events posted while the fragment is stopped are missed, and onStart does not reload, so
        // the list stays as it was until the next load.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun loadDownloads() {
        DownloadController.loadDownloads(object : ResultListener<List<OfflineDownloadInfo>?> {
            override fun onResult(result: List<OfflineDownloadInfo>?) {
                items.clear()
                // A null result counts as no downloads: the list stays empty and the empty message
                // shows.
                result?.let { items.addAll(it) }
                adapter.notifyDataSetChanged()
                binding?.noDownloadedMessage?.isVisible = items.isEmpty()
            }
        })
    }

    /** A row tapped: the activity plays it offline once its download has finished. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadInfoEvent(event: DownloadInfoEvent) {
        EventBus.getDefault().post(DownloadedItemClickedEvent(event.item))
    }

    /** A finished row's download view tapped: its video plays offline. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadRequestEvent(event: DownloadRequestEvent) {
        EventBus.getDefault().post(PlayOfflineContentEvent(event.videoId, event.accountId, event.policyKey))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelDownloadEvent(event: CancelDownloadEvent) {
        DownloadController.cancelDownload(event.contentId)
        removeRow(event.contentId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveDownloadEvent(event: RemoveDownloadEvent) {
        DownloadController.deleteDownload(event.contentId)
        removeRow(event.contentId)
    }

    /** A row's download finished: the list reads the stored rows again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemPositionEvent(event: ItemPositionEvent) {
        loadDownloads()
    }

    private fun removeRow(contentId: String) {
        // Drops every row with that contentId; an unknown id changes nothing but still refreshes
        // the adapter and the empty message.
        items.removeAll { it.contentId == contentId }
        adapter.notifyDataSetChanged()
        binding?.noDownloadedMessage?.isVisible = items.isEmpty()
    }
}
