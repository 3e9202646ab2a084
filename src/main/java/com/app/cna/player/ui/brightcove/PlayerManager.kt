/*
 * Supplies an injectable player manager by handing the application context to
 * BrightCovePlayerManager.
 */
package com.app.cna.player.ui.brightcove

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PlayerManager @Inject constructor(
    @ApplicationContext private val context: Context
): BrightCovePlayerManager(context)
