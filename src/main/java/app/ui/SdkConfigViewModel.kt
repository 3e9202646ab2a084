/*
 * ViewModel that holds an SDK config repository and declares no members of its own.
 */
package app.ui

import androidx.lifecycle.ViewModel
import com.zennoren.content.repository.SDKConfigRepository

class SdkConfigViewModel(
    private val sdkConfigRepository: SDKConfigRepository
) : ViewModel()
