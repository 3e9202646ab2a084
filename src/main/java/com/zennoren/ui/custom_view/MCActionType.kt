/*
 * Names five actions: a back click, edit, cancel, and selecting or deselecting every item.
 */
package com.zennoren.ui.custom_view

enum class MCActionType {
    BACK_CLICK,
    EDIT,
    CANCEL,
    SELECT_ALL,
    DESELECT_ALL,
    ;
}
