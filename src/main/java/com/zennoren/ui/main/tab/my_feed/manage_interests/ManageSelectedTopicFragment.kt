package com.zennoren.ui.main.tab.my_feed.manage_interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FollowingListBinding
import com.zennoren.R
import com.zennoren.content.model.Topic
import com.zennoren.model.Resource
import com.zennoren.ui.BaseFragment
import selection.SelectionUpdate
import subscriptions.Subscription
import topics.TopicListItem
import app.topics3.TopicSelectionAdapter

class ManageSelectedTopicFragment : BaseFragment() {

    companion object {
        fun createFragment(): ManageSelectedTopicFragment {
            return ManageSelectedTopicFragment()
        }
    }

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for this type gets
     * this one instance and its state.
     */
    private val viewModel: ManageInterestsViewModel by activityViewModels {
        viewModelFactory
    }

    private lateinit var topicAdapter: TopicSelectionAdapter

    override fun createViewBinding(view: View): FollowingListBinding {
        return FollowingListBinding.bind(view)
    }

    override fun getRecyclerViews() = getViewBinding()?.let {
        listOf(it.followingList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.manage_selected_topic_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observers are registered, because handleSelectedTopics
        // writes to topicAdapter and an unset lateinit would throw.
        setupTopicAdapter()
        setupListeners()
    }

    private fun setupTopicAdapter() {
        topicAdapter = TopicSelectionAdapter(
            object : TopicSelectionAdapter.TopicSelectionClickListener {
                // The row's current selected flag goes into both the Subscription and the
                // SelectionUpdate, so the two always agree.
                override fun onTopicClicked(topic: TopicListItem.TopicSelection) {
                    val data = Subscription(
                        topic.topic.uuid,
                        topic.topic.id,
                        topic.selected,
                        topic.topic.name,
                        1
                    )
                    viewModel.checkButtonState(selectionUpdate = SelectionUpdate(topic = data, selected = topic.selected), null)
                }
            },
            false
        )
        getViewBinding()?.followingList?.also { layout ->
            layout.layoutManager = LinearLayoutManager(requireContext())
            layout.adapter = topicAdapter
        }
    }

    private fun setupListeners() {
        // Results arrive through the LiveData observed below, tied to the view lifecycle, so
        // nothing is delivered after the view is destroyed.
        viewModel.fetch()
        viewModel.getTrendingTopicStatus()
            .observe(viewLifecycleOwner, ::handleSelectedError)

        viewModel.getSubscriptionInfo()
            .observe(viewLifecycleOwner, ::handleSelectedTopics)
    }

    private fun retryLoad() {
        viewModel.fetch()
    }

    private fun handleSelectedError(resource: Resource<*>) {
        // Only errors are acted on here; retrying runs fetch again.
        if (Resource.isError(resource)) {
            showErrorWithRetry(
                error = resource.error,
                fireAnalyticsTracking = true,
                retry = ::retryLoad
            )
        }
    }

    private fun handleSelectedTopics(resource: Resource<*>) {
        if (Resource.isSuccess(resource)) {
            // Only the first element of the triple is used. Null data submits nothing, so the list
            // keeps its previous contents.
            val selectedTopic = resource.data as Triple<List<Subscription>, List<Topic>, *>?
            selectedTopic?.let {
                val subs = selectedTopic.first
                submitTopics(subs)
            }
        } else if (Resource.isError(resource)) {
            // The retry action here does nothing; a fresh fetch only happens through the error
            // retry in handleSelectedError.
            showErrorWithRetry(
                error = resource.error,
                fireAnalyticsTracking = true,
                retry = ::noOp
            )
        }
    }

    private fun submitTopics(subs: List<Subscription>) {
        // Every subscription is listed as selected and subscribed.
        val topics = mutableListOf<TopicListItem.TopicSelection>()

        subs.map {
            // A missing subscription id becomes an empty string.
            val topic = Topic(
                it.id ?: "",
                it.name,
                null,
                it.uuid,
                null,
                isSubscribed = true
            )

            topics.add(TopicListItem.TopicSelection(topic = topic, selected = true))
        }
        topicAdapter.submitList(topics)
    }

    private fun noOp() {}

}
