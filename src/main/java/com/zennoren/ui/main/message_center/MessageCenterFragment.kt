/*
 * Shows the message-center inbox and acts on its messages. Each list emission from
 * MessageCenterViewModel is wrapped in McMessage with the current edit flag and stored in the
 * shared messages field. submitMessages then turns that field into adapter items. Toolbar actions
 * and swipe or expand callbacks change selection in place and mirror it into the view model, whose
 * selectedMessages drives the delete bar. A tapped message either opens in the browser or goes
 * through viewModel.processDeeplink, whose deeplinkEvent is routed by message type to one of three
 * handlers. After routing, the message is deleted and a flag is set so the inbox page view is
 * tracked again on the next resume.
 */
package com.zennoren.ui.main.message_center

import android.app.ActivityOptions
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageCenterBinding
import app.binding.SnackBarMessageBinding2 as SnackBarMessageBinding
import app.navigation4.NavActions
import app.ui.DeepLinkInfo
import app.util.addInboxId
import app.util.createAlertMessageDialog
import app.util.isTablet
import app.util.openInBrowser
import app.util.showToastMessage
import analytics2.FeatureDrivenActionEvent
import callbacks.ItemCallbacks
import com.zennoren.R
import com.zennoren.analytics.domain.ActionEventsJsonKeys
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.SectionMenu
import com.zennoren.model.AppInfo
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.custom_view.MCActionType
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.message_center.adapter.MessageCenterAdapter
import com.zennoren.ui.main.message_center.adapter.MessageCenterItem
import com.zennoren.ui.main.message_center.adapter.MessageNoResultItem
import com.zennoren.ui.main.message_center.adapter.TextMessageItem
import com.zennoren.ui.main.message_center.adapter.ThumbnailMessageItem
import com.zennoren.ui.main.short_forms.ShortFormIntent
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormViewModel
import com.zennoren.ui.main.tab.games.GameEntryAnalytics
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import com.zennoren.ui.main.tab.watch.WatchDirections as WatchNavigation
import com.zennoren.ui.shorts.PlayShortsActivity
import com.zennoren.ui.visual_stories.VisualStoriesActivity
import com.google.android.material.snackbar.Snackbar
import app.story.list.ListingDirections as ListingScreenDirections
import mcmessage.McMessage
import java.util.UUID

/**
 * Fragment with a view-model-backed inbox list, an edit mode with multi-select and delete, and
 * deep-link routing for tapped messages.
 */
class MessageCenterFragment : BaseFragment<MessageCenterBinding>() {
    /**
     * Scoped to this fragment, so its fetch and selection state live as long as the fragment
     * instance, not its view.
     */
    val viewModel: MessageCenterViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped and shared with other screens; here it is only read for hasCachedPelvaTo
     * when building short-form directions.
     */
    private val shortFormViewModel: ShortFormViewModel by activityViewModels { viewModelFactory }
    /**
     * Stays -1 until the first messages emission; trackInboxPage sends this value as the inbox
     * message count.
     */
    private var messageCount = -1

    /**
     * Set after a message has been opened and deleted. onResume consumes it to reset pageTracked
     * and send the page event again.
     */
    private var needsRefresh = false

    /**
     * Built once at construction, so the callbacks capture this fragment and work through its
     * current state whenever the adapter fires them.
     */
    private val messageAdapter: MessageCenterAdapter =
        MessageCenterAdapter(object : ItemCallbacks {
            // A tap on a row comes through onItemAdded and is handled as opening the message.
            override fun onItemAdded(mcMessage: McMessage) {
                onMessageClicked(mcMessage)
            }

            // A swipe asks for confirmation with just this message. The position lets the "No"
            // action close the swiped row again.
            override fun onItemRemoved(mcMessage: McMessage, position: Int) {
                showDeleteConfirmation(listOf(mcMessage), position)
            }

            // Expanding or collapsing a row toggles its id in the view model's selection, then
            // marks the row selected in the adapter.
            override fun onItemExpanded(mcMessage: McMessage, expanded: Boolean, position: Int) {
                viewModel.syncSelectedMessage(mcMessage, expanded)
                updateItemSelection(expanded, position)
            }
        })
    /**
     * Guards trackInboxPage so the page event fires once until onResume clears it.
     */
    private var pageTracked = false
    private var editMode = false
    /**
     * Chooses the "delete all" analytics event and the delete-all button label. It is only set by
     * SELECT_ALL and cleared by CANCEL and DESELECT_ALL.
     */
    private var allSelected = false
    val showsBottomNav = true

    /**
     * The list last passed to submitMessages. Toolbar actions mutate its items in place, and the
     * delayed delete filter reads it.
     */
    private var messages: List<McMessage> = listOf()

    override fun createViewBinding(view: View) = MessageCenterBinding.bind(view)

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching here, not in onViewCreated, runs the load once per fragment instance even if
        // the view is recreated.
        viewModel.fetchMessages()
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_message_center, container, false)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding may be null, in which case listeners and the adapter are not attached.
        viewBinding?.apply {
            mcHeaderToolbar.setActionListener { actionType ->
                handleActionType(actionType)
            }

            rvMessageCenter.apply {
                adapter = messageAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }

            btDeleteMessage.setOnClickListener {
                showDeleteConfirmation()
            }
        }

        // Every emission replaces the shown list. Items are rebuilt with the current editMode, so
        // a refresh during edit mode keeps the edit layout.
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            this.messages = messages.map {
                McMessage(
                    message = it,
                    editMode = editMode
                )
            }
            // Counts the raw emission, before any local filtering, for the page event sent just
            // after.
            this.messageCount = messages.size

            submitMessages(this.messages)
            trackInboxPage()
        }

        // A true flag triggers a refetch; false is ignored.
        viewModel.mcInboxFlag.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.fetchMessages()
            }
        }

        viewModel.status.observe(viewLifecycleOwner) { status ->
            viewBinding?.progressBar?.visibility =
                if (status == Status.LOADING) View.VISIBLE else View.GONE
        }

        // Selection changes from any source (row expand, select all, clear) funnel here to update
        // the delete bar.
        viewModel.selectedMessages.observe(viewLifecycleOwner) { selected ->
            updateDeleteButton(selected)
        }

        // The payload is a triple: the deep-link info, the app info used for landing-page ids, and
        // the tapped message, whose type picks the handler.
        viewModel.deeplinkEvent.observe(viewLifecycleOwner, EventObserver { data ->
            data.let {
                // With no original URL nothing is opened, but the message is still deleted below.
                if (it.first.originalUrl != null) {
                    // Message type 1 is lifestyle, 2 is luxury
                    when (it.third.type) {
                        1 -> {
                            handleLifestyleDeepLink(it.first, it.second)
                        }

                        2 -> {
                            handleLuxuryDeepLink(it.first, it.second)
                        }

                        else -> {
                            handleDefaultDeepLink(it.first, it.second)
                        }
                    }
                }
                // Deletion happens after routing has started, whether or not navigation took
                // place. This is why an opened message disappears from the inbox.
                viewModel.deleteMessage(it.third)
                needsRefresh = true
            }
        })
    }

    /**
     * Each selection branch mutates the McMessage objects in place, reassigns messages and
     * resubmits, so the adapter is rebuilt from the same objects.
     */
    private fun handleActionType(actionType: MCActionType) {
        when (actionType) {
            MCActionType.BACK_CLICK -> {
                findNavController().popBackStack()
            }

            // Enters edit mode with every row unselected. The view model's selection is left as it
            // is.
            MCActionType.EDIT -> {
                editMode = true
                messages = messages.map {
                    it.editMode = editMode
                    it.isSelected = false
                    it
                }
                submitMessages(messages)
            }

            // Leaves edit mode and clears the view model selection. selectedMessages then emits
            // and the delete bar hides.
            MCActionType.CANCEL -> {
                editMode = false
                allSelected = false
                messages = messages.map {
                    it.editMode = editMode
                    it.isSelected = false
                    it
                }
                submitMessages(messages)
                viewModel.clearSelectedMessage()
            }

            // Pushes every shown id as one set. With 3 messages the selection size equals
            // messages.size and allSelected is true, so updateDeleteButton shows "delete all".
            MCActionType.SELECT_ALL -> {
                allSelected = true
                messages = messages.map {
                    it.isSelected = true
                    it
                }
                submitMessages(messages)
                viewModel.syncSelectedMessage(messages.map { message -> message.message.messageId }
                    .toSet())
            }

            // Unselects every row but stays in edit mode. The view model selection is cleared,
            // which hides the delete bar.
            MCActionType.DESELECT_ALL -> {
                allSelected = false
                messages = messages.map {
                    it.isSelected = false
                    it
                }
                submitMessages(messages)
                viewModel.clearSelectedMessage()
            }
        }
    }

    /**
     * Routing for messages that are neither type 1 nor 2. Branches that need an id send a null id
     * to the not-found screen; the ALL_* types, UNKNOWN and GAME do not use the id.
     */
    private fun handleDefaultDeepLink(deepLinkInfo: DeepLinkInfo, appInfo: AppInfo) {
        val id = deepLinkInfo.id
        when (deepLinkInfo.deepLinkType) {
            DeepLinkType.ARTICLE -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(ListingScreenDirections.toArticle(id))
            }

            DeepLinkType.AUDIO -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(ListingScreenDirections.toVideo(id))
            }

            DeepLinkType.VIDEO -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(ListingScreenDirections.toPage(id))
            }

            DeepLinkType.OMNYSTUDIO_PROGRAMS -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(ListingScreenDirections.toTag(id))
            }

            // Builds a web URL from the base_url resource, e.g. id "42" gives
            // "<base_url>/node/42", and opens it in the in-app web view.
            DeepLinkType.AUTHOR -> {
                if (id == null) {
                    findNavController().navigate(ListingScreenDirections.toNotFound())
                    return
                }
                val baseUrl = requireContext().getString(R.string.base_url)
                openUrlInWebView("$baseUrl/node/$id")
            }

            // Checks run in order and the first match returns. A fixed contact-us URL opens in the
            // web view even without an id. Then the id is compared with the discover, listen,
            // watch and cna938 landing ids from AppInfo.
            DeepLinkType.LANDING_PAGE -> {
                val url = deepLinkInfo.originalUrl
                // contentEquals needs an exact character match; any query string or trailing slash
                // falls through to the id checks.
                if (url != null && url.contentEquals("https://www.newsco.example/contact-us")) {
                    openUrlInWebView(url)
                    return
                }
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }

                if (id == appInfo.discoverLandingId) {
                    NavActions.toDiscoverLanding(id)
                    return
                }

                if (id == appInfo.listenLandingId) {
                    NavActions.toListenLanding(id)
                    return
                }

                if (id == appInfo.watchLandingId) {
                    NavActions.toWatchLanding(id)
                    return
                }

                if (id == appInfo.cna938LandingId) {
                    val direction = NavActions.toCna938Schedule()
                    navigateTo(direction)
                    return
                }

                // Any other landing id opens a section menu with an empty label and the
                // deep-link-section flag set.
                val direction = ListingScreenDirections.toMenu(
                    SectionMenu(
                        id,
                        ""
                    )
                )
                direction.setDeepLinkSection(true)
                navigateTo(direction)
            }

            DeepLinkType.WATCH_PROGRAM -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val direction = WatchNavigation.toVideoCategory(id)
                navigateTo(direction)
            }

            DeepLinkType.TOPIC -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                // The second argument is false and the topic deep-link flag is set on the
                // direction before navigating.
                val direction = ListingScreenDirections.toWeb(id, false)
                direction.setDeepLinkTopic(true)
                navigateTo(direction)
            }

            DeepLinkType.ALL_VOD -> {
                val direction = WatchNavigation.toWatchSchedule()
                navigateTo(direction)
            }

            DeepLinkType.ALL_VIDEO -> {
                val direction = WatchNavigation.toWatchLive()
                navigateTo(direction)
            }

            DeepLinkType.ALL_PODCAST -> {
                val direction = ListingScreenDirections.toSearch()
                navigateTo(direction)
            }

            DeepLinkType.ALL_PODCAST_PROGRAM -> {
                val direction = ListingScreenDirections.toStation(Station.ALL)
                navigateTo(direction)
            }

            DeepLinkType.ALL_RADIO_PROGRAM -> {
                val direction = ListingScreenDirections.toStation(Station.CNA938)
                navigateTo(direction)
            }

            // The original URL goes through addInboxId before opening. openUrlInWebView then
            // ignores a null or blank result.
            DeepLinkType.UNKNOWN -> {
                openWebViewFragment(addInboxId(deepLinkInfo.originalUrl))
            }

            DeepLinkType.SHORTS -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }

                // The welcome flag comes from the shared ShortFormViewModel, so it reflects cached
                // state held at activity scope.
                val direction = NavActions.toShortFormFragment()
                    .setShortFormIntent(ShortFormIntent(null, id))
                    .setShownWelcome(shortFormViewModel.hasCachedPelvaTo())
                navigateTo(direction)
            }

            DeepLinkType.SHORT_VIDEOS -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                // The first argument is an empty string and the id list is empty; the page source
                // is the path from getInboxPath, "/inbox".
                val intent = PlayShortsActivity.createIntent(
                    requireActivity(),
                    "",
                    id,
                    emptyList(),
                    isFromDeepLink = true,
                    pageSource = getInboxPath()
                )

                // The scale-up starts at the centre of the screen from zero size, e.g. 1080x2340
                // pixels gives a start point of (540, 1170), relative to the source view.
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val width = displayMetrics.widthPixels / 2
                val height = displayMetrics.heightPixels / 2

                // The fragment root is preferred as the animation's source view. If the binding is
                // gone, the activity's decor view is used.
                val animation = ActivityOptions.makeScaleUpAnimation(
                    viewBinding?.root ?: requireActivity().window.decorView,
                    width, height, 0, 0
                ).toBundle()
                startActivity(intent, animation)
            }

            DeepLinkType.VISUAL_STORIES -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                // A fresh random UUID string is made for each launch, with a one-item id list and
                // a start index of 0.
                val intent = VisualStoriesActivity.newIntent(
                    requireActivity(),
                    UUID.randomUUID().toString(),
                    listOf(id),
                    0,
                    true,
                    true,
                    null
                )
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val width = displayMetrics.widthPixels / 2
                val height = displayMetrics.heightPixels / 2

                val animation = ActivityOptions.makeScaleUpAnimation(
                    viewBinding?.root ?: requireActivity().window.decorView,
                    width, height, 0, 0
                ).toBundle()
                startActivity(intent, animation)
            }

            // Game links do not use the id; the original URL goes to openGame.
            DeepLinkType.GAME -> {
                openGame(deepLinkInfo.originalUrl)
            }
        }
    }

    /**
     * Mirrors the default handler for type 1 messages, with these differences. Articles use
     * toPlayer tagged "lifestyle-menu" and videos use toWatchDetails. Landing pages skip the
     * contact-URL and cna938 checks and open a tagged section. Topics use NavActions with the flag
     * written into the direction's arguments.
     */
    private fun handleLifestyleDeepLink(deepLinkInfo: DeepLinkInfo, info: AppInfo) {
        val id = deepLinkInfo.id
        when (deepLinkInfo.deepLinkType) {
            DeepLinkType.ARTICLE -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val direction = ListingScreenDirections.toPlayer(
                    id,
                    null,
                    "lifestyle-menu"
                )
                // The article deep-link flag is explicitly false here, while the section and topic
                // branches set their flags to true.
                direction.setDeepLinkArticle(false)
                navigateTo(direction)
            }

            DeepLinkType.AUDIO -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(ListingScreenDirections.toVideo(id))
            }

            DeepLinkType.VIDEO -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(NavActions.toWatchDetails(id))
            }

            DeepLinkType.OMNYSTUDIO_PROGRAMS -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(ListingScreenDirections.toTag(id))
            }

            DeepLinkType.AUTHOR -> {
                if (id == null) {
                    findNavController().navigate(ListingScreenDirections.toNotFound())
                    return
                }
                val baseUrl = requireContext().getString(R.string.base_url)
                openUrlInWebView("$baseUrl/node/$id")
            }

            DeepLinkType.LANDING_PAGE -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }

                if (id == info.discoverLandingId) {
                    NavActions.toDiscoverLanding(id)
                    return
                }

                if (id == info.listenLandingId) {
                    NavActions.toListenLanding(id)
                    return
                }

                if (id == info.watchLandingId) {
                    NavActions.toWatchLanding(id)
                    return
                }

                // The "lifestyle-menu" tag is passed both inside the SectionMenu and as a separate
                // argument.
                val direction = ListingScreenDirections.toSection(
                    SectionMenu(
                        id,
                        "lifestyle-menu"
                    ),
                    "lifestyle-menu"
                )
                direction.setDeepLinkSection(true)
                navigateTo(direction)
            }

            DeepLinkType.WATCH_PROGRAM -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val direction = WatchNavigation.toVideoCategory(id)
                navigateTo(direction)
            }

            DeepLinkType.TOPIC -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val direction = NavActions.toLifeStyleEvneBex(id, "lifestyle-menu")
                // The topic flag is written straight into the direction's arguments map rather
                // than through a setter, after the direction is built.
                direction.arguments["isDeepLinkTopic"] = true
                navigateTo(direction)
            }

            DeepLinkType.ALL_VOD -> {
                val direction = WatchNavigation.toWatchSchedule()
                navigateTo(direction)
            }

            DeepLinkType.ALL_VIDEO -> {
                val direction = WatchNavigation.toWatchLive()
                navigateTo(direction)
            }

            DeepLinkType.ALL_PODCAST -> {
                val direction = ListingScreenDirections.toSearch()
                navigateTo(direction)
            }

            DeepLinkType.ALL_PODCAST_PROGRAM -> {
                val direction = ListingScreenDirections.toStation(Station.ALL)
                navigateTo(direction)
            }

            DeepLinkType.ALL_RADIO_PROGRAM -> {
                val direction = ListingScreenDirections.toStation(Station.CNA938)
                navigateTo(direction)
            }

            DeepLinkType.UNKNOWN -> {
                openWebViewFragment(addInboxId(deepLinkInfo.originalUrl))
            }

            DeepLinkType.SHORTS -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }

                val direction = NavActions.toShortFormFragment()
                    .setShortFormIntent(ShortFormIntent(null, id))
                    .setShownWelcome(shortFormViewModel.hasCachedPelvaTo())
                navigateTo(direction)
            }

            DeepLinkType.SHORT_VIDEOS -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val intent = PlayShortsActivity.createIntent(
                    requireActivity(),
                    "",
                    id,
                    emptyList(),
                    isFromDeepLink = true,
                    pageSource = getInboxPath()
                )

                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val width = displayMetrics.widthPixels / 2
                val height = displayMetrics.heightPixels / 2

                val animation = ActivityOptions.makeScaleUpAnimation(
                    viewBinding?.root ?: requireActivity().window.decorView,
                    width, height, 0, 0
                ).toBundle()
                startActivity(intent, animation)
            }

            DeepLinkType.VISUAL_STORIES -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val intent = VisualStoriesActivity.newIntent(
                    requireActivity(),
                    UUID.randomUUID().toString(),
                    listOf(id),
                    0,
                    true,
                    true,
                    null
                )
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val width = displayMetrics.widthPixels / 2
                val height = displayMetrics.heightPixels / 2

                val animation = ActivityOptions.makeScaleUpAnimation(
                    viewBinding?.root ?: requireActivity().window.decorView,
                    width, height, 0, 0
                ).toBundle()
                startActivity(intent, animation)
            }

            DeepLinkType.GAME -> {
                openGame(deepLinkInfo.originalUrl)
            }
        }
    }

    /**
     * Used for message type 2. It mirrors the lifestyle handler but routes with the "luxury-menu"
     * tag, uses toPodcast for articles and luxuryEvneBex for topics.
     */
    private fun handleLuxuryDeepLink(deepLinkInfo: DeepLinkInfo, info: AppInfo) {
        val id = deepLinkInfo.id
        when (deepLinkInfo.deepLinkType) {
            DeepLinkType.ARTICLE -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val direction = ListingScreenDirections.toPodcast(
                    id,
                    null,
                    "luxury-menu"
                )
                direction.setDeepLinkArticle(false)
                navigateTo(direction)
            }

            DeepLinkType.AUDIO -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(ListingScreenDirections.toVideo(id))
            }

            DeepLinkType.VIDEO -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(NavActions.toWatchDetails(id))
            }

            DeepLinkType.OMNYSTUDIO_PROGRAMS -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                navigateTo(ListingScreenDirections.toTag(id))
            }

            DeepLinkType.AUTHOR -> {
                if (id == null) {
                    findNavController().navigate(ListingScreenDirections.toNotFound())
                    return
                }
                val baseUrl = requireContext().getString(R.string.base_url)
                openUrlInWebView("$baseUrl/node/$id")
            }

            // Like the lifestyle branch, only the discover, listen and watch ids are checked
            // before falling back to a section tagged "luxury-menu".
            DeepLinkType.LANDING_PAGE -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }

                if (id == info.discoverLandingId) {
                    NavActions.toDiscoverLanding(id)
                    return
                }

                if (id == info.listenLandingId) {
                    NavActions.toListenLanding(id)
                    return
                }

                if (id == info.watchLandingId) {
                    NavActions.toWatchLanding(id)
                    return
                }

                val direction = ListingScreenDirections.toSection(
                    SectionMenu(
                        id,
                        "luxury-menu"
                    ),
                    "luxury-menu"
                )
                direction.setDeepLinkSection(true)
                navigateTo(direction)
            }

            DeepLinkType.WATCH_PROGRAM -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val direction = WatchNavigation.toVideoCategory(id)
                navigateTo(direction)
            }

            DeepLinkType.TOPIC -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val direction = NavActions.toLuxuryEvneBex(id, "luxury-menu")
                // Same argument key as the lifestyle topic branch, so the destination reads one
                // flag for both message types.
                direction.arguments["isDeepLinkTopic"] = true
                navigateTo(direction)
            }

            DeepLinkType.ALL_VOD -> {
                val direction = WatchNavigation.toWatchSchedule()
                navigateTo(direction)
            }

            DeepLinkType.ALL_VIDEO -> {
                val direction = WatchNavigation.toWatchLive()
                navigateTo(direction)
            }

            DeepLinkType.ALL_PODCAST -> {
                val direction = ListingScreenDirections.toSearch()
                navigateTo(direction)
            }

            DeepLinkType.ALL_PODCAST_PROGRAM -> {
                val direction = ListingScreenDirections.toStation(Station.ALL)
                navigateTo(direction)
            }

            DeepLinkType.ALL_RADIO_PROGRAM -> {
                val direction = ListingScreenDirections.toStation(Station.CNA938)
                navigateTo(direction)
            }

            DeepLinkType.UNKNOWN -> {
                openWebViewFragment(addInboxId(deepLinkInfo.originalUrl))
            }

            DeepLinkType.SHORTS -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }

                val direction = NavActions.toShortFormFragment()
                    .setShortFormIntent(ShortFormIntent(null, id))
                    .setShownWelcome(shortFormViewModel.hasCachedPelvaTo())
                navigateTo(direction)
            }

            DeepLinkType.SHORT_VIDEOS -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val intent = PlayShortsActivity.createIntent(
                    requireActivity(),
                    "",
                    id,
                    emptyList(),
                    isFromDeepLink = true,
                    pageSource = getInboxPath()
                )

                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val width = displayMetrics.widthPixels / 2
                val height = displayMetrics.heightPixels / 2

                val animation = ActivityOptions.makeScaleUpAnimation(
                    viewBinding?.root ?: requireActivity().window.decorView,
                    width, height, 0, 0
                ).toBundle()
                startActivity(intent, animation)
            }

            DeepLinkType.VISUAL_STORIES -> {
                if (id == null) {
                    navigateTo(ListingScreenDirections.toNotFound())
                    return
                }
                val intent = VisualStoriesActivity.newIntent(
                    requireActivity(),
                    UUID.randomUUID().toString(),
                    listOf(id),
                    0,
                    true,
                    true,
                    null
                )
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val width = displayMetrics.widthPixels / 2
                val height = displayMetrics.heightPixels / 2

                val animation = ActivityOptions.makeScaleUpAnimation(
                    viewBinding?.root ?: requireActivity().window.decorView,
                    width, height, 0, 0
                ).toBundle()
                startActivity(intent, animation)
            }

            DeepLinkType.GAME -> {
                openGame(deepLinkInfo.originalUrl)
            }
        }
    }

    /**
     * With SDK games enabled, the URL and the message-center entry markers are handed to
     * gameViewModel. The main UI then switches to the games page and this fragment is popped.
     * Otherwise the URL opens in the web view, and a null or blank URL does nothing.
     */
    private fun openGame(url: String?) {
        if(gameViewModel.isSDKGamesEnabled()){
            gameViewModel.setGameDeeplinkWithAnalytics(
                url,
                GameEntryAnalytics.MESSAGE_CENTER,
                MixPanelKeys.GameEntryMixPanel.MESSAGE_CENTER
            )
            mainUiViewModel.navigate(Page.GAMES)
            navigateBack()
        } else {
            openUrlInWebView(url)
        }
    }

    /**
     * Parsing "/inbox" as a Uri gives the path "/inbox". orEmpty turns a null path into an empty
     * string.
     */
    fun getInboxPath() = "/inbox".extractPath().orEmpty()

    private fun String.extractPath(): String? = android.net.Uri.parse(this).path

    /** A link opens in the in-app web view. */
    private fun openUrlInWebView(url: String?) {
        // Null or blank URLs are dropped silently, so callers need no null checks of their own.
        if (!url.isNullOrBlank()) navigateTo(NavActions.toInAppWebView(url))
    }

    private fun openWebViewFragment(url: String?) = openUrlInWebView(url)

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /** Runs [block] only while the fragment is attached to its activity. */
    private fun runIfActive(block: () -> Unit) {
        if (isAdded) block()
    }

    /**
     * Every route goes through the fragment's NavController. Calling it when the fragment has no
     * NavController throws.
     */
    fun navigateTo(direction: NavDirections) {
        findNavController().navigate(direction)
    }

    /**
     * Defaults mean "delete the current selection" and "no swiped row to restore". "Yes" deletes,
     * and "No" closes the swipe only when a real position was given.
     */
    fun showDeleteConfirmation(
        mcMessages: List<McMessage> = emptyList(),
        position: Int = -1
    ) {
        val message = getString(R.string.msg_delete_selected_notifications)
        createAlertMessageDialog(
            message = message,
            button1Text = getString(R.string.yes),
            button2Text = getString(com.zennoren.R.string.no),
            action1 = {
                deleteMessages(mcMessages)
            },
            action2 = {
                if (position != -1) {
                    messageAdapter.closeSwipe(position)
                }
            }
        ).show()
    }

    /**
     * Picks the ids, asks the view model to delete them, then sends one analytics event, prunes
     * the shown list after a delay, shows a custom snackbar and resets the delete bar.
     */
    fun deleteMessages(mcMessages: List<McMessage>) {
        val messageIds: List<String>
        if (mcMessages.isEmpty()) {
            // An empty argument means a bulk delete from the toolbar button, so the ids are
            // snapshotted from the view model's selection set.
            messageIds = viewModel.getSelectedMessageSet().toMutableList()
            viewModel.deleteMessage(messageIds.toMutableSet())
        } else {
            viewModel.deleteMessage(mcMessages.map { it.message.messageId }.toMutableSet())
            messageIds = mcMessages.map { it.message.messageId }
        }

        // Event choice: select-all wins whatever the count. Otherwise exactly one id is a single
        // delete, and anything else, including zero, is a multiple delete. For example, 3
        // hand-picked rows send inbox_multiple_delete with a count of "3".
        if (allSelected) {
            analyticsManager.trackAction(
                FeatureDrivenActionEvent(
                    "inbox_all_delete",
                    "newsco",
                    listOf("newsco"),
                    mapOf(ActionEventsJsonKeys.DynamicContextKey.DELETE_MSG_COUNT.key to messageIds.size.toString())
                )
            )
        } else if (messageIds.size == 1) {
            analyticsManager.trackAction(
                FeatureDrivenActionEvent(
                    "inbox_single_delete",
                    "newsco",
                    listOf("newsco"),
                    mapOf(ActionEventsJsonKeys.DynamicContextKey.DELETE_MSG_COUNT.key to messageIds.size.toString())
                )
            )
        } else {
            analyticsManager.trackAction(
                FeatureDrivenActionEvent(
                    "inbox_multiple_delete",
                    "newsco",
                    listOf("newsco"),
                    mapOf(ActionEventsJsonKeys.DynamicContextKey.DELETE_MSG_COUNT.key to messageIds.size.toString())
                )
            )
        }

        // Drop the deleted messages from the shown list after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The filter reads messages when the runnable runs, not when it was posted, so a list
            // that arrives within those 500 ms is still pruned of these ids.
            runIfActive {
                val remainingMessages = messages.filter { !messageIds.contains(it.message.messageId) }
                submitMessages(remainingMessages)
            }
        }, 500)

        // The snackbar is anchored on the window's root view. With no binding it is skipped, but
        // the deletion has already been requested.
        val view = viewBinding?.root?.rootView
        if (view != null) {
            val binding = SnackBarMessageBinding.inflate(layoutInflater)
            binding.messageText.text = getString(R.string.notifications_deleted)
            val final = binding.root

            // The text is empty because the snackbar's own content is replaced below by the
            // inflated custom layout.
            val bar: Snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
            val snackbarLayout = bar.view as ViewGroup
            // A negative translation lifts the bar by the mc_snack_margin dimension, so it sits
            // above whatever is at the bottom of the screen.
            snackbarLayout.translationY =
                -snackbarLayout.context.resources.getDimensionPixelSize(R.dimen.mc_snack_margin)
                    .toFloat()
            snackbarLayout.setPadding(0, 0, 0, 0)
            snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
            // Removing the default children before adding the custom view leaves only the custom
            // message inside the transparent bar.
            snackbarLayout.removeAllViews()
            snackbarLayout.addView(final)

            bar.show()
        }
        // An empty set hides the delete bar right away, without waiting for the view model's
        // selection to emit.
        updateDeleteButton(emptySet<String>().toMutableSet())
    }

    /**
     * Besides building items, this updates the header count, the edit button and the description
     * visibility, so every submit refreshes them. An empty list yields a single no-result item and
     * hides the edit action.
     */
    fun buildListItems(messages: List<McMessage>): List<MessageCenterItem> {
        viewBinding?.tvNotification?.text = getString(R.string.catch_up_of_format, messages.size)
        viewBinding?.mcHeaderToolbar?.updateEditVisibility(messages.isNotEmpty())
        viewBinding?.tvDescription?.isVisible = messages.isNotEmpty()

        val items = mutableListOf<MessageCenterItem>()

        if (messages.isEmpty()) {
            items.add(MessageNoResultItem())
        } else {
            items.addAll(
                messages.map {
                    // A null thumbnail counts as empty, so only a non-empty thumbnail string gets
                    // the thumbnail layout.
                    if (it.message.thumbnail.orEmpty().isNotEmpty()) {
                        ThumbnailMessageItem(it)
                    } else {
                        TextMessageItem(it)
                    }
                }
            )
        }

        return items
    }

    fun updateItemSelection(expanded: Boolean, position: Int) {
        messageAdapter.setItemSelected(expanded, position)
    }

    /**
     * The bar shows only with at least one id. "Delete all" needs both a selection as large as the
     * shown list and allSelected. For example, 5 messages with select-all shows "delete all", and
     * unselecting one shows the count-based label with 4.
     */
    fun updateDeleteButton(selected: Set<String>, allSelected: Boolean = this.allSelected) {
        viewBinding?.clDeleteView?.isVisible = selected.isNotEmpty()
        viewBinding?.btDeleteMessage?.text = if (selected.size == messages.size && allSelected) {
            getString(R.string.delete_all)
        } else {
            getString(R.string.delete_of_format, selected.size)
        }
    }

    /**
     * The count sent is messageCount from the latest emission, or -1 if tracking runs before any
     * emission.
     */
    private fun trackInboxPage() {
        if (!pageTracked) {
            pageTracked = true

            analyticsManager.trackPage(
                SectionEvent(
                    "",
                    "",
                    null,
                    "/inbox",
                    "newsco",
                    mapOf(
                        "mcs.sdk4.numberofinboxmsg" to messageCount
                    )
                )
            )
        }
    }

    /**
     * Stores a new list holding the same McMessage objects, so later in-place edits in
     * handleActionType still affect what was submitted.
     */
    fun submitMessages(messages: List<McMessage>) {
        this.messages = messages.toMutableList()
        messageAdapter.submitItems(buildListItems(this.messages))
    }

    /**
     * The URL prefix decides the route. Lifestyle and luxury prefixes set the message type that
     * later selects the handler. The site-host prefix keeps the existing type, and anything else
     * opens in the external browser.
     */
    fun onMessageClicked(mcMessage: McMessage) {
        val url = mcMessage.url

        // An empty URL shows a toast and deletes the message. A null or empty URL stops after
        // that.
        if (url.orEmpty().isEmpty()) {
            showToastMessage(requireContext(), "Sorry!! url is empty")
            viewModel.deleteMessage(mcMessage)
            return
        }
        if (url != null) {
            if (url.startsWith("newscolifestyle")) {
                mcMessage.type = 1
                viewModel.processDeeplink(mcMessage)
            } else if (url.startsWith("newscoluxury")) {
                mcMessage.type = 2
                viewModel.processDeeplink(mcMessage)
            } else if (url.startsWith("www.newsco.example")) {
                viewModel.processDeeplink(mcMessage)
            } else {
                // External links are opened and then deleted right away; needsRefresh makes the
                // page event fire again on return.
                requireContext().openInBrowser(addInboxId(url))
                viewModel.deleteMessage(mcMessage)
                needsRefresh = true
            }
        }
    }

    @Override
    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.let {
            listOf(it.rvMessageCenter)
        }
    }

    @Override
    override fun onResume() {
        super.onResume()
        // Set to false on every resume; onDestroy sets it back to true.
        mainUiViewModel.setClearNewFlag(false)
        if (needsRefresh) {
            needsRefresh = false
            pageTracked = false
            // Clearing pageTracked first is what lets trackInboxPage send again.
            trackInboxPage()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only on tablets, the same adapter is set again so RecyclerView drops its current rows
        // and binds them afresh under the new configuration.
        if (requireContext().isTablet()) {
            viewBinding?.apply {
                rvMessageCenter.adapter = messageAdapter
            }
        }
    }

    override fun onDestroy() {
        // Guarded by isAdded and done before super, so the flag is only changed while the fragment
        // is still attached.
        runIfActive {
            mainUiViewModel.setClearNewFlag(true)
        }
        super.onDestroy()
    }
}
