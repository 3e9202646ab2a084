/*
 * Keep-annotated data class that wraps a single Result value.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class LandingResponse(val result: Result)
