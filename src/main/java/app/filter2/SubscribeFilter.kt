/*
 * Pairs a category name, its subscriptions and a mutable expand flag.
 */
package app.filter2

import app.subscription.Subscription

data class SubscribeFilter(
    val categoryName: String,
    val subscriptionList: List<Subscription>,
    var isExpand: Boolean
)
