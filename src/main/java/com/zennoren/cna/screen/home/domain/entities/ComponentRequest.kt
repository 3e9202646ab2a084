/*
 * Pairs a component uuid with a view mode; both may be null.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class ComponentRequest(val uuid: String?, val viewMode: String?)
