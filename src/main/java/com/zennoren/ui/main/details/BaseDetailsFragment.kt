/*
 * Hosts a details screen in a shared layout and wires the optional toolbar that subclasses supply
 * through createBinding: back or close, the text-size menu, bookmark, share and offline download.
 * Once the app bar has been laid out, it registers an offset listener that reports collapse
 * progress to mainUiViewModel and a navigation listener that resets that progress to zero.
 * onDestroyBinding removes both listeners and drops the view references. Observers on bookmark
 * ids, text size and configuration changes keep the tag button, the popup selection and any open
 * gallery dialog in step. offlineEnabled is read only during view creation, and currentTag is only
 * set by configBookmarkButton, so both must be set before their effects are seen.
 */
package com.zennoren.ui.main.details

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binding.ToolbarBinding
import app.dialogs.GalleryDialogItem
import app.display.TextScalePopup
import app.util.createUnescapedShareIntent
import app.util.isFragmentActive
import app.util.isTablet
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.analytics.FastFullStoryCloseEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.SettingViewModel
import com.zennoren.ui.custom_view.CnaAdsView
import com.zennoren.ui.dialog.GalleryDialog
import com.zennoren.ui.main.details.article.PageNotFoundFragment
import com.zennoren.util.launchWithResumed
import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class BaseDetailsFragment<VB : ViewBinding> : BaseTabFragment<VB>() {
  /**
   * Read only by scrollToTopIfNeeded. It has an effect only when a subclass supplies a
   * LinearLayoutManager; with null, the scroll check does nothing.
   */
  open val layoutManager: RecyclerView.LayoutManager? = null

  /**
   * This is the story tag last given to configBookmarkButton. onSelectedTagsChanged looks for it
   * in the bookmark id list to decide whether the tag button shows as selected.
   */
  private var currentTag: String? = null

  val settingViewModel: SettingViewModel by activityViewModels { viewModelFactory }

  /**
   * Forwards ad collapse events to scrollToTopIfNeeded, passing keywordsCheck as pageEndReached
   * and collapsed as firstAdPosition.
   */
  val adsListener = object : CnaAdsView.AdsCollapsedListener {
    override fun onCollapsed(keywordsCheck: Boolean, collapsed: Boolean) = scrollToTopIfNeeded(keywordsCheck, collapsed)
  }

  /**
   * Built lazily, so requireContext runs only on first use, from a menu tap or a text size change
   * while the fragment is active. A selection goes to settingViewModel, whose textSizeLiveData
   * comes back through onTextSizeChanged.
   */
  private val popupMenu by lazy {
    val popup = TextScalePopup(requireContext())
    popup.setSelectionListener { settingViewModel.setTextSize(it) }
    popup
  }

  var isExpanded = false

  /**
   * This stays null when createBinding returns null. Every toolbar helper reads it through safe
   * calls, so those helpers then do nothing.
   */
  private var binding: ToolbarBinding? = null
  private var appBarLayout: AppBarLayout? = null

  private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
  private var destinationListener: NavController.OnDestinationChangedListener? = null

  private var galleryDialog: GalleryDialog? = null
  /**
   * This is what showGalleryDialog displays. onConfigurationUpdated rewrites its currentPosition
   * so a reopened dialog resumes where the old one was.
   */
  var galleryConfig: GalleryDialogItem? = null

  var offlineEnabled = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_article_details, container, false)
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = createBinding()
    appBarLayout = view.findViewById(R.id.app_bar)
    // Toolbar wiring runs only when the base class has a view binding, but the observers below are
    // registered either way.
    if (viewBinding != null) {

      if (offlineEnabled) {
        binding?.closeButton?.visibility = View.VISIBLE
        binding?.backButton?.visibility = View.GONE
      }
      binding?.backButton?.setOnClickListener {
        navigateBack()
      }
      binding?.closeButton?.setOnClickListener {
        mixPanelViewModel.track(FastFullStoryCloseEvent())
        navigateBack()
      }
      binding?.menuButton?.setOnClickListener {
        if (isFragmentActive()) {
          popupMenu.showAsDropDown(it)
        }
      }

      // Posted so the listeners attach after the app bar has been laid out. The added and active
      // check guards against the runnable running after the view is gone.
      appBarLayout?.post {
        if (isAdded && isFragmentActive()) {
          // For example, with a height of 56 an offset of -28 reports 0.5. Offsets beyond the
          // height report values above 1, since nothing caps the result.
          val height = resources.getDimension(R.dimen.top_bar_height)
          // Reports how far the app bar has collapsed, relative to the top bar height.
          val listener = AppBarLayout.OnOffsetChangedListener { layout, offset ->
            launchWithResumed {
              mainUiViewModel.setScrollProgress(
                Math.abs(offset) / height,
              )
            }
          }
          offsetChangedListener = listener
          appBarLayout?.addOnOffsetChangedListener(listener)

          // Any navigation resets the scroll progress to 0. The listener is kept so
          // onDestroyBinding can remove it from the NavController.
          val destListener = DestinationChangedListener()
          findNavController().addOnDestinationChangedListener(destListener)
          destinationListener = destListener
        }
      }
    }

    // Each new bookmark id list re-evaluates whether currentTag is bookmarked.
    bookmarkViewModel.getBookmarkIdsLiveData().observe(viewLifecycleOwner) {
      onSelectedTagsChanged(it)
    }

    settingViewModel.textSizeLiveData.observe(viewLifecycleOwner, ::onTextSizeChanged)
    mainUiViewModel.onConfigChangeFlow.observe(viewLifecycleOwner, ::onConfigurationUpdated)
  }

  /** The details toolbar, for screens whose layout has one. */
  open fun createBinding(): ToolbarBinding? = null

  /**
   * Records the tag for later selection checks, then applies the button setup to the toolbar's tag
   * button.
   */
  fun configBookmarkButton(
    tag: String?,
    localId: String?,
    analyticsKey: String?,
    topics: List<String>?,
    index: Int? = null,
  ) {
    currentTag = tag
    configBookmarkButton(
      binding?.tagButton,
      tag,
      localId,
      analyticsKey,
      topics,
      index,
    )
  }

  /** Shows [button] as the bookmark toggle of the story [tag]; a tap bookmarks it or takes the bookmark away. */
  open fun configBookmarkButton(
    button: View?,
    tag: String?,
    localId: String?,
    analyticsKey: String?,
    topics: List<String>?,
    index: Int?,
  ) {
    // A null button is ignored, and a null tag hides the button. A tap re-reads the bookmark
    // state, so each tap toggles it.
    button ?: return
    button.isVisible = tag != null
    button.setOnClickListener {
      val uuid = tag ?: return@setOnClickListener
      val info = BookmarkInfo(uuid, localId, analyticsKey, topics, index)
      if (bookmarkViewModel.isBookmarked(uuid)) bookmarkViewModel.unBookmark(info) else bookmarkViewModel.bookmark(info)
    }
  }

  fun configShareButton(
    url: String?,
    title: String? = null,
    webTitle: String? = null,
    domains: List<String>? = null,
  ) {
    // With no toolbar or share button nothing happens. A null or empty url hides the button.
    val shareButton = binding?.shareButton ?: return
    if (url.isNullOrEmpty()) {
      shareButton.visibility = View.GONE
      return
    }
    shareButton.visibility = View.VISIBLE
    shareButton.setOnClickListener {
      // A missing title is passed as an empty string.
      val intent = shareButton.context.createUnescapedShareIntent(title ?: "", url, webTitle, domains)
      startActivity(intent)
    }
  }

  override fun onDestroyBinding() {
    // Undoes the registrations made in the posted block and clears every view reference so the
    // fragment holds none after the view is destroyed.
    appBarLayout?.removeOnOffsetChangedListener(offsetChangedListener)
    destinationListener?.let {
      findNavController().removeOnDestinationChangedListener(it)
    }
    offsetChangedListener = null
    destinationListener = null
    binding = null
    appBarLayout = null
  }

  /** A snack bar over the page: [icon] before the text and [background] behind it where given. */
  open fun showSnackBar(
    message: String,
    title: Int?,
    icon: Int?,
    background: Int?,
    isLongDuration: Boolean,
  ) {
    val root = view ?: return
    val snackbar = Snackbar.make(root, message, if (isLongDuration) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
    background?.let { snackbar.view.setBackgroundResource(it) }
    icon?.let {
      // The icon goes at the start of the snackbar's text view. A missing view or icon leaves the
      // text plain.
      snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        ?.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
    }
    snackbar.show()
  }

  open fun navigateBack() {
    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
    val controller = findNavController()
    // popBackStack returns false when there is nothing to pop. In that case the controller
    // navigates to the graph's start destination rather than leaving the user on this screen.
    val navigateBack = !controller.popBackStack()
    if (navigateBack) {
      findNavController().navigate(findNavController().graph.startDestinationId)
    }
  }

  private fun onTextSizeChanged(textScale: TextSize?) {
    // The popup's selection is updated only while the fragment is active.
    if (isFragmentActive()) {
      popupMenu.selectTextSize(textScale!!)
    }
  }

  open fun showPageNotFound(container: Int) {
    val pageNotFoundFragment = PageNotFoundFragment.newInstance(false)
    // Replaces whatever fragment the given container holds in this fragment's child manager.
    childFragmentManager.beginTransaction()
      .replace(container, pageNotFoundFragment)
      .commit()
  }

  private fun onSelectedTagsChanged(selTags: List<String>?) {
    // The button is selected only when currentTag appears in the list. A null currentTag never
    // matches.
    val isSelected = selTags!!.contains(currentTag)
    binding?.tagButton?.setSelected(isSelected)
  }

  private fun onConfigurationUpdated(newConfig: Configuration?) {
    if (newConfig != null) {
      // An open gallery is closed and rebuilt at its first visible position, falling back to 0, so
      // it is redrawn for the new configuration. The view model is then given null in place of the
      // handled configuration.
      if (galleryDialog?.isShowing == true) {
        galleryConfig =
          galleryConfig?.copy(
            currentPosition = galleryDialog?.getFirstVisiblePosition() ?: 0,
          )
        galleryDialog?.dismiss()
        showGalleryDialog()
      }
      mainUiViewModel.onConfigurationChanged(null)
    }
  }

  /**
   * Inner so it can reach mainUiViewModel from the enclosing fragment.
   */
  private inner class DestinationChangedListener :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
      controller: NavController,
      destination: NavDestination,
      arguments: Bundle?,
    ) {
      mainUiViewModel.setScrollProgress(0f)
    }
  }

  fun showGalleryDialog() {
    // Without galleryConfig nothing is shown. Each call builds a new dialog and replaces the
    // stored reference.
    galleryConfig?.let {
      galleryDialog = GalleryDialog.create3(requireContext(), it)
      galleryDialog?.show()
    }
  }

  fun scrollToTopIfNeeded(
    pageEndReached: Boolean,
    firstAdPosition: Boolean,
  ) {
    // Scrolls only when both flags are true, on a non-tablet device. For example, a phone with
    // item 1 first visible jumps to item 0, while item 3 or a tablet stays put.
    if (firstAdPosition && pageEndReached) {
      val manager = layoutManager as? LinearLayoutManager
      val firstVisible = manager?.findFirstVisibleItemPosition()

      if (!isTablet(requireContext()) && (firstVisible == 0 || firstVisible == 1)) {
        manager?.scrollToPosition(0)
      }
    }
  }

  fun configureOfflineDownload(
    video: Video?,
    accountID: String,
    policyKey: String,
    title: String,
    thumbnailUrl: String,
  ) {
    val downloadView = binding?.downloadView ?: return
    // Returns early if the view is already visible, so a later call does not overwrite the
    // configured video. Videos that are missing or not allowed offline leave it hidden.
    if (downloadView.isVisible) {
      return
    }
    if (video == null || !video.isOfflinePlaybackAllowed) {
      return
    }

    downloadView.isVisible = true
    downloadView.visibility = View.VISIBLE
    downloadView.videoId = video.id
    downloadView.videoContentName = title
    downloadView.videoContentThumbnailUrl = thumbnailUrl
    downloadView.videoContentDuration = video.duration.toString()
    downloadView.ACCOUNT_ID = accountID
    downloadView.POLICY_KEY = policyKey
    downloadView.rentalDuration = 7
  }
}
