/*
 * A three-way outcome with no payload: success, failure or empty.
 */
package com.zennoren.ui

sealed class UiState {
    object Success: UiState()
    object Failure: UiState()
    object Empty : UiState()
}
