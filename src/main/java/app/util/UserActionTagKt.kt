/*
 * Joins the receiver and the action with a fixed marker, so "x" and "y" give "x--cna 4.4.9--y".
 */
package app.util

fun String.appendUserAction(userAction: String) = this + "--cna 4.4.9--" + userAction
