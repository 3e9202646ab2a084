/*
 * Plays a vertical pager of shorts backed by the view model's cache flow. The activity reads its
 * launch extras, takes its view model factory from an application entry point, and collects the
 * cache while started; each emission becomes adapter items (shorts plus ads) for a ViewPager2. The
 * first non-empty list picks the start page, and later lists only resume playback. Page changes
 * play the selected holder, pause the others, track a page view with its swipe direction, and ask
 * for more shorts on the last page. Mute lives in the activity and is applied to whichever player
 * last reported ready.
 */
package com.zennoren.ui.shorts

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.PlayShortsBinding
import app.util.getDeviceType
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.VideoMedia
import com.zennoren.di.PlayShortsActivityEntryPoint
import com.zennoren.ui.main.tab.ShortsViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import shortitem.ShortItem

/**
 * The vertical shorts player: a pager of the shorts of one cache, opened at the tapped short.
 * Feeds pass the rail's BrightCove media; deep links pass only the short's id and an empty list, and
 * the short is then loaded from the shorts list. Reaching the last short loads the next batch.
 */
class PlayShortsActivity : AppCompatActivity(), ShortsAdapter.ShortsPlayerListener {

    companion object {
        private const val EXTRA_CACHE_ID = "SHORTS_CACHE_ID"
        private const val EXTRA_INITIAL_VIDEO_ID = "INITIAL_SHORT_VIDEO_ID"
        private const val EXTRA_VIDEO_LIST = "SHORT_VIDEO_LIST"
        private const val EXTRA_FROM_DEEP_LINK = "FROM_DEEP_LINK"
        private const val EXTRA_SOURCE = "SOURCE"
        private const val EXTRA_TAB_INDEX = "TAB_INDEX"
        private const val EXTRA_PAGE_SOURCE = "PAGE_SOURCE"
        private const val EXTRA_BRAND = "BRAND"
        private const val EXTRA_SDK_CONFIG = "SDK_CONFIG"
        private const val STATE_POSITION = "SHORTS_POSITION"

        /** The ad sizes of the native ads between shorts. */
        private val AD_SIZES: List<List<Any>> = listOf(listOf(300, 250))

        fun createIntent(
            context: Context,
            shortsCacheId: String,
            initialShortVideoId: String,
            filteredList: List<VideoMedia.BrightCoveMedia>,
            isFromDeepLink: Boolean = false,
            source: String? = null,
            tabIndex: Int = 0,
            pageSource: String = "",
        ): Intent =
            Intent(context, PlayShortsActivity::class.java).apply {
                putExtra(EXTRA_CACHE_ID, shortsCacheId)
                putExtra(EXTRA_INITIAL_VIDEO_ID, initialShortVideoId)
                // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one;
                // readExtras reads it back under the same key.
                putParcelableArrayListExtra(EXTRA_VIDEO_LIST, ArrayList(filteredList))
                putExtra(EXTRA_FROM_DEEP_LINK, isFromDeepLink)
                putExtra(EXTRA_SOURCE, source)
                putExtra(EXTRA_TAB_INDEX, tabIndex)
                putExtra(EXTRA_PAGE_SOURCE, pageSource)
            }

        /**
         * The home feed's entry: the brand of the rail and the shorts settings of the SDK config
         * (setting name to value) travel with the list.
         */
        fun newIntent(
            context: Context,
            shortsCacheId: String,
            initialShortVideoId: String,
            filteredList: List<VideoMedia.BrightCoveMedia>,
            brand: String? = null,
            sdkConfig: Map<String, String>? = null,
            pageSource: String = "",
        ): Intent =
            createIntent(
                context,
                shortsCacheId,
                initialShortVideoId,
                filteredList,
                source = brand,
                pageSource = pageSource,
            ).apply {
                putExtra(EXTRA_BRAND, brand)
                // HashMap is Serializable, which putExtra needs for a map; readExtras reads it
                // back with getSerializableExtra. A null config adds no extra, so sdkConfig stays
                // an empty map.
                sdkConfig?.let { putExtra(EXTRA_SDK_CONFIG, HashMap(it)) }
            }
    }

    /**
     * These launch values start as defaults and are overwritten by readExtras in onCreate, before
     * the views or the view model are used.
     */
    private var shortsCacheId: String = ""
    private var initialShortVideoId: String = ""
    private var initialList: List<VideoMedia.BrightCoveMedia> = emptyList()
    private var isFromDeepLink = false
    private var source: String? = null
    private var tabIndex = 0
    private var pageSource: String = ""
    private var brand: String? = null
    private var sdkConfig: Map<String, String> = emptyMap()

    /**
     * Assigned at the start of onCreate; the lazy view model below reads it only on first access,
     * so touching viewModel earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Kept in this activity's view model store, so the same instance and its cache survive a
     * configuration change.
     */
    private val viewModel: ShortsViewModel by ViewModelLazy(
        ShortsViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras }
    )
    private lateinit var binding: PlayShortsBinding
    private lateinit var adapter: ShortsAdapter

    /** The video index initShortsCache found for the tapped short (-1: not in the list). */
    private var initialIndex = -1
    /**
     * Set on the first non-empty list, so the start page is chosen once and later batches do not
     * jump the pager.
     */
    private var initialPositionShown = false
    /**
     * Page saved by onSaveInstanceState; -1 when there is no saved state.
     */
    private var restoredPosition = -1
    /**
     * Last page reported to analytics; -1 before the first, which gives that first report a
     * direction of 0.
     */
    private var currentPosition = -1
    /**
     * The player that last called onPlayerReady; toggleMute changes its volume.
     */
    private var currentPlayer: BrightcoveExoPlayerVideoView? = null
    private var isMuted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate so the factory is in place before anything can access the
        // view model.
        viewModelFactory = EntryPointAccessors.fromApplication(
            applicationContext,
            PlayShortsActivityEntryPoint::class.java
        ).viewModelFactory()
        super.onCreate(savedInstanceState)
        readExtras(intent)
        // A null bundle on a first launch, or a bundle without the key, both give -1.
        restoredPosition = savedInstanceState?.getInt(STATE_POSITION, -1) ?: -1

        binding = PlayShortsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.setLandingTab(tabIndex)
        viewModel.markShortsVisited()

        adapter = ShortsAdapter(this)
        binding.videoList.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.videoList.adapter = adapter
        // Every page change goes through onShortSelected; showShorts also posts playAt itself,
        // which covers a start page that was already current.
        binding.videoList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onShortSelected(position)
            }
        })
        binding.imgClose.setOnClickListener { finish() }
        binding.muteButton.setOnClickListener { toggleMute() }

        // Collection stops when the activity stops and restarts when it starts again; emissions
        // after a restart reach showShorts, but initialPositionShown keeps the start page from
        // being applied twice.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getCacheFlow().collect { cache -> showShorts(cache.values.toList()) }
            }
        }

        // A kept view model (after a configuration change) still holds this cache.
        if (viewModel.currentCacheId == shortsCacheId && viewModel.currentCache != null) return
        // Feed path: the view model builds the cache from the passed media and reports the tapped
        // short's index, which showShorts uses as its last fallback.
        if (initialList.isNotEmpty()) {
            viewModel.initShortsCache(shortsCacheId, initialList, initialShortVideoId) { index ->
                initialIndex = index
            }
        } else {
            // Opened from a link: the short itself comes from the shorts list.
            binding.progressBar.visibility = View.VISIBLE
            // The progress bar stays up until showShorts receives a non-empty list and hides it.
            viewModel.fetchMoreShorts(shortsCacheId, listOf(initialShortVideoId), null)
        }
    }

    private fun showShorts(shorts: List<ShortItem>) {
        // An empty emission changes nothing, so the progress bar stays visible while a deep-linked
        // short is loading.
        if (shorts.isEmpty()) return
        binding.progressBar.visibility = View.GONE
        // The built items mix ad items among the shorts, so adapter positions are not the same as
        // short indices.
        val items = viewModel.buildItems(shorts, getDeviceType(), AD_SIZES)
        adapter.submitList(items) {
            if (!initialPositionShown) {
                initialPositionShown = true
                // With 10 items and restoredPosition 4 the pager starts at 4; with -1 it looks for
                // the item whose short id matches; if that is not found, initialIndex is used, and
                // -1 becomes page 0.
                val start = restoredPosition.takeIf { it in items.indices } ?: items.indexOfFirst {
                    it is ShortsVideoItem && it.cachedShortVideo.id == initialShortVideoId
                }.takeIf { it >= 0 } ?: initialIndex.coerceAtLeast(0)
                // The adapter learns the playing page before the pager jumps to it.
                adapter.updatePlayingPosition(start)
                binding.videoList.setCurrentItem(start, false)
            }
            // The page shown may have been the last one before this batch came in.
            binding.videoList.post { playAt(binding.videoList.currentItem) }
        }
    }

    private fun onShortSelected(position: Int) {
        playAt(position)
        // The last short is on screen: ask for the next batch (the view model loads it once).
        if (position >= adapter.itemCount - 1) {
            viewModel.fetchMoreShorts(shortsCacheId, emptyList(), null)
        }
    }

    /** Plays the short at [position] and stops the others that are laid out. */
    private fun playAt(position: Int) {
        // ViewPager2's first child is its internal RecyclerView; if it is not there yet, nothing
        // is played or paused.
        val recyclerView = binding.videoList.getChildAt(0) as? RecyclerView ?: return
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            // Pauses every laid-out video holder except the target, including neighbours the pager
            // keeps bound off screen.
            if (holder is ShortsVideoViewHolder && holder.bindingAdapterPosition != position) {
                holder.pause()
            }
        }
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        if (holder is ShortsVideoViewHolder) {
            holder.play()
            val item = holder.media
            // Reports only a real page change with known media; onItemPositionChanged checks the
            // position again.
            if (item != null && position != currentPosition) {
                onItemPositionChanged(item, position)
            }
        }
    }

    /**
     * The volume is 0 or 1 and saved through the view model. With no current player only the flag
     * changes, and onPlayerReady applies it later.
     */
    private fun toggleMute() {
        isMuted = !isMuted
        val volume = if (isMuted) 0 else 1
        currentPlayer?.playback?.volume = volume.toFloat()
        viewModel.saveLastVolume(volume)
        binding.muteButton.isSelected = isMuted
    }

    override fun onPlayerReady(player: BrightcoveExoPlayerVideoView, item: ShortItem?) {
        currentPlayer = player
        // Only muting is applied here; when unmuted, a newly ready player keeps its own volume.
        if (isMuted) player.playback.volume = 0f
    }

    override fun onItemPositionChanged(item: ShortItem?, position: Int) {
        // Returning on the same position keeps repeated playAt calls on one page from tracking it
        // more than once.
        if (item == null || position == currentPosition) return
        // Moving on to a later short is a swipe up (-1), back to an earlier one a swipe down (1).
        val direction = when {
            // First report (currentPosition -1) gives 0; moving from 3 to 4 gives -1; moving from
            // 4 back to 3 gives 1.
            currentPosition < 0 -> 0
            position > currentPosition -> -1
            else -> 1
        }
        currentPosition = position
        viewModel.trackVerticalPageView(item, direction, pageSource)
    }

    /**
     * The holders report this when the short they were created for starts playing: the loading
     * overlay (placeholder image and progress bar) closes. The close button ends the player.
     */
    override fun onClose() {
        binding.progressBar.visibility = View.GONE
        binding.image.visibility = View.GONE
    }

    override fun onShortClicked(item: ShortItem) {
        // Shares the short's title as the subject and its url as the text, through a chooser
        // titled with the short's title; the share is tracked before the chooser opens.
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, item.title)
            putExtra(Intent.EXTRA_TEXT, item.url)
        }
        viewModel.trackShareClick("share")
        startActivity(Intent.createChooser(share, item.title))
    }

    override fun onPause() {
        super.onPause()
        // Pauses only the current page's holder; with no internal RecyclerView yet there is
        // nothing to pause.
        val recyclerView = binding.videoList.getChildAt(0) as? RecyclerView ?: return
        (recyclerView.findViewHolderForAdapterPosition(binding.videoList.currentItem) as? ShortsVideoViewHolder)?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Before the first list arrives there is no page to play.
        if (adapter.itemCount > 0) playAt(binding.videoList.currentItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until the start page has been chosen, so a recreation before that
        // repeats the initial-short lookup instead of restoring page 0.
        if (initialPositionShown) outState.putInt(STATE_POSITION, binding.videoList.currentItem)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun readExtras(intent: Intent) {
        shortsCacheId = intent.getStringExtra(EXTRA_CACHE_ID).orEmpty()
        initialShortVideoId = intent.getStringExtra(EXTRA_INITIAL_VIDEO_ID).orEmpty()
        // API 33 and later use the typed getter; older releases use the deprecated untyped one,
        // hence the suppression. A missing list becomes empty, which sends onCreate down the
        // deep-link path.
        initialList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(EXTRA_VIDEO_LIST, VideoMedia.BrightCoveMedia::class.java)
        } else {
            intent.getParcelableArrayListExtra(EXTRA_VIDEO_LIST)
        } ?: emptyList()
        isFromDeepLink = intent.getBooleanExtra(EXTRA_FROM_DEEP_LINK, false)
        source = intent.getStringExtra(EXTRA_SOURCE)
        tabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, 0)
        pageSource = intent.getStringExtra(EXTRA_PAGE_SOURCE).orEmpty()
        brand = intent.getStringExtra(EXTRA_BRAND)
        // A missing extra or a value that is not a Map gives an empty map; the String-to-String
        // entry types are not checked by this cast.
        sdkConfig = (intent.getSerializableExtra(EXTRA_SDK_CONFIG) as? Map<String, String>).orEmpty()
    }
}
