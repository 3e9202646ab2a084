/*
 * Retrofit interface for notification settings. One call fetches the configured sections with
 * their categories. The other fetches the flat category list from a taxonomy endpoint, with its
 * query fixed in the path.
 */
package com.zennoren.settings.network

import com.zennoren.settings.network.response.NotificationCategoryResponse
import com.zennoren.settings.network.response.NotificationSectionResponse
import retrofit2.http.GET

interface NotificationCategoryService {
    @GET("api/v1/braze-notification-settings")
    suspend fun fetchNotificationConfig(): List<NotificationSectionResponse>

    @GET("api/v1/entity-list/taxonomy?_format=json&vid=braze_notification_categories")
    suspend fun getNotificationCategories(): List<NotificationCategoryResponse>
}
