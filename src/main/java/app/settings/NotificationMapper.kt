/*
 * Converts notification settings responses into section and channel models, turning each null text
 * into an empty string and skipping null list entries.
 */
package app.settings

import com.zennoren.settings.model.NotificationChannel
import com.zennoren.settings.model.NotificationSection
import com.zennoren.settings.network.response.NotificationCategoryResponse
import com.zennoren.settings.network.response.NotificationSectionResponse

/**
 * Maps Network Responses to UI Models.
 * Implements pure mapping for Section -> Category hierarchy.
 */
object NotificationMapper {

    fun toSection(response: NotificationSectionResponse): NotificationSection {
        // Null categories give an empty list; null entries are dropped, so a section can hold
        // fewer channels than the response listed.
        return NotificationSection(
            parentId = response.parentId.orEmpty(),
            title = response.title.orEmpty(),
            desc = response.desc.orEmpty(),
            categoryHeader = response.categoryHeader.orEmpty(),
            categories = response.categories?.mapNotNull { it?.let { category -> toChannel(category) } } ?: listOf()
        )
    }

    fun toChannel(response: NotificationCategoryResponse): NotificationChannel {
        // A missing defaultEnabled counts as enabled.
        return NotificationChannel(
            id = response.tid.orEmpty(),
            name = response.name.orEmpty(),
            defaultEnabled = response.defaultEnabled ?: true
        )
    }

    fun toSections(responses: List<NotificationSectionResponse?>?): List<NotificationSection> {
        // A null list, or one holding only nulls, yields an empty result.
        return responses?.mapNotNull { it?.let { section -> toSection(section) } }.orEmpty()
    }
}
