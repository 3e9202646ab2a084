package com.zennoren.ui.main.video_details

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Throws if the producer returns null or anything that is not a ViewModelStoreOwner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }

}
