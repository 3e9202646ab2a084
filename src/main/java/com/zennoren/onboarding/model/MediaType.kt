package com.zennoren.onboarding.model

/** How an onboarding page shows its media: a remote image, a remote video or a bundled drawable. */
enum class MediaType {
    IMAGE, VIDEO, DRAWABLE
}
