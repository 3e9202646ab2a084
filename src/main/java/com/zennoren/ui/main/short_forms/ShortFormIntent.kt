/*
 * Parcelable payload carrying an optional short form, an article id and an optional menu id.
 */
package com.zennoren.ui.main.short_forms

import android.os.Parcelable
import com.zennoren.short_forms.models.ShortForm
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortFormIntent(
    val shortForm: ShortForm?,
    val articleId: String?,
    val menuId: String? = null,
) : Parcelable
