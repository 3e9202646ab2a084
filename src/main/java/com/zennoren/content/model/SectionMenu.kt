/*
 * Parcelable section descriptor: id and title, plus toolbar, home-origin and bottom-bar flags;
 * both bars default to shown.
 */
package com.zennoren.content.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class SectionMenu(
    val id: String,
    val title: String,
    val showToolBar: Boolean = true,
    val isFromHome: Boolean = false,
    val isBottomBarShown: Boolean = true
) : Parcelable
