/*
 * Loads trending topics and categorized topics from the repository each time fetchData fires,
 * marks every topic as selected or not against the latest list given to updateSelectedList, and
 * exposes both lists and a combined status as LiveData. Both repository calls hang off one
 * replayed trigger and are shared lazily, so the list streams and the status reuse a single
 * upstream each. Lists appear only after a success result and at least one selected list, because
 * combine waits for every source.
 */
package com.zennoren.ui.main.tab.my_feed.interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.zennoren.content.exception.CnaNetworkException
import com.zennoren.content.model.MoreTopic
import com.zennoren.content.model.Topic
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class SelectInterestViewModel(private val trendingTopicsRepository: TrendingTopicsRepository) : ViewModel() {
   private val selectedTopicsFlow = MutableSharedFlow<List<Topic>>(replay = 1)

   /**
    * Replay keeps a trigger sent before anything collects, since the shared streams start only on
    * first subscriber; each new trigger restarts both requests through flatMapLatest.
    */
   private val fetchTrigger = MutableSharedFlow<Unit>(replay = 1)

   private val trendingTopicsState = fetchTrigger.flatMapLatest {
      trendingTopicsRepository.getRemoteTrendingTopics()
   }.shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

   val trendingTopicsData: LiveData<List<Topic>?> = trendingTopicsState.filter {
      it.isSuccess()
   }.map {
      it.data
   }.combine(selectedTopicsFlow) { trendingTopics, selectedTopics ->
      val selectedUuidList = selectedTopics.map { it.uuid }
      // Flags are set in place on the repository's Topic objects rather than on copies.
      trendingTopics?.onEach {
         it.isSelected = selectedUuidList.contains(it.uuid)
      }
      trendingTopics
   }.asLiveData()

   private val moreTopicsState = fetchTrigger.flatMapLatest {
      trendingTopicsRepository.getRemoteMoreTopics()
   }.shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

   val moreTopicsData: LiveData<List<MoreTopic>?> = moreTopicsState.filter {
      it.isSuccess()
   }.map {
      it.data
   }.combine(selectedTopicsFlow) { moreTopics, selectedTopics ->
      val selectedUuidList = selectedTopics.map { it.uuid }
      moreTopics?.onEach { moreTopic ->
         moreTopic.topics.onEach { topic ->
            topic.isSelected = selectedUuidList.contains(topic.uuid)
         }
      }
      // Empty categories are dropped here, before trending topics are removed, so a category
      // emptied by that later removal still appears.
      moreTopics?.filter { it.topics.isNotEmpty() }
   }.combine(trendingTopicsState) { moreTopics, trendingResource ->
      // Trending topics are shown separately, so leave them out of the categories
      val trendingUuidList = trendingResource.data?.map { it.uuid } ?: listOf()
      moreTopics?.map { moreTopic ->
         MoreTopic(
            topicCategory = moreTopic.topicCategory,
            topics = moreTopic.topics.filter { trendingUuidList.contains(it.uuid).not() }
         )
      }
   }.asLiveData()

   val loading: LiveData<Resource<Unit>> = moreTopicsState.combine(trendingTopicsState) { moreTopicsResource, trendingTopicsResource ->
      when {
         // Loading outranks error: a trending error while categories still load reports loading.
         moreTopicsResource.isLoading() || trendingTopicsResource.isLoading() -> {
            Resource.loading(Unit)
         }
         moreTopicsResource.isError() || trendingTopicsResource.isError() -> {
            // The categories' error is preferred; the fallback exception covers an error result
            // carrying none.
            Resource.error(
               moreTopicsResource.error ?: trendingTopicsResource.error ?: CnaNetworkException("Unknown error occurred!"), null)
         }
         else -> Resource.success(Unit)
      }
   }.asLiveData()

   fun fetchData() {
      viewModelScope.launch {
         fetchTrigger.emit(Unit)
      }
   }

   fun updateSelectedList(selected: List<Topic>) {
      viewModelScope.launch {
         // Replay of one keeps the latest list for collectors that start later.
         selectedTopicsFlow.emit(selected)
      }
   }
}
