/*
 * Static helpers for an Android app, grouped by what they touch. Some read screen size and network
 * state; some build, show and hide a shared warning dialog; some toggle a progress bar or convert
 * lists to and from JSON with Gson. Most of the rest parse and format schedule date strings with
 * SimpleDateFormat. Several schedule helpers share the pattern "EEE MMM dd hh:mm:ss aaa zzz yyyy"
 * in the default locale, so a string made by one can be parsed by another. For example,
 * convertStartTimeToLocalTime feeds checkIfOnAirProgramme. The dialog helpers expect the instance
 * returned by createCommonWarningDialog to be kept and passed back to show, hide and visibility
 * checks.
 */
package com.app.cna.common.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.widget.MySpannable
import com.app.cna.network.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.system.exitProcess
import com.app.cna.common.utils.CommonConstants.CommonWarning

/**
 * Holds only a companion object, so every helper is called as Utils.name with no instance.
 */
class Utils {
    companion object {

            /**
             * Returns the pair (width, height) in pixels. The two sides of the version check
             * measure differently, so callers may see different values on different API levels.
             */
            fun getScreenWidthHeight(activity: Activity): Pair<Int, Int> {

                var displayWidth = 0
                var displayHeight = 0

                // From API 30 the window bounds are used, minus the system bar insets on each
                // side. Insets are read ignoring visibility, so bars that are currently hidden are
                // still subtracted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = activity.windowManager.currentWindowMetrics
                    val insets = windowMetrics.windowInsets
                        .getInsetsIgnoringVisibility(
                            WindowInsets.Type.systemBars()
                        )

                    displayWidth = (windowMetrics.bounds.width()
                            - insets.left
                            - insets.right)
                    displayHeight = (windowMetrics.bounds.height()
                            - insets.top
                            - insets.bottom)
                } else {
                    // Below API 30 the deprecated display metrics are read as they are, with no
                    // inset arithmetic.
                    val displayMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayWidth = displayMetrics.widthPixels
                    displayHeight = displayMetrics.heightPixels
                }
                return Pair(displayWidth, displayHeight)
            }

            /**
             * Counts a network as available only when the active network has a Wi-Fi, cellular,
             * Ethernet or Bluetooth transport. No validation or internet capability is checked.
             */
            fun isNetworkAvailable(context: Context?): Boolean {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A missing active network or missing capabilities both give false, not an
                // exception.
                val capabilities = cm.activeNetwork ?: return false
                val activeNetwork =
                    cm.getNetworkCapabilities(capabilities)
                        ?: return false
                return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            } else {
                // Before API 23 the deprecated NetworkInfo connected flag decides the result.
                val activeNetworkInfo = cm.activeNetworkInfo
                return activeNetworkInfo != null && activeNetworkInfo.isConnected
            }
        }


        /**
         * Finishes every activity in the task first, then ends the process with status 0. A null
         * activity still ends the process.
         */
        fun exitApp(activity: FragmentActivity?) {
            activity?.finishAffinity()
            exitProcess(0)
        }
            /**
             * The class name is used as the fragment tag. The same instance is returned so the
             * caller can store it, and a null dialog is a no-op that returns null.
             */
            fun showCommonDialog(
                fragmentManager: FragmentManager,
                mCommonWarningDialog: CommonWarningDialog?
            ): CommonWarningDialog? {
                mCommonWarningDialog?.show(
                    fragmentManager,
                    CommonWarningDialog::class.java.name
                )
                return mCommonWarningDialog
            }

            /**
             * Dismisses only a non-null dialog that reports itself visible. Any exception thrown
             * while dismissing is logged and swallowed, so callers never see it.
             */
            fun hideCommonDialog(mCommonWarningDialog: CommonWarningDialog?) {
                try {
                    Logger.e("CommonWarning ::", "${mCommonWarningDialog.hashCode()}")
                    if (mCommonWarningDialog != null && mCommonWarningDialog.isVisible) {
                        mCommonWarningDialog.dismiss()
                    }
                } catch (e: Exception) {
                    Logger.printStackTrace(e)
                }

            }

            /**
             * Maps a CommonWarning code to a configured dialog. It returns null for a code with no
             * branch. Most branches also return null when their drawable lookup yields null,
             * because the constructor sits inside ?.let.
             */
            fun createCommonWarningDialog(
                commonDialogClickInterface: CommonDialogClickInterface,
                warningCode: Int,
                context: Context,
                isCancelable: Boolean = false,
            ): CommonWarningDialog? {

                // Stays null unless a branch below assigns it; this is the value returned at the
                // end.
                var mCommonWarningDialog: CommonWarningDialog? = null

                when (warningCode) {
                    // This is the one branch whose first button label is null; only the second
                    // label, the exit text, is set.
                    CommonWarning.NETWORK_LOSS -> {
                        context.run {
                            ContextCompat.getDrawable(this, R.drawable.ic_link_off)?.let {
                                mCommonWarningDialog = CommonWarningDialog(
                                    commonDialogClickInterface, it,
                                    context.getString(R.string.no_internet_connection),
                                    context.getString(R.string.check_your_internet_connection),
                                    null, context.getString(R.string.exit), isCancelable, warningCode
                                )
                            }

                        }
                    }

                    // A cancel label is added only when isCancelable is true. For example,
                    // isCancelable = false gives a dialog with only the try-again label.
                    CommonWarning.API_FAIL -> {
                        context.run {
                            ContextCompat.getDrawable(this, R.drawable.ic_warning_grey)?.let {
                                mCommonWarningDialog = CommonWarningDialog(
                                    commonDialogClickInterface, it,
                                    context.getString(R.string.something_went_wrong),
                                    context.getString(R.string.please_try_again),
                                    context.getString(R.string.try_Again),
                                    if (isCancelable) context.getString(R.string.cancel_text) else null,
                                    isCancelable, warningCode
                                )
                            }

                        }
                    }

                    // Unlike the other branches, a missing drawable here throws through !! instead
                    // of giving null. No isCancelable or warningCode is passed, so the
                    // constructor's defaults apply.
                    CommonWarning.EXIT_APP -> {
                        mCommonWarningDialog = CommonWarningDialog(
                            commonDialogClickInterface, ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_exit
                            )!!,
                            context.getString(R.string.exit_the_application),
                            context.getString(R.string.do_you_want_to_exit_the_app),
                            context.getString(R.string.ok_text),
                            context.getString(R.string.cancel_text)
                        )
                    }

                    // Always built as cancelable with a cancel label, whatever isCancelable says.
                    // The warning code is not passed on.
                    CommonWarning.API_FAIL_WITH_CANCEL -> {
                        context.run {
                            ContextCompat.getDrawable(this, R.drawable.ic_warning_grey)?.let {
                                mCommonWarningDialog = CommonWarningDialog(
                                    commonDialogClickInterface, it,
                                    context.getString(R.string.something_went_wrong),
                                    context.getString(R.string.please_try_again),
                                    context.getString(R.string.try_Again),
                                    context.getString(R.string.cancel),
                                    true
                                )
                            }

                        }
                    }

                    // isCancelable is passed through, but both button labels are always set.
                    CommonWarning.UNABLE_TO_SIGNIN -> {
                        context.run {
                            ContextCompat.getDrawable(this, R.drawable.ic_warning_grey)?.let {
                                mCommonWarningDialog = CommonWarningDialog(
                                    commonDialogClickInterface, it,
                                    context.getString(R.string.unable_to_sign_in),
                                    context.getString(R.string.sign_in_to_meconnect),
                                    context.getString(R.string.sign_in), context.getString(R.string.skip),
                                    isCancelable, warningCode
                                )
                            }

                        }
                    }

                    // Passes only the listener, icon and title; the message and both button labels
                    // are null.
                    CommonWarning.SIGNOUT_SUCCESSFUL -> {
                        context.run {
                            ContextCompat.getDrawable(context, R.drawable.ic_exit)?.let {
                                mCommonWarningDialog = CommonWarningDialog(
                                    commonDialogClickInterface,

                                    it,
                                    context.getString(R.string.signout_successful_message),
                                    null, null, null
                                )
                            }
                        }
                    }

                    // Only warningCode is named, so the isCancelable argument of this function is
                    // ignored here and the constructor default applies.
                    CommonWarning.ACCOUNT_DELETED -> {
                        context.run {
                            ContextCompat.getDrawable(this, R.drawable.ic_warning_grey)?.let {
                                mCommonWarningDialog = CommonWarningDialog(
                                    commonDialogClickInterface, it,
                                    context.getString(R.string.You_have_deleted_your_meconnect_account),
                                    context.getString(R.string.please_create_new_meconnect_account),
                                    context.getString(R.string.create_new_account),
                                    context.getString(R.string.Skip_i_will_do_it_later),
                                    warningCode = warningCode,
                                )
                            }

                        }
                    }

                    // Same shape as API_FAIL: the cancel label appears only when isCancelable is
                    // true.
                    CommonWarning.VIDEO_ERROR_ACCESS_DENIED_CLIENT_GEO -> {
                        context.run {
                            ContextCompat.getDrawable(this, R.drawable.ic_block)?.let {
                                mCommonWarningDialog = CommonWarningDialog(
                                    commonDialogClickInterface, it,
                                    context.getString(R.string.service_not_available),
                                    context.getString(R.string.content_cannot_be_viewed),
                                    context.getString(R.string.ok_text),
                                    if (isCancelable) context.getString(R.string.cancel_text) else null,
                                    isCancelable, warningCode
                                )
                            }

                        }
                    }
                }
                // For a null result, Kotlin's nullable hashCode logs 0.
                Logger.e("CommonWarning ::", "Create${mCommonWarningDialog.hashCode()}")
                return mCommonWarningDialog
            }

        /**
         * A null dialog counts as not visible.
         */
        fun commonDialogIsVisible(mCommonWarningDialog: CommonWarningDialog?): Boolean {
            return if (mCommonWarningDialog != null) {
                mCommonWarningDialog.isVisible
            } else {
                false
            }
        }


            /**
             * Acts only when the bar is exactly VISIBLE. An INVISIBLE or GONE bar is left
             * untouched, as is a null reference.
             */
            fun hideLoader(progressBar: ProgressBar?) {
                progressBar?.run {
                    if (visibility == View.VISIBLE) {
                        gone()
                    }
                }
            }

            /**
             * Acts only from GONE, so an INVISIBLE bar stays invisible.
             */
            fun showLoader(progressBar: ProgressBar?) {
                progressBar?.run {
                    if (visibility == View.GONE) {
                        visible()
                    }
                }
            }

            /**
             * An empty list gives an empty string, not "[]". Callers reading this back should use
             * convertStringToList, which treats an empty string as an empty list.
             */
            fun <T> convertListToJson(list: List<T>): String {
                return if (list.isNotEmpty()) {
                    val gson = Gson()
                    gson.toJson(list)
                } else {
                    ""
                }
            }

            /**
             * A null or empty input returns a new empty ArrayList without calling Gson.
             */
            fun <T> convertStringToList(response: String?): List<T> {
                return if (!response.isNullOrEmpty()) {
                    val gson = Gson()
                    val type = object : TypeToken<List<String>>() {}.type
                    gson.fromJson(response, type)
                } else {
                    arrayListOf()
                }
            }

            fun checkIfOnAirProgramme(
                startTime: String,
                duration: String,
                startDateTime: String,
                scheduledDate: String,
                title: String,
                timeZone: String
            ): Boolean {
                // The end time is built as one hour-minute number from the start and duration. For
                // "10:15" and "30", it is 1045, which becomes "10:45".
                val endHours = startTime.split(":")
                // Assumes startTime has at least two colon-separated numeric parts and duration is
                // numeric. Otherwise split indexing or toLong throws.
                val totalMinutes = endHours[0].toLong() * 60 + endHours[1].toLong() + duration.toLong()
                val finalTime = (totalMinutes / 60) * 100 + totalMinutes % 60
                var convertedTime = finalTime.toString()
                if (endHours[1].contains("60")) {
                    convertedTime = ((endHours[0] + endHours[1]).toLong() + 100).toString()
                }
                // The number is padded to "HH:mm": 5 gives "00:05", 45 gives "00:45", 945 gives
                // "9:45", and 1045 gives "10:45".
                val convertTimeString =
                    when (convertedTime.length) {
                        1 -> "00:0$convertedTime"
                        2 -> "00:$convertedTime"
                        3 -> "" + convertedTime[0] + ":" + convertedTime[1] + convertedTime[2]
                        else -> "" + convertedTime[0] + convertedTime[1] + ":" + convertedTime[2] + convertedTime[3]
                    }
                // Holds the computed end time on scheduledDate, read in timeZone and rendered in
                // the shared long pattern in the device zone.
                val startTimeUtc = convertStartTimeToLocalTime(scheduledDate, convertTimeString, timeZone)

                // The current time is formatted and parsed back with the same pattern, so all
                // three values are compared at whole-second precision.
                val sdf = SimpleDateFormat("EEE MMM dd hh:mm:ss aaa zzz yyyy", Locale.getDefault())
                val getDateTime = sdf.format(Date())
                val startDate = sdf.parse(startDateTime)
                // The programme counts as on air when its start is strictly before now and its end
                // is at or after now. A null parse at either end gives false.
                return if (startDate != null) {
                    val endDate = sdf.parse(startTimeUtc)
                    if (endDate != null) {
                        startDate < sdf.parse(getDateTime) && endDate >= sdf.parse(getDateTime)

                    } else
                        false
                } else {
                    false
                }
            }

            /**
             * Today's date as "yyyyMMdd" in the device's default time zone.
             */
            fun getCurrentDayYYYYMMDD(): String {
                val calendar = Date()
                val formatter =
                    getCurrentSimpleDateFormat()
                return formatter.format(calendar)
            }

            /**
             * Locale.US keeps the digits ASCII whatever the device locale. A new formatter is made
             * on each call.
             */
            fun getCurrentSimpleDateFormat(): SimpleDateFormat = SimpleDateFormat("yyyyMMdd",Locale.US)


            /**
             * Converts 24-hour "HH:mm" to 12-hour "hh:mm aa", so "14:05" becomes "02:05 PM" in an
             * English locale. Unparseable input raises the declared ParseException.
             */
            @Throws(ParseException::class)
            fun getTimeInHHMMaa(startTime: String): String {
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val sdfOutput = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                return sdf.parse(startTime)?.let {
                    sdfOutput.format(it)
                } ?: startTime
            }

            /**
             * Joins a "yyyyMMdd" date and an "HH:mm" time and reads them in the given zone. It
             * then formats that instant in the shared long pattern in the device zone. An ID
             * TimeZone does not recognise is read as GMT.
             */
            fun convertStartTimeToLocalTime(
                scheduledDate: String,
                startTime: String,
                timeZone: String
            ): String {
                val newStartDate = "$scheduledDate $startTime"
                val sdf = SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone(timeZone)
                val startDate = sdf.parse(newStartDate)
                val sdf2 = SimpleDateFormat("EEE MMM dd hh:mm:ss aaa zzz yyyy", Locale.getDefault())
                // An empty string is returned when parsing gives null, and checkIfOnAirProgramme
                // then treats it as no end time.
                return if(startDate != null) sdf2.format(startDate).toString() else ""
            }

            /**
             * Turns "yyyy-MM-dd'T'HH:mm:ss" into "dd MMM yyyy" with English month names, because
             * both formatters use Locale.US.
             */
            fun getDate(date: String): String {
                val simpleFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val simpleOutputFormatter = SimpleDateFormat("dd MMM yyyy", Locale.US)
                val getParseDate = simpleFormatter.parse(date)
                Logger.d(javaClass.simpleName, "getDate: date= $getParseDate")
                return simpleOutputFormatter.format(getParseDate)
            }

            /**
             * Parses the shared long pattern into epoch milliseconds. Input that does not match
             * throws instead of returning a default.
             */
            fun getDateInMilliSeconds(date: String): Long {
                var dateParse: Date? = null
                val sdf = SimpleDateFormat("EEE MMM dd hh:mm:ss aaa zzz yyyy", Locale.getDefault())
                dateParse = sdf.parse(date)
                return dateParse!!.time
            }

            /**
             * Keeps only the clock part of a shared-pattern string, as "hh:mm aa" in the device
             * zone.
             */
            fun getTvScheduleStartTime(startTime: String): String {
                val sdf = SimpleDateFormat("EEE MMM dd hh:mm:ss aaa zzz yyyy", Locale.getDefault())
                val parse = sdf.parse(startTime)
                val outputSdf = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                return outputSdf.format(parse)
            }

            /**
             * Reduces a shared-pattern string to "yyyyMMdd" in the device zone. The input is
             * returned unchanged if parsing gives null.
             */
            fun getTVScheduleHeaderDate(date: String): String {
                val sdf = SimpleDateFormat("EEE MMM dd hh:mm:ss aaa zzz yyyy", Locale.getDefault())
                val sdfOutput = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                return sdf.parse(date)?.let {
                    sdfOutput.format(it)
                } ?: date
            }

            /**
             * Returns false only when the "yyyyMMdd" start day is before today. Today, later days
             * and a null parse all return true.
             */
            fun checkDateDifference(startDateTime: String): Boolean {
                var isWithInTimeLimit = true
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val sdf2 = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
                val temp = sdf.parse(startDateTime);
                // Date.toString uses this same US pattern, so parsing it and formatting it as
                // "yyyyMMdd" yields today's date at midnight for the comparison.
                val currenttTime = sdf2.parse(Date().toString());
                val today =
                    if (currenttTime != null) sdf.format(currenttTime) else ""
                if (temp != null) {
                    if (temp < (sdf.parse(today))) {
                        isWithInTimeLimit = false
                    }
                }
                return isWithInTimeLimit
            }

            /**
             * Returns a copy of strSpanned. Only the first occurrence of spannableText gets a
             * MySpannable span, with flags 0; if the text is absent, the copy carries no new span.
             */
            fun getSpannableText(
                strSpanned: Spanned,
                spannableText: String,
                hasFocus: Boolean,
                context: Context
            ): SpannableStringBuilder {
                val strSpannedText = strSpanned.toString()
                val ssb = SpannableStringBuilder(strSpanned)
                if (strSpannedText.contains(spannableText)) {
                    // Start of SpannableTEXT
                    val spanMySpannable = MySpannable(context, hasFocus)
                    ssb.setSpan(
                        spanMySpannable,
                        strSpannedText.indexOf(spannableText),
                        strSpannedText.indexOf(spannableText) + spannableText.length, 0
                    )
                }
                return ssb
            }

            /**
             * Caps the TextView at maxLine lines. When the text overflows, it rewrites the text to
             * end in a truncated form followed by the "...", and spans expandText.
             */
            fun setSpannableText(tv: TextView, maxLine: Int, expandText: String, data: String) {
                tv.maxLines = maxLine
                // lineCount is read from the current layout, so this branch runs only once the
                // view has been laid out with more lines than allowed.
                if (maxLine > 0 && tv.lineCount > maxLine) {
                    val lineEndIndex: Int = tv.layout.getLineEnd(maxLine - 1)
                    // Takes the characters up to the end of the last allowed line, minus
                    // expandText's length plus one, to leave room for the appended text.
                    val mText = tv.text.subSequence(0, lineEndIndex - expandText.length + 1)
                        .toString()
                    // Nothing is rewritten when the last allowed line already ends exactly at
                    // data's length.
                    if (lineEndIndex != data.length) {
                        var finalText: String
                        finalText = "$mText$expandText"
                        if (finalText.lastOrNull() == ' ') {
                            // Do nothing
                        } else {
                            // Unless the text ends in a space, it is cut at its last space and
                            // "..." is appended. With no space at all, it is cut at lineEndIndex
                            // instead.
                            finalText = if (finalText.lastIndexOf(" ") != -1) {
                                finalText.substring(
                                    0,
                                    finalText.lastIndexOf(" ")
                                ) + "..."
                            } else finalText.substring(0, lineEndIndex) + "..."
                        }
                        // finalText goes through HTML parsing in compact mode, so any markup or
                        // entities in it are rendered, not shown literally.
                        tv.text = getSpannableText(
                            HtmlCompat.fromHtml(finalText, HtmlCompat.FROM_HTML_MODE_COMPACT),
                            expandText, false, tv.context
                        )
                    }
                }
            }


    }
}
