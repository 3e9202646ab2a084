/*
 * Two page constants for managing interests, carrying nothing beyond their names.
 */
package com.zennoren.ui.main.tab.my_feed.manage_interests

enum class ManageInterestPage {
    MY_TOPICS, ALL_TOPICS;
}
