/*
 * Callbacks for accept and reject choices, each given an optional dialog code.
 */
package com.app.cna.common.dialog

interface CommonDialogClickInterface {
    fun onAccepted(dialogCode: Int?)
    fun onRejected(dialogCode: Int?)
}
