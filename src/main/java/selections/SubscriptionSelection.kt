package selections

import userinfo.Subscription

/** A followed item on the manage-interests screen and whether the reader keeps it ticked. */
data class SubscriptionSelection(val subscription: Subscription, val selected: Boolean)
