/*
 * Reads the autoplay video path setting from the SDK config and checks URLs against it, and passes
 * each Bundle given to setBundleArgument on to bundleLiveData observers through a flow that
 * replays one value.
 */
package com.zennoren.ui.main.webviews

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.repository.SDKConfigRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WebViewModel(
    private val sdkConfigRepository: SDKConfigRepository
) : ViewModel() {
    /**
     * A replay of 1 keeps the newest bundle, so an observer that attaches after setBundleArgument
     * still receives it.
     */
    private val bundleFlow: MutableSharedFlow<Bundle> = MutableSharedFlow(1)
    val bundleLiveData: LiveData<Bundle> = bundleFlow.asLiveData()

    val autoPlayVideoPaths: String? by lazy {
        sdkConfigRepository.getSDKConfigValue(SDKConfigType.AUTO_PLAY_VIDEO_PATHS)
    }

    /**
     * Rebuilt on each access by splitting on commas, trimming and dropping blanks, e.g. " /a ,
     * ,/b" gives [/a, /b]; a null setting gives null.
     */
    val autoPlayVideoPathList: List<String>?
        get() = autoPlayVideoPaths?.split(",")?.map { videoPath ->
            videoPath.trim()
        }?.filter { videoPath ->
            videoPath.isNotEmpty()
        }

    fun setBundleArgument(bundle: Bundle) {
        viewModelScope.launch {
            bundleFlow.emit(bundle)
        }
    }

    fun isAutoPlayPath(url: String?): Boolean = autoPlayVideoPathList?.any { videoPath ->
        url?.contains(videoPath) == true
    } ?: false
}
