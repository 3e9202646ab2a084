package com.app.cna.analytics.adobe.entities

import androidx.annotation.Keep

/**
 * An entry of the page-view response's gfk list; nothing reads its fields.
 */
@Keep
class Gfk
