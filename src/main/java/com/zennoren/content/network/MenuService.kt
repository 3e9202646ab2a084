/*
 * Fetches named menus (footer, today, edition, primary and secondary) as lists of menu items. Each
 * edition parameter is optional and omitted when null; the edition menu itself takes none.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.MenuResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MenuService {

    @GET("api/v1/menu_items/cnar-mobile-footer-menu")
    suspend fun getFooterMenu(
        @Query("edition") edition: String? = null
    ): List<MenuResponse>

    @GET("api/v1/menu_items/cnar-today-primary-menu")
    suspend fun getTodayMenu(
        @Query("edition") edition: String? = null
    ): List<MenuResponse>

    @GET("api/v1/menu_items/cnar-edition-menu")
    suspend fun getEditionMenu(): List<MenuResponse>

    @GET("api/v1/menu_items/cnar-primary-menu")
    suspend fun getMainMenuItems(@Query("edition") edition: String? = null): List<MenuResponse>

    /**
     * Unless a caller overrides it, games=enable is always sent along with the optional edition.
     */
    @GET("api/v1/menu_items/cnar-secondary-menu")
    suspend fun getSecondaryMenuItems(
        @Query("edition") edition: String? = null,
        @Query("games") games: String = "enable"
    ): List<MenuResponse>
}
