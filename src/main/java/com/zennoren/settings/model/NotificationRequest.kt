/*
 * Three constants that carry no data, declared in this order.
 */
package com.zennoren.settings.model

enum class NotificationRequest {
    REQUEST_POPUP,
    SETTING,
    DEFAULT,
}
