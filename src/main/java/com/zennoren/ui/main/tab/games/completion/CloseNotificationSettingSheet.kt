/*
 * Suspends on the sheet state's o() call, then invokes onClosed.
 */
package com.zennoren.ui.main.tab.games.completion

import androidx.compose.material3.SheetState

suspend fun closeNotificationSettingSheet(state: SheetState, onClosed: () -> Unit) {
    state.o()
    onClosed()
}
