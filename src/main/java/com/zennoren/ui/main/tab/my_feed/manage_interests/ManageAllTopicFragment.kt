/*
 * Shows trending topics and further topics grouped by category so the user can manage their
 * interests. On view creation it builds two adapters, and clicks in either one go to the shared
 * view model's checkButtonState. It then starts a fetch and observes two streams: a fetch status
 * that offers a retry on error, and subscription info that delivers subscriptions, trending topics
 * and more topics. Topics the user already subscribes to are removed from the more-topics list,
 * selection flags are cleared, and each section swaps between its list and its empty-state text.
 */
package com.zennoren.ui.main.tab.my_feed.manage_interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zennoren.R
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.ui.BaseFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding.TopicsBinding
import app.topics3.MoreTopicsAdapter
import app.topics3.OnboardingTopicAdapter

class ManageAllTopicFragment : BaseFragment<TopicsBinding>() {
    companion object {
        fun create() = ManageAllTopicFragment()
    }
    /**
     * Scoped to the activity, so this fragment shares one view model instance with the activity's
     * other fragments.
     */
    private val viewModel: ManageInterestsViewModel by activityViewModels { viewModelFactory }
    lateinit var topicsAdapter: OnboardingTopicAdapter
    lateinit var moreTopicsAdapter: MoreTopicsAdapter

    override fun createViewBinding(view: View): TopicsBinding = TopicsBinding.bind(view)

    /**
     * Shows either the trending list or its empty-state text, never both; does nothing once the
     * binding is gone.
     */
    fun setTrendingTopicsVisible(isVisible: Boolean) {
        viewBinding?.let {
            it.trendingTopicsList.visibility = if (isVisible) View.VISIBLE else View.GONE
            it.emptyTrendingTopicsText.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns null when there is no binding, so callers get no lists before the view exists or
     * after it is destroyed.
     */
    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.let {
        listOf(it.trendingTopicsList, it.moreTopicsList)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(R.layout.manage_all_topic_fragment, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topicsAdapter = OnboardingTopicAdapter(object : OnboardingTopicAdapter.OnboardingTopicClickListener {
            override fun onTopicClicked(topic: OnboardingTopicAdapter.TopicSelection) {
                // Passes null as the first argument and the clicked topic as the second; the
                // more-topics adapter below does the same.
                viewModel.checkButtonState(null, topic)
            }
        }, false)

        moreTopicsAdapter = MoreTopicsAdapter(object : MoreTopicsAdapter.MoreTopicsClickListener {
            override fun onTopicClicked(topic: OnboardingTopicAdapter.TopicSelection) {
                viewModel.checkButtonState(null, topic)
            }
        }, false)

        // Only the more-topics list gets its layout manager here; the trending list's manager is
        // chosen once data arrives, based on how many topics there are.
        viewBinding?.let {
            it.moreTopicsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.moreTopicsList.adapter = moreTopicsAdapter
        }

        with(viewModel) {
            // Runs on every view creation, so coming back to this fragment reloads the data.
            fetch()
            // A failed fetch shows an error whose action is retryLoad.
            fetchTrendingTopicStatus.observe(viewLifecycleOwner, Observer(::handleErrorState))

            subscriptionInfo.observe(viewLifecycleOwner, Observer {
                if (it.isSuccess()) {
                    it.data?.let { triple ->
                        val (subscriptionList, trendingList, moreTopicList) = triple
                        // Subscriptions are turned into topics so their ids can be matched against
                        // the more-topics list.
                        val selectedTopics = subscriptionList.map { subscription -> subscription.toTopic() }.toMutableList()

                        // Work on a copy so the view model's list stays untouched
                        moreTopicList.toMutableList().also { list ->
                            selectedTopics.forEach { selected ->
                                list.removeAll { topic -> topic.id == selected.id }
                                // Runs once per subscribed topic; with no subscriptions it never
                                // runs, but the grouping step below clears the flags again anyway.
                                list.forEach { topic -> topic.isSelected = false }
                            }
                            // Every remaining topic must have a topicCategory, otherwise the
                            // non-null assertion throws.
                            val groupedTopics = list.groupBy { topic -> topic.topicCategory!! }

                            if (trendingList.isNotEmpty()) {
                                viewBinding?.trendingTopicsList?.layoutManager = when {
                                    // Fewer than six trending topics wrap left-aligned in a
                                    // flexbox, for example 4 topics; six or more, for example 8,
                                    // go into a horizontal staggered grid of three rows.
                                    trendingList.size < 6 -> FlexboxLayoutManager(requireContext()).apply { justifyContent = JustifyContent.FLEX_START }
                                    else -> StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
                                }

                                setTrendingTopicsVisible(true)
                                viewBinding?.trendingTopicsList?.adapter = topicsAdapter
                                trendingList.forEach { topic -> topic.isSelected = false }
                                // Shows at most the first ten: 14 trending topics give indices 0
                                // to 9, and 3 topics are all shown.
                                topicsAdapter.submitTopics(trendingList.subList(0, kotlin.math.min(10, trendingList.count())))
                            } else
                                setTrendingTopicsVisible(false)

                            if (groupedTopics.isNotEmpty()) {
                                groupedTopics.entries.forEach { group -> group.value.forEach { topic -> topic.isSelected = false } }
                                setMoreTopicsVisible(true)
                                moreTopicsAdapter.submitTopicGroups(groupedTopics)
                            } else
                                setMoreTopicsVisible(false)

                            // Only when both sections are empty is the trending heading hidden and
                            // a single no-topics text shown instead.
                            if (trendingList.isEmpty() && groupedTopics.isEmpty()) {
                                viewBinding?.trendingTopicText?.visibility = View.GONE
                                viewBinding?.noTopicText?.visibility = View.VISIBLE
                            } else {
                                viewBinding?.trendingTopicText?.visibility = View.VISIBLE
                                viewBinding?.noTopicText?.visibility = View.GONE
                            }
                        }
                    }
                } else if (it.isError()) {
                    // Errors here get a no-op action, unlike fetch failures, which offer a retry.
                    onError(it.error, false, ::doNothing)
                }
            })
        }
    }

    private fun doNothing() {}

    /**
     * Same toggle as the trending section, applied to the more-topics list and its empty text.
     */
    fun setMoreTopicsVisible(isVisible: Boolean) {
        viewBinding?.let {
            it.moreTopicsList.visibility = if (isVisible) View.VISIBLE else View.GONE
            it.emptyMoreTopicsText.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    private fun handleErrorState(resource: Resource<*>) {
        if (resource.isError())
            onError(resource.error, false, ::retryLoad)
    }

    /**
     * Fetches again; the observers registered in onViewCreated receive the new results.
     */
    private fun retryLoad() = viewModel.fetch()
}
