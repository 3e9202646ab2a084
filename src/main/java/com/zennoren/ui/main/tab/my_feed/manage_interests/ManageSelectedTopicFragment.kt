/*
 * Lists the topics the user is subscribed to, all shown as selected, and passes taps to a
 * ManageInterestsViewModel shared across the activity. onViewCreated builds the adapter and then
 * starts the fetch and the observers. A successful subscriptionInfo result carries a Triple, and
 * only its first element, the subscription list, is turned into rows. Errors from
 * fetchTrendingTopicStatus offer a retry that fetches again. Errors from subscriptionInfo are
 * shown with an action that does nothing.
 */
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
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.ui.BaseFragment
import selections.SubscriptionSelection
import userinfo.Subscription
import app.topics3.OnboardingTopicAdapter
import app.topics3.TopicSelectionAdapter

class ManageSelectedTopicFragment : BaseFragment<FollowingListBinding>() {

    companion object {
        fun createFragment(): ManageSelectedTopicFragment {
            return ManageSelectedTopicFragment()
        }
    }

    /**
     * activityViewModels scopes the instance to the host activity, so it outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    private val viewModel: ManageInterestsViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Assigned in setupTopicAdapter, and submitTopics reads it, so it must be set before
     * subscription data arrives.
     */
    private lateinit var topicAdapter: TopicSelectionAdapter

    override fun createViewBinding(view: View): FollowingListBinding {
        return FollowingListBinding.bind(view)
    }

    override fun getRecyclerViews() = viewBinding?.let {
        listOf(it.rvFollowing)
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
        // The adapter is created before the observers are attached so that handleSelectedTopics
        // always finds topicAdapter initialised.
        setupTopicAdapter()
        setupListeners()
    }

    private fun setupTopicAdapter() {
        topicAdapter = TopicSelectionAdapter(
            object : TopicSelectionAdapter.TopicSelectionClickListener {
                override fun onTopicClicked(topic: OnboardingTopicAdapter.TopicSelection) {
                    // The fifth argument is the inverse of the row's current state, so tapping a
                    // selected row gives false, while SubscriptionSelection below still carries
                    // the current state.
                    val data = Subscription(
                        topic.topic.uuid,
                        topic.topic.id,
                        topic.topic.name,
                        1,
                        !topic.isSelected,
                        null,
                        null
                    )
                    viewModel.checkButtonState(SubscriptionSelection(subscription = data, selected = topic.isSelected), null)
                }
            },
            false
        )
        // If the binding is null, the RecyclerView gets no layout manager or adapter, and
        // submitted lists are not shown.
        viewBinding?.rvFollowing?.also { layout ->
            layout.layoutManager = LinearLayoutManager(requireContext())
            layout.adapter = topicAdapter
        }
    }

    private fun setupListeners() {
        // Runs every time the view is created, for example when the view is rebuilt after
        // returning from the back stack.
        viewModel.fetch()
        viewModel.fetchTrendingTopicStatus
            .observe(viewLifecycleOwner, ::handleSelectedError)

        viewModel.subscriptionInfo
            .observe(viewLifecycleOwner, ::handleSelectedTopics)
    }

    private fun retryLoad() {
        viewModel.fetch()
    }

    private fun handleSelectedError(resource: Resource<*>) {
        if (resource.isError()) {
            onError(resource.error, false, ::retryLoad)
        }
    }

    private fun handleSelectedTopics(resource: Resource<*>) {
        if (resource.isSuccess()) {
            // A null payload is skipped, which leaves the list as it was.
            val selectedTopic = resource.data as Triple<List<Subscription>, List<Topic>, *>?
            selectedTopic?.let {
                val subs = selectedTopic.first
                submitTopics(subs)
            }
        } else if (resource.isError()) {
            onError(resource.error, false, ::noOp)
        }
    }

    private fun submitTopics(subs: List<Subscription>) {
        val topics = mutableListOf<OnboardingTopicAdapter.TopicSelection>()

        subs.map {
            // A missing id becomes an empty string, and every row is marked selected because each
            // entry comes from an existing subscription.
            val topic = Topic(
                it.id ?: "",
                it.name,
                null,
                it.uuid,
                null,
                isSelected = true
            )

            topics.add(OnboardingTopicAdapter.TopicSelection(topic = topic, isSelected = true))
        }
        // Replaces the whole list each time, so the list always matches the latest successful
        // result.
        topicAdapter.submitList(topics)
    }

    private fun noOp() {}

}
