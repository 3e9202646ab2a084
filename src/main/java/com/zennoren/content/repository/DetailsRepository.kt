/*
 * Fetches author records from the story service and converts component and author responses into
 * database entities. fetchAuthor looks up every author id concurrently. parseComponentJson decodes
 * a stored component list with the shared Gson instance. The extension functions map responses to
 * entities, and toComponentEntity takes its numeric type from getType.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.SocialAccountEntity
import com.zennoren.content.mapper.parseAdsEntity
import com.zennoren.content.mapper.toSocialAccountEntity
import com.zennoren.content.network.StoryService
import com.zennoren.content.network.response.AuthorResponse
import com.zennoren.content.network.response.ComponentResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import app.util.isSlotName

@Instrumented
abstract class DetailsRepository(
    val storyService: StoryService,
    val gson: Gson,
    val meIdProvider: Provider<String>
) {

    suspend fun fetchAuthor(authorIds: List<String>?): List<AuthorResponse> =
        supervisorScope {
            // A null id list gives an empty result. Results keep the order of the ids.
            authorIds?.map { authorId ->
                async {
                    // Taking element 0 throws if the service returns an empty list, so that author
                    // is skipped like any other failure.
                    storyService.getAuthor(authorId)[0]
                }
            }?.mapNotNull {
                // an author whose lookup failed is skipped
                try {
                    it.await()
                } catch (e: Throwable) {
                    null
                }
            }
        }.orEmpty()

    /**
     * The first matching branch wins. For example, type "ad_display" with viewMode
     * "program_playlist" yields 35, not 38, because the ad check comes first. Anything unmatched
     * is 0.
     */
    fun ComponentResponse.getType(): Int = when {
        type == "cia_widget" && viewMode.isSlotName -> 24
        type == "cia_widget" && viewMode == "numbered_carousel" -> 22
        type == "dynamic_listing" && viewMode == "carousel_listing" -> 25
        type == "ad_display" -> 35
        viewMode == "program_playlist" -> 38
        else -> 0
    }

    fun parseComponentJson(json: String?): List<ComponentWithDetailsEntity> = json?.let {
        // A null JSON string, a parse error or a null result, which the !! turns into an
        // exception, all end in an empty list.
        try {
            gson.fromJson<List<ComponentWithDetailsEntity>>(
                it,
                object : TypeToken<List<ComponentWithDetailsEntity>>() {}.type
            )!!
        } catch (e: Throwable) {
            emptyList()
        }
    } ?: emptyList()

    /**
     * A null or empty account list gives an empty result. Accounts without a link are dropped, and
     * each kept account is tagged with the author's nid.
     */
    fun AuthorResponse.socialAccounts(): List<SocialAccountEntity> =
        socialAccounts?.takeIf { it.isNotEmpty() }
            ?.filter { it.link != null }
            ?.map { it.toSocialAccountEntity(authorId = nid) }
            .orEmpty()

    fun ComponentResponse.toComponentEntity(storyRelId: String? = null): ComponentEntity? {
        // A component without a uuid cannot be keyed, so no entity is made.
        val compUuid = this.uuid ?: return null
        val labelVisible = ("visible" == this.labelDisplay)
        val compType = getType()
        val compId = if (compType == 55 && storyRelId != null) storyRelId else compUuid
        // A null viewMode is concatenated as the text "null". For example, uuid "abc" gives
        // "abc_null".
        val uniqueId = compUuid + "_" + this.viewMode
        return ComponentEntity(
            id = compId,
            personalisationId = uniqueId,
            originalId = compUuid,
            label = this.label ?: this.title,
            labelDisplay = labelVisible,
            type = compType,
            emptyList(),
            null,
            null,
            viewMoreTitle = this.viewMoreTitle,
            viewMoreUrl = this.viewMoreUrl,
            viewMoreUrlFieldId = this.viewMoreUrlFieldId,
            viewMoreUrlFieldType = this.viewMoreUrlFieldType,
            null,
            null,
            viewMode = this.viewMode.orEmpty(),
            program = this.program,
            programFile = this.programFile,
            edition = this.edition,
            null,
            null,
            null,
            ads = parseAdsEntity(this.ads),
            programId = this.programId,
            null,
            isSectionNavigationItem = this.isSectionNavigationItem?.toInt()?.let { it == 1 } ?: false,
            themeColor = null,
            selectedLayout = null,
        )
    }
}
