/*
 * Reports a fetch failure by posting it to the error LiveData, which works from a background
 * coroutine.
 */
package com.zennoren.ui

internal fun HomeDataViewModel.onFetchError(cause: Throwable) {
    _errorLiveData.postValue(cause)
}
