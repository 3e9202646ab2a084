/*
 * Maps a landing page response through Gson's SerializedName keys: one result holding page
 * metadata, an optional programme and an ordered list of layout sections, each with its components
 * and styling. The raw layout_selection string stays a String on the result and can be turned into
 * a SelectedLayout through fromString, which never fails and falls back to OTHER.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class LandingResponse(
    @SerializedName("result")
    val result: Result
) {
    data class Result(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("webview_v1")
        val webview: String? = null,
        @SerializedName("brief")
        val brief: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("programme")
        val programme: ProgrammeResponse?,
        @SerializedName("layout")
        val layout: List<Layout> = emptyList(),
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("image_mobile")
        val imageMobile: String? = null,
        @SerializedName("uuid")
        val uuid: String? = null,
        @SerializedName("color")
        val themeColor: String? = null,
        @SerializedName("layout_selection")
        val selectedLayout: String? = null,
        @SerializedName("view_mode")
        val viewMode: String? = null,
    ) {
        /**
         * Each layout entry only wraps the section found under the layout_section key.
         */
        data class Layout(
            @SerializedName("layout_section")
            val layoutSection: LayoutSection
        ) {
            /**
             * Section styling fields stay as raw strings; the components list defaults to empty
             * when built in Kotlin without one.
             */
            data class LayoutSection(
                @SerializedName("layoutId")
                val layoutId: String = "",
                @SerializedName("component")
                val components: List<ComponentResponse> = emptyList(),
                @SerializedName("background_color")
                val backgroundColor: String? = null,
                @SerializedName("background_image")
                val backgroundImage: String? = null,
                @SerializedName("classes")
                val classes: String? = null,
            ) {
                /**
                 * String constants for region names and layout ids, grouped with the section they
                 * describe.
                 */
                companion object {
                    const val REGION_FIRST = "first"
                    const val REGION_SECOND = "second"
                    const val REGION_THIRD = "third"

                    const val LAYOUT_3_COL = "layout_threecol_section"
                    const val LAYOUT_2_COL = "layout_twocol_section"
                }
            }
        }

        data class ProgrammeResponse(
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("uuid")
            val uuid: String? = null,
            @SerializedName("about_show")
            val aboutShow: String? = null,
            @SerializedName("url")
            val url: String? = null,
        )
    }

    /**
     * Known layout_selection values, each carrying the exact lowercase string it matches.
     */
    enum class SelectedLayout(val value: String) {
        SUMMIT_TEMPLATE("summit_template"),
        MNE_TEMPLATE("mne_template"),
        OTHER("other");

        /**
         * Compares the stored strings, so only SUMMIT_TEMPLATE yields true.
         */
        val isSummitTemplate: Boolean
            get() {
                return this.value == SUMMIT_TEMPLATE.value
            }

        companion object {
            /**
             * Lowercases with Kotlin's locale-independent lowercase(), so "Summit_Template" gives
             * SUMMIT_TEMPLATE, while null, empty or unknown text gives OTHER.
             */
            fun fromString(str: String?): SelectedLayout {
                val result = str?.lowercase()
                // A null result matches no constant branch and falls through to else.
                return when (result) {
                    SUMMIT_TEMPLATE.value -> SUMMIT_TEMPLATE
                    MNE_TEMPLATE.value -> MNE_TEMPLATE
                    else -> OTHER
                }
            }
        }
    }
}
