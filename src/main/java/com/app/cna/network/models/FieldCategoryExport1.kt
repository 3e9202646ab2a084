package com.app.cna.network.models

import D8.l_2
import androidx.annotation.Keep

@l_2(generateAdapter = true)
@Keep
data class FieldCategoryExport1(
    val name: String?
)
