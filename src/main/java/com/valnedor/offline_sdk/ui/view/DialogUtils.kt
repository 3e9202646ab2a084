/*
 * Shows error alerts that the user can close, in a caller-chosen style.
 */
package com.valnedor.offline_sdk.ui.view

import android.app.AlertDialog
import android.content.Context

/** Error dialogs of the download views. */
object DialogUtils {

    fun defaultStyle(): Int = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert

    /**
     * Tapping OK cancels the dialog, the same result as pressing back, which setCancelable(true)
     * allows.
     */
    fun showErrorDialog(context: Context, title: String, message: String, style: Int) {
        AlertDialog.Builder(context, style)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
            .show()
    }
}
