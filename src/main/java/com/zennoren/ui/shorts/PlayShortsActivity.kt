package com.zennoren.ui.shorts

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zennoren.content.model.VideoMedia

/**
 * The vertical shorts player: a pager of the shorts of one cache, opened at the tapped short.
 * Feeds pass the rail's BrightCove media; deep links pass only the short's id and an empty list.
 */
class PlayShortsActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_CACHE_ID = "SHORTS_CACHE_ID"
        private const val EXTRA_INITIAL_VIDEO_ID = "INITIAL_SHORT_VIDEO_ID"
        private const val EXTRA_VIDEO_LIST = "SHORT_VIDEO_LIST"
        private const val EXTRA_FROM_DEEP_LINK = "FROM_DEEP_LINK"
        private const val EXTRA_SOURCE = "SOURCE"
        private const val EXTRA_TAB_INDEX = "TAB_INDEX"
        private const val EXTRA_PAGE_SOURCE = "PAGE_SOURCE"
        private const val EXTRA_BRAND = "BRAND"
        private const val EXTRA_SDK_CONFIG = "SDK_CONFIG"

        fun createIntent(
            context: Context,
            shortsCacheId: String,
            initialShortVideoId: String,
            filteredList: List<VideoMedia.BrightCoveMedia>,
            isFromDeepLink: Boolean = false,
            source: String? = null,
            tabIndex: Int = 0,
            pageSource: String = "",
        ): Intent =
            Intent(context, PlayShortsActivity::class.java).apply {
                putExtra(EXTRA_CACHE_ID, shortsCacheId)
                putExtra(EXTRA_INITIAL_VIDEO_ID, initialShortVideoId)
                putParcelableArrayListExtra(EXTRA_VIDEO_LIST, ArrayList(filteredList))
                putExtra(EXTRA_FROM_DEEP_LINK, isFromDeepLink)
                putExtra(EXTRA_SOURCE, source)
                putExtra(EXTRA_TAB_INDEX, tabIndex)
                putExtra(EXTRA_PAGE_SOURCE, pageSource)
            }

        /**
         * The home feed's entry: the brand of the rail and the shorts settings of the SDK config
         * (setting name to value) travel with the list.
         */
        fun newIntent(
            context: Context,
            shortsCacheId: String,
            initialShortVideoId: String,
            filteredList: List<VideoMedia.BrightCoveMedia>,
            brand: String? = null,
            sdkConfig: Map<String, String>? = null,
            pageSource: String = "",
        ): Intent =
            createIntent(
                context,
                shortsCacheId,
                initialShortVideoId,
                filteredList,
                source = brand,
                pageSource = pageSource,
            ).apply {
                putExtra(EXTRA_BRAND, brand)
                sdkConfig?.let { putExtra(EXTRA_SDK_CONFIG, HashMap(it)) }
            }
    }

    private var shortsCacheId: String = ""
    private var initialShortVideoId: String = ""
    private var initialList: List<VideoMedia.BrightCoveMedia> = emptyList()
    private var isFromDeepLink = false
    private var source: String? = null
    private var tabIndex = 0
    private var pageSource: String = ""
    private var brand: String? = null
    private var sdkConfig: Map<String, String> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readExtras(intent)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun readExtras(intent: Intent) {
        shortsCacheId = intent.getStringExtra(EXTRA_CACHE_ID).orEmpty()
        initialShortVideoId = intent.getStringExtra(EXTRA_INITIAL_VIDEO_ID).orEmpty()
        initialList = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(EXTRA_VIDEO_LIST, VideoMedia.BrightCoveMedia::class.java)
        } else {
            intent.getParcelableArrayListExtra(EXTRA_VIDEO_LIST)
        } ?: emptyList()
        isFromDeepLink = intent.getBooleanExtra(EXTRA_FROM_DEEP_LINK, false)
        source = intent.getStringExtra(EXTRA_SOURCE)
        tabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, 0)
        pageSource = intent.getStringExtra(EXTRA_PAGE_SOURCE).orEmpty()
        brand = intent.getStringExtra(EXTRA_BRAND)
        sdkConfig = (intent.getSerializableExtra(EXTRA_SDK_CONFIG) as? Map<String, String>).orEmpty()
    }
}
