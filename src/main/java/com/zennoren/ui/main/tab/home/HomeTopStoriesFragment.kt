package com.zennoren.ui.main.tab.home

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.withResumed
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.model.Component
import com.zennoren.content.model.Story
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import kotlinx.coroutines.flow.FlowCollector
import util.createPersonalisationDialog
import util.isTablet

class HomeTopStoriesFragment : BaseFragment() {

    /**
     * Holds the fragment in a nullable field, so invoke yields null rather than binding when no
     * receiver is set.
     */
    private class LandingAdapter1MediaFrameReference(receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.MediaHandlingDecisionResponse?> {
        private var receiver: HomeTopStoriesFragment? = null
        init {
            this.receiver = receiver
        }
        override fun invoke(p0: View, p1: FrameLayout, p2: Story): CnaFloatingWindowView.MediaHandlingDecisionResponse? {
            return receiver?.onBindTopContentMediaFrameForLandingAdapter1(p0, p1, p2)
        }
    }

    private class LandingAdapter2MediaFrameReference(receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.MediaHandlingDecisionResponse?> {
        private var receiver: HomeTopStoriesFragment? = null
        init {
            this.receiver = receiver
        }
        override fun invoke(p0: View, p1: FrameLayout, p2: Story): CnaFloatingWindowView.MediaHandlingDecisionResponse? {
            return receiver?.onBindTopContentMediaFrameForLandingAdapter2(p0, p1, p2)
        }
    }

    /**
     * Routes to the landing adapter 1 handler, so the newsletter banner binds media frames exactly
     * as that adapter does.
     */
    private class NewsletterBannerMediaFrameReference(private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.MediaHandlingDecisionResponse?> {
        override fun invoke(p0: View, p1: FrameLayout, p2: Story): CnaFloatingWindowView.MediaHandlingDecisionResponse? {
            return receiver?.onBindTopContentMediaFrameForLandingAdapter1(p0, p1, p2)
        }
    }

    private class StatusCollector(): FlowCollector<Status> {
        override suspend fun emit(value: Status) {
            // Status updates need no handling here
        }
    }

    /**
     * Each error opens a retry prompt whose retry reloads the whole landing content.
     */
    private class ErrorDialogCollector(
        private var fragment: HomeTopStoriesFragment):
        FlowCollector<Throwable> {
        private fun retryLoad(fragment: HomeTopStoriesFragment) {
            fragment.reloadLanding()
        }
        override suspend fun emit(value: Throwable) {
            fragment.showErrorWithRetry(value, false) {
                retryLoad(fragment)
            }
        }
    }
    /**
     * Both resize references only re-run resizeAndRepositionFloatingWindow, so the floating
     * window's size and position are recomputed from current state.
     */
    private class ConfigurationResizeReference(private var receiver: HomeTopStoriesFragment): () -> Unit {
        override fun invoke() {
            receiver?.resizeAndRepositionFloatingWindow()
        }

    }
    /**
     * Like the other DestroyedFrameRebindReference classes, forwards to the shared
     * onBindTopContentMediaFrame, not to an adapter-specific handler.
     */
    private class DestroyedFrameRebindReference2(private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.MediaHandlingDecisionResponse?> {

        override fun invoke(p0: View, p1: FrameLayout, p2: Story): CnaFloatingWindowView.MediaHandlingDecisionResponse? {
            return receiver?.onBindTopContentMediaFrame(p0, p1, p2)
        }
    }

    private class DestroyedFrameRebindReference1(
        private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.MediaHandlingDecisionResponse?> {
        override fun invoke(p0: View, p1: FrameLayout, p2: Story): CnaFloatingWindowView.MediaHandlingDecisionResponse? {
            return receiver?.onBindTopContentMediaFrame(p0, p1, p2)
        }
    }

    private class DestroyedFrameRebindReference3(
        private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.MediaHandlingDecisionResponse?> {
        override fun invoke(p0: View, p1: FrameLayout, p2: Story): CnaFloatingWindowView.MediaHandlingDecisionResponse? {
            return receiver?.onBindTopContentMediaFrame(p0, p1, p2)
        }
    }

    private class DestroyedFrameRebindReference4(
        private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.MediaHandlingDecisionResponse?> {
        override fun invoke(p0: View, p1: FrameLayout, p2: Story): CnaFloatingWindowView.MediaHandlingDecisionResponse? {
            return receiver?.onBindTopContentMediaFrame(p0, p1, p2)
        }
    }

    private class PlayVideoResizeReference(private var receiver: HomeTopStoriesFragment): () -> Unit {
        override fun invoke() {
            receiver?.resizeAndRepositionFloatingWindow()
        }

    }

    private class ResumeDialogAction(private var fragment: HomeTopStoriesFragment):
        () -> Unit {
        override fun invoke() {
                fragment.onPersonalisationDialogDismissed()
        }

    }

    private class ErrorRetryCollector(
        private var fragment: HomeTopStoriesFragment):
        FlowCollector<Throwable> {
        override suspend fun emit(value: Throwable) {
            fragment.showErrorWithRetry(value, false, onRetry = {
                fragment.reloadLanding()
            })
        }
    }

    private class LifecycleResumeCollector(
        private var fragment: HomeTopStoriesFragment):
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Suspends until the lifecycle is at least RESUMED, so the dialog never opens while
            // the fragment is in the background.
            fragment.lifecycle.withResumed {
                fragment.createPersonalisationDialog(null, null, ResumeDialogAction(fragment)).show()
            }
        }
    }

    private class ConnectivityCollector(
        private var fragment: HomeTopStoriesFragment):
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Only tablets request a reattach. requireContext throws if the fragment is detached
            // when an emission arrives.
            if (fragment.requireContext().isTablet) fragment.onReattachRequested()
        }
    }

    // Orders components by the position of their personalisation id in the list; ids not found go last
    private class ComponentItem(private val personalisationIds: List<ComponentWithDetailsEntity>): Comparator<Any> {

        /**
         * Casts each argument to Component, so a null or non-Component element throws instead of
         * being ordered.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            // Index of the first entry whose personalisationId matches, so duplicate ids rank by
            // their earliest position. Example: with ids [A, B, C], a component with B gets 1.
            val personalisationId1 = run c@{
                val component = o1 as Component
                var i = 0
                for (componentWithDetailsEntity in personalisationIds) {
                    if (componentWithDetailsEntity.componentEntity.personalisationId == component.personalisationId) return@c i
                    i++
                }
                // Unmatched components get MAX_VALUE and so sort after every matched one. Two
                // unmatched components compare equal to each other.
                Integer.MAX_VALUE
            }
            val personalisationId2 = run c@{
                val component = o2 as Component
                var i = 0
                for (componentWithDetailsEntity in personalisationIds) {
                    if (componentWithDetailsEntity.componentEntity.personalisationId == component.personalisationId) return@c i
                    i++
                }
                Integer.MAX_VALUE
            }
            // compareTo rather than subtraction, because subtracting from MAX_VALUE could overflow
            // and flip the sign.
            return personalisationId1.compareTo(personalisationId2)
        }
    }
}
