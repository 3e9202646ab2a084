/*
 * Hosts a Compose screen where the user reorders and adds home-page sections, and on leaving
 * offers to save or discard the changes. State arrives from the personalisation view model's
 * uiState and is collected by StateCollector, which copies it into Compose mutable state that the
 * screen reads. User edits change that local state and are pushed back through updateSections.
 * Back presses and the close icon both go through checkForUnsavedChanges. It compares the current
 * list with the first non-empty list received, then navigates up or saves the order under the
 * current edition id.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComposeViewBinding2
import app.personalisation.CustomiseHomePageFragmentArgs
import app.personalisation.PersonalisationUiState
import app.theme.AppTheme
import app.util.createContextDialog
import com.zennoren.R
import com.zennoren.analytics.PersonalisePage
import com.zennoren.analytics.PersonalisePageExit
import com.zennoren.analytics.PersonalisePageUpdate
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.BaseFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CustomiseHomePageFragment : BaseFragment<ComposeViewBinding2>() {

    private val personalisationViewModel: PersonalisationViewModel by viewModels { viewModelFactory }

    private val navArgs: CustomiseHomePageFragmentArgs by navArgs()
    private var selectedSnapshot = listOf<ComponentWithDetailsEntity>()
    /**
     * Sends the system back press through the unsaved-changes check; onStart enables it and onStop
     * disables it, so it only intercepts while the fragment is started.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkForUnsavedChanges()
        }
    }
    /**
     * Baseline for change detection, taken once from the first non-empty currentSections and never
     * replaced afterwards.
     */
    private var originalComponents: List<ComponentWithDetailsEntity> = emptyList()
    /**
     * Replaced on every emission; a reset copies it into the selected list.
     */
    private var defaultComponents: List<ComponentWithDetailsEntity> = emptyList()
    /**
     * These three are Compose state read inside setContent, so assigning to them recomposes the
     * screen.
     */
    private val selectedComponents = mutableStateOf<List<ComponentWithDetailsEntity>>(emptyList())
    private val unselectedComponents = mutableStateOf<List<ComponentWithDetailsEntity>>(emptyList())
    private val availableSections = mutableStateOf<List<ComponentWithDetailsEntity>>(emptyList())
    /**
     * Holds the state's selectedEditionId and is passed as the first argument when the order is
     * saved.
     */
    private var searchQuery: String = ""
    /**
     * Makes the launch count go up at most once per fragment instance.
     */
    private var hasSearched: Boolean = false
    private var hasInitialised: Boolean = false
    /**
     * Drives the save button's visibility; it stays false until a state with an edition arrives.
     */
    private val canAddMore = mutableStateOf(false)

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun createViewBinding(view: View): ComposeViewBinding2 = ComposeViewBinding2.bind(view)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_customise_home_page, container, false)

    /**
     * Only tracks the exit while still attached to an activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity != null) {
            mixPanelViewModel.track(PersonalisePageExit())
        }
    }

    override fun onStart() {
        super.onStart()
        this.backPressedCallback.isEnabled = true
        this.mainUiViewModel.setNavigationVisible(false)
        this.personalisationViewModel.trackSettingsPage()
        this.mixPanelViewModel.track(PersonalisePage())
    }

    /**
     * Navigation is shown again only if an activity is still attached.
     */
    override fun onStop() {
        this.backPressedCallback.isEnabled = false
        if (activity != null) {
            this.mainUiViewModel.setNavigationVisible(true)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        this.requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner, this.backPressedCallback
        )
        // If the binding is null, nothing is composed.
        val binding = this.viewBinding as ComposeViewBinding2?
        binding?.settingsComposeView?.run {
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.setContent {
                AppTheme(textSize = TextSize.MEDIUM) {
                    // The screen's availableComponents gets the filtered unselected list, and
                    // unpinnedComponents gets the full available list.
                    CustomiseHomePageComposeScreen(
                        components = this@CustomiseHomePageFragment.selectedComponents.value,
                        unpinnedComponents = this@CustomiseHomePageFragment.availableSections.value,
                        availableComponents = this@CustomiseHomePageFragment.unselectedComponents.value,
                        isSaveButtonVisible = this@CustomiseHomePageFragment.canAddMore.value,
                        onCloseIconClick = { this@CustomiseHomePageFragment.checkForUnsavedChanges() },
                        onMoveList = { from, to -> this@CustomiseHomePageFragment.moveSelected(from, to) },
                        onSaveClick = { this@CustomiseHomePageFragment.onSaveClicked() },
                        onResetClick = { this@CustomiseHomePageFragment.onResetClicked() },
                        onAddSection = { section -> this@CustomiseHomePageFragment.onSectionAdded(section) },
                        onRemoveSection = { section -> this@CustomiseHomePageFragment.personalisationViewModel.selectSection(section) })
                }
            }
        }

        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@CustomiseHomePageFragment.personalisationViewModel.uiState.collect(
                collector = StateCollector()
            )
        }
    }

    /**
     * The reordered list is also handed to the view model so that its section state matches what
     * is on screen.
     */
    private fun moveSelected(from: Int, to: Int) {
        selectedComponents.value = moveListItem(selectedComponents.value, from, to)
        personalisationViewModel.updateSections(selectedComponents.value)
    }

    /**
     * Adds the section to the end and drops every entry with the same personalisationId from the
     * unselected list. Later emissions replace both lists.
     */
    private fun onSectionAdded(component: ComponentWithDetailsEntity) {
        selectedComponents.value = selectedComponents.value + component
        unselectedComponents.value = unselectedComponents.value.filter {
            it.componentEntity.personalisationId != component.componentEntity.personalisationId
        }
        personalisationViewModel.updateSections(selectedComponents.value)
    }

    private fun checkForUnsavedChanges() {
        // Only ids and their order count. For example, original [A,B,C] against current [A,C,B]
        // has equal sizes, but the pair (B,C) differs, so this is true. Identical id sequences,
        // including two empty lists, give false.
        val hasChanges = selectedComponents.value.size != originalComponents.size || selectedComponents.value.zip(originalComponents)
            .any { (current, original) ->
                current.componentEntity.personalisationId != original.componentEntity.personalisationId
            }

        if (!hasChanges) {
            navigateBack()
            return
        }

        // The first action saves and exits; the second discards the edits and navigates up.
        requireContext().createContextDialog(
            null,
            null,
            action1 = {
                viewLifecycleOwner.lifecycleScope.launch { saveChangesAndExit() }
            },
            action2 = { navigateBack() },
        ).show()
    }

    /**
     * The list is read before launching, so what gets saved is the selection at the moment of the
     * call. Navigation only follows once the save call has returned.
     */
    private fun saveChangesAndExit() {
        val sections = selectedComponents.value
        this.viewLifecycleOwner.lifecycleScope.launch {
            personalisationViewModel.insertOrUpdatePersonalisedOrder(searchQuery, sections)
            navigateBack()
            // When the navigation argument asks for it, the home tab is also opened after going
            // back.
            if (navArgs.shouldOpenHome) {
                mainUiViewModel.gotoHomeTab()
            }
        }
    }

    /**
     * The analytics summary is built before the lists are replaced. The reset itself is not saved
     * here; it only updates the local and view-model state.
     */
    private fun onResetClicked() {
        personalisationViewModel.trackAction("home_customisation_reset_click")
        val summary = personalisationViewModel.buildSectionSummary()
        mixPanelViewModel.track(
            PersonalisePageUpdate(
                actionType = MixPanelKeys.PersonaliseActionType.RESET,
                sectionOrdering = summary.sectionOrdering,
                addedSectionsList = summary.addedSections,
                removedSectionsList = summary.removedSections
            )
        )
        selectedComponents.value = defaultComponents
        personalisationViewModel.updateSections(defaultComponents)
    }

    /**
     * Records the difference from the saved sections for analytics, then saves and leaves through
     * saveChangesAndExit.
     */
    private fun onSaveClicked() {
        personalisationViewModel.trackAction("home_customisation_save_click")
        val summary = personalisationViewModel.diffFromSavedSections()
        mixPanelViewModel.track(
            PersonalisePageUpdate(
                actionType = MixPanelKeys.PersonaliseActionType.SAVE,
                sectionOrdering = summary.sectionOrdering,
                addedSectionsList = summary.addedSections,
                removedSectionsList = summary.removedSections
            )
        )
        this.viewLifecycleOwner.lifecycleScope.launch {
            saveChangesAndExit()
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Each emission overwrites the local lists, while the first-time work is guarded by flags so
     * it runs once.
     */
    private inner class StateCollector : FlowCollector<PersonalisationUiState> {

        override suspend fun emit(value: PersonalisationUiState) {

            searchQuery = value.selectedEditionId
            selectedSnapshot = value.currentSections
            defaultComponents = value.defaultSections
            selectedComponents.value = value.currentSections
            availableSections.value = value.availableSections
            // Waiting for a non-empty list keeps an early empty emission from fixing the baseline
            // as empty.
            if (originalComponents.isEmpty() && value.currentSections.isNotEmpty()
            ) {
                originalComponents = value.currentSections
            }

            // Seeds the view model's working sections once, from the first non-empty state.
            if (!hasInitialised && value.currentSections.isNotEmpty()) {
                personalisationViewModel.setSections(value.currentSections)
                hasInitialised = true
            }

            // Unselected means available minus current by id. For example, available [A,B,C,D]
            // with current [B,D] gives [A,C].
            val currentIds = value.currentSections.map { it.componentEntity.personalisationId }
            unselectedComponents.value = value.availableSections.filter {
                it.componentEntity.personalisationId !in currentIds
            }

            // The launch count is checked once, on the first state that has an edition
            if (value.selectedEditionId.isNotEmpty() && !hasSearched) {
                hasSearched = true
                val currentCount =
                    personalisationViewModel.incrementLaunchCount(value.selectedEditionId)
                // A returned count of 1 or 2 shows the save button; 3 or more hides it.
                if (currentCount > 2) {
                    canAddMore.value = false
                } else {
                    canAddMore.value = true
                }
            }
        }
    }
}
