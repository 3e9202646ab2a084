/*
 * Drives the short-form landing screen: the latest intent and the selected edition menu are
 * combined into a request, the landing page is fetched for it, and the result is exposed as
 * content, loading status and error LiveData. Calls to fetchShortForm and updateSelectedEdition
 * feed the two input flows. The combined pair only emits once an intent has arrived, because the
 * menu flow already holds a value. Every fetched resource both updates the shared loading status
 * and feeds the content and error streams.
 */
package com.zennoren.ui.main.short_forms.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.exception.DisableFeatureException
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.model.Status
import com.zennoren.settings.repository.DeeplinkRepository
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.short_forms.repository.ShortFormRepository
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.main.short_forms.ShortFormIntent
import com.zennoren.ui.main.short_forms.ShortFormTextSize
import com.zennoren.ui.main.short_forms.models.ShortFormError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException
import app.settings2.TextSizeSettings

class ShortFormFragmentViewModel(

    private val shortFormRepository: ShortFormRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    deeplinkRepository: DeeplinkRepository,
    textSizeRepository: TextSizeSettings

) : ViewModel() {

    /**
     * Replay of one keeps the last intent, so a later edition change is paired with it again and
     * triggers a new request.
     */
    private val intentFlow: MutableSharedFlow<ShortFormIntent?> = MutableSharedFlow(replay = 1)

    /**
     * Starting at null gives combine a value at once, so the first intent alone triggers a
     * request; a null menu yields a null request.
     */
    private val selectedEditionMenu: MutableStateFlow<MenuEntity?> =
        MutableStateFlow(null)

    private val selectedEditionMenuWithShortFormIntent: Flow<Pair<ShortFormIntent?, MenuEntity?>> =
        combine(intentFlow, selectedEditionMenu) { shortFormIntent, selectedEditionMenu ->
            Pair(shortFormIntent, selectedEditionMenu)
        }

    /**
     * These getters re-read the config on each access, so each fetch uses the flags current at
     * that moment.
     */
    val isLikesEnabled: Boolean
        get() = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.SHORT_FORMS_LIKES)

    val isPelvaToEnabled: Boolean
        get() = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.SHORT_FORMS)

    // Resolves the selected edition's fast url into deep link data; null when there is no fast url
    private val shortFormRequest: SharedFlow<Triple<ShortFormIntent?, String, DeepLinkType>?> =
        selectedEditionMenuWithShortFormIntent.map {
            val menu = it.second
            if (menu?.fastUrl != null) {
                val path = Uri.parse(menu.fastUrl).path
                // The metadata pair is destructured as the deep link type (filename) and an
                // optional headline, which falls back to an empty string below.
                val (filename, headline) = deeplinkRepository.getDeeplinkMetaData(path)
                Triple<ShortFormIntent?, String, DeepLinkType>(it.first, headline ?: "", filename)
            } else {
                null
            }
        }.flowOn(Dispatchers.IO).shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    private val shortFormResource: SharedFlow<Resource<List<ShortFormMenuComponent>>> =
        shortFormRequest.transformLatest {
            // transformLatest cancels a fetch still in flight when a new request arrives. A null
            // request still fetches, with an empty string and null article id and short form.
            emitAll(
                shortFormRepository.fetchLandingPage(
                    it?.second ?: "",
                    it?.first?.articleId,
                    it?.first?.shortForm,
                    isPelvaToEnabled,
                    isLikesEnabled
                )
            )
        }.onEach {
            // Each resource's status is mirrored to the status stream. This flow has no replay, so
            // statuses emitted while nothing collects it are dropped.
            loadingStatusFlow.emit(it.status)
        }.flowOn(Dispatchers.IO)
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Identical consecutive resources are skipped, and only successful ones with data pass
     * through. A text size change re-emits the last list with the new size. The ads frequency is
     * read again on each emission.
     */
    val components: LiveData<Event<Triple<List<ShortFormMenuComponent>, ShortFormTextSize, String>>> =
        shortFormResource.distinctUntilChanged()
            .filter { it.isSuccess() }
            .mapNotNull { it.data }
            .combine(textSizeRepository.textSizeFlow) { result, textSize ->
                Event(
                    Triple(
                        result,
                        ShortFormTextSize.fromTextSize(textSize),
                        sdkConfigRepository.getSDKConfigValue(SDKConfigType.SHORT_FORMS_ADS_FREQUENCY)
                    )
                )
            }.asLiveData()

    private val loadingStatusFlow = MutableSharedFlow<Status>()

    val status: LiveData<Status> = loadingStatusFlow.asLiveData()

    /**
     * Errors map to screen states. For example, an HttpException with code 404 gives
     * CONTENT_ERROR, 408 gives TIMEOUT_ERROR, and 500 falls to CONNECTION_ERROR. Any exception
     * type not listed also gives CONNECTION_ERROR.
     */
    val error: LiveData<Event<ShortFormError>> =
        shortFormResource.mapNotNull { it.error }
            .map {
                when (it) {
                    is PageNotFoundException -> {
                        Event(ShortFormError.CONTENT_ERROR)
                    }
                    is HttpException -> {
                        when (it.code()) {
                            204, 404 -> Event(ShortFormError.CONTENT_ERROR)
                            400 -> Event(ShortFormError.NO_NETWORK_ERROR)
                            408 -> Event(ShortFormError.TIMEOUT_ERROR)
                            else -> Event(ShortFormError.CONNECTION_ERROR)
                        }
                    }
                    is DisableFeatureException -> {
                        Event(ShortFormError.DISABLE_FEATURE)
                    }
                    else -> {
                        Event(ShortFormError.CONNECTION_ERROR)
                    }
                }
            }.shareIn(viewModelScope, SharingStarted.Eagerly).asLiveData()

    fun fetchShortForm(shortFormIntent: ShortFormIntent?) {
        viewModelScope.launch {
            // LOADING is emitted before the intent, so observers see loading ahead of the statuses
            // that the fetch itself emits.
            loadingStatusFlow.emit(Status.LOADING)
            intentFlow.emit(shortFormIntent)
        }
    }

    fun updateSelectedEdition(menuEntity: MenuEntity?) {
        viewModelScope.launch {
            // A StateFlow ignores a value equal to the current one, so reselecting the same menu
            // does not refetch.
            selectedEditionMenu.emit(menuEntity)
        }
    }
}
