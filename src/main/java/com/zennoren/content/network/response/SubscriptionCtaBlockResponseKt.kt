/*
 * Defines a widget-type string constant that Java reaches through the
 * SubscriptionCtaBlockResponseKt class.
 */
@file:JvmName("SubscriptionCtaBlockResponseKt")

package com.zennoren.content.network.response

const val HOMEPAGE_BANNER_FIELD_WIDGET_TYPE = "homepage banner"
