package com.zennoren.ui

/**
 * Clears the prebid repository's stored data.
 */
internal suspend fun HomeDataViewModel.clearPrebidData() {
    // Suspends until the repository finishes clearing. Nothing else is reset here.
    preBidRepository.clearPrebidStoredData()
}
