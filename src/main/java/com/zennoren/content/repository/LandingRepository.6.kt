package com.zennoren.content.repository

import android.content.SharedPreferences
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.VisitedStoriesDao
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.toComponent
import com.zennoren.content.mapper.toComponentEntity
import com.zennoren.content.model.AppVersion
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryListComponent
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.response.LandingResponse
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.util.isSdkConfigEnabled
import com.google.gson.Gson
import app.util.isOne
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LandingRepository(
    private val landingService: LandingService,
    private val visitedStoriesDao: VisitedStoriesDao,
    private val transactionExecutor: RoomTransactionExecutor,
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences
) {
    companion object

    /**
     * Builds the rows in a fixed order (17, 57, 18, 42, 52, 58), and that order is the display
     * order. Each id is the prefix plus the type, e.g. prefix "abc" gives "abc_17".
     */
    private fun getWatchDescription(
        idPrefix: String,
        response: LandingResponse
    ): List<ComponentWithDetailsEntity> {

        val watchDescription = arrayListOf<ComponentWithDetailsEntity>()

        val playerTitle = response.result.title
        val webview = response.result.webview
        val title = response.result.brief
        val url =  response.result.url
        val assetRelatedLink = response.result.imageMobile
        val assetTranscription = response.result.uuid
        val mediaType = response.result.selectedLayout
        val theme = response.result.viewMode

        // Null and empty strings are treated alike: the row is left out.
        if (!playerTitle.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    playerTitle!!.toComponentEntity("${idPrefix}_17", 17, mediaType, if (theme == "dark_mode") "shorts_dark" else null),
                    null, null, null, null, null, null, null, null, null, null, null, false, "black"
                )
            )
        // The url can produce two rows: type 57 only when webview is set, and type 42 whenever it
        // is non-empty.
        if (isOne(webview) && !url.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    url!!.toComponentEntity("${idPrefix}_57", 57),
                    null, null, null, null, null, null, null, null, null, null, null, false, "black"
                )
            )
        if (!title.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    title!!.toComponentEntity("${idPrefix}_18", 18),
                    null, null, null, null, null, null, null, null, null, null, null, false, "black"
                )
            )
        if (!url.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    url!!.toComponentEntity("${idPrefix}_42", 42),
                    null, null, null, null, null, null, null, null, null, null, null, false, "black"
                )
            )
        if (!assetRelatedLink.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    assetRelatedLink!!.toComponentEntity("${idPrefix}_52", 52),
                    null, null, null, null, null, null, null, null, null, null, null, false, "black"
                )
            )
        if (!assetTranscription.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    assetTranscription!!.toComponentEntity("${idPrefix}_58", 58, mediaType),
                    null, null, null, null, null, null, null, null, null, null, null, false, "black"
                )
            )

        return watchDescription
    }

    /**
     * Types with no entry in componentTypeConfig count as enabled; only mapped types are checked
     * against the stored SDK config.
     */
    private fun isSDKConfigEnabled(entity: ComponentWithDetailsEntity): Boolean {
        var isComponentEnabled = true
        val sdkConfigType = componentTypeConfig[entity.componentEntity.type]
        if (sdkConfigType != null) {
            isComponentEnabled =
                isSdkConfigEnabled(sharedPreferences, sdkConfigType, gson)
        }
        return isComponentEnabled
    }

    // Strips a single leading slash from the program file path.
    private fun standardizeProgramFile(programFile: String): String {
        // "/a/b" becomes "a/b"; "//a" becomes "/a".
        return if (programFile.startsWith("/")) programFile.removeRange(0, 1) else programFile
    }

    suspend fun deleteExpiredVisitedStories(numOfDays: Int) {
        transactionExecutor.execute {
            visitedStoriesDao.deleteExpiredStories(numOfDays)
        }
    }

    suspend fun fetchAppInfo(): Resource<AppVersion> {
        // Any failure becomes an error Resource with null data instead of being thrown.
        return try {
            val response = landingService.getAppInfo()
            Resource.success(response)
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    suspend fun fetchComponent(
        landingId: String,
        componentTypes: Array<Int?>
    ): List<Story> {
        return coroutineScope {
            try {
                val menuEntityResource: Resource<List<ComponentWithDetailsEntity>> =
                    fetchLandingComponents(landingId)
                // Throwing here sends an error into the catch below, so the caller gets an empty
                // list, not the error.
                if (menuEntityResource.status == Status.ERROR) {
                    throw toCnaNetworkException(menuEntityResource.error)
                }
                val entities: List<ComponentWithDetailsEntity> = menuEntityResource.data ?: listOf()
                // The SDK config check runs before the type filter. A component must pass both to
                // be kept.
                val list: List<ComponentWithDetailsEntity> = entities
                    .filter(::isSDKConfigEnabled)
                    .filter { componentTypes.contains(it.componentEntity.type) }
                // Details load in parallel. Awaiting in list order keeps the results in the same
                // order as the components.
                val componentWithDetailsResources = list
                    .map { componentEntity: ComponentWithDetailsEntity ->
                        async {
                            return@async componentWithDetailsResource(this@LandingRepository, componentEntity)
                        }
                    }.map { it.await() }
                // Components whose detail lookup returned no data are dropped without notice.
                val details = componentWithDetailsResources
                    .mapNotNull { componentEntityResource: Resource<ComponentWithDetailsEntity> ->
                        return@mapNotNull componentEntityResource.data
                    }
                // Only StoryListComponent results give stories. They are flattened in component
                // order.
                details.map {
                    toComponent(it, gson
                            , isSdkConfigEnabled(sharedPreferences, SDKConfigType.HOME_REORDER_BUTTON, gson),
                        isSdkConfigEnabled(sharedPreferences, SDKConfigType.PARAGRAPH_CONTENT_DARK_MODE, gson))
                }
                    .mapNotNull { (it as? StoryListComponent)?.stories }
                    .flatten()

            } catch (_: Exception) {
                return@coroutineScope listOf()
            }
        }
    }
}
