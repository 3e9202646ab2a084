package util

import android.content.Context
import app.util.isReorderButtonClicked
import com.zennoren.content.model.SDKConfigType
import com.zennoren.util.isSdkEnabled

/**
 * Whether a section label offers the button that opens the home page's reorder screen: the
 * component asks for it, the list shows ads (so it is a home landing), the configuration turns the
 * button on, and the reader has not used it yet.
 */
fun Context.shouldShowReorderButton(showReorderButton: Boolean, adsEnabled: Boolean): Boolean =
    showReorderButton && adsEnabled &&
        isSdkEnabled(SDKConfigType.HOME_REORDER_BUTTON) && !isReorderButtonClicked()
