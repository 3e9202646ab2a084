package app.ui.views

import com.urbanairship.iam.content.Banner

// Corner flags as used by CornerRadiusHelper: 12 rounds both bottom corners, 3 both top corners.
fun Banner.Placement.getRoundedCorners(): Int {
    // The when is exhaustive, so an added placement won't compile until it is mapped.
    return when (this) {
        Banner.Placement.TOP -> 12
        Banner.Placement.BOTTOM -> 3
    }
}
