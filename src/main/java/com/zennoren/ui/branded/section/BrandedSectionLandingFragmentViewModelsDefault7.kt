/*
 * Each call reruns the wrapped producer, so no owner is cached here.
 */
package com.zennoren.ui.branded.section

import androidx.lifecycle.ViewModelStoreOwner

class BrandedSectionLandingFragmentViewModelsDefault7(
    private val ownerProducer: () -> ViewModelStoreOwner
) :
    () -> ViewModelStoreOwner {
    override operator fun invoke() = ownerProducer()
}
