/*
 * Adds Snackbar helpers that attach an action whose listener runs on the clicked view. When a
 * color resource is given, they also restyle the snackbar: the action button takes that color, the
 * message text takes it too, and the action text and background become white.
 */
package app.util

import android.view.View
import android.widget.Button

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.mibefen.sdk.R
import com.google.android.material.snackbar.Snackbar

import compat.ContextColors

fun Snackbar.showSnackbarActionRes(
    @StringRes action: Int,
    @ColorRes color: Int?,
    listener: View.() -> Unit
) {
    // The string resource is resolved through the snackbar's own view, so no separate Context is
    // needed.
    showSnackbarAction(view.resources.getString(action), color, listener)
}

fun Snackbar.showSnackbarAction(
    action: String,
    @ColorRes color: Int?,
    listener: View.() -> Unit
) {
    setAction(action) { listener.invoke(it) }
    // A null color keeps the default styling and only attaches the action.
    if (color != null) {
        setActionTextColor(ContextColors.getColor(context, R.color.white))
        setActionButtonColor(color)
        setTextColor(ContextColors.getColor(context, color))
        setBackgroundTint(ContextColors.getColor(context, R.color.white))
    }
}

fun Snackbar.setActionButtonColor(@ColorRes colors: Int) {
    // The action button is found by its id inside the snackbar's view.
    val button = view.findViewById<Button>(R.id.snackbar_action)!!
    button.setBackgroundColor(ContextColors.getColor(view.context, colors))
}
