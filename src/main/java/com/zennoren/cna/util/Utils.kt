/*
 * Holds stateless helpers for screen metrics and sizing, fragment transactions, keyboard control,
 * text spans and date formatting, and for parsing API responses with Moshi. The sizing helpers
 * take screen dimensions, usually from getScreenWidthHeight, and scale either by a percentage or
 * by the ratio to a base screen size from Constants. The fragment helpers that call
 * executePendingTransactions run their commit at once, so the fragment's view exists when they
 * request focus. Date helpers format with SimpleDateFormat, mostly in Locale.US.
 */
package com.zennoren.cna.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Insets
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.app.cna.network.utils.ApiResponseStatus
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonObject
import retrofit2.Response

object Utils {

    /**
     * Uses the system density rather than a given context's; for example 16 dp at density 2.75
     * gives 44 px.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun getScreenWidthHeight(activity: Activity): Pair<Int, Int> {
        var width = 0
        var height = 0
        // On API 30 and later the system bar insets are subtracted from the window bounds; earlier
        // versions report the display metrics unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            width = windowMetrics.bounds.width() - insets.left - insets.right
            height = windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
            height = displayMetrics.heightPixels
        }
        return Pair(width, height)
    }


    fun getActivity(view: View): Activity {
        // Hilt wraps a fragment's context in FragmentContextWrapper, so its base context is
        // unwrapped; any other non-Activity context makes the cast throw ClassCastException.
        return if (view.context is ViewComponentManager.FragmentContextWrapper) {
            (view.context as ViewComponentManager.FragmentContextWrapper).baseContext as Activity
        } else {
            view.context as Activity
        }
    }

    /**
     * The color argument is a color resource id resolved through ContextCompat, and the ImageView
     * must already hold a drawable.
     */
    fun setIconTintColor(context: Context, color: Int, imageView: ImageView) {

        if (isAndroidAPI29()) {
            val blendmode = BlendModeColorFilter(
                ContextCompat.getColor(context, color),
                BlendMode.SRC_ATOP
            )
            imageView.drawable.colorFilter = blendmode
        } else {
            imageView.drawable.setColorFilter(
                ContextCompat.getColor(context, color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    private fun isAndroidAPI29() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun getWidth(screenWidth: Int, widthPercentage: Float) =
        ((widthPercentage * screenWidth).roundToInt() / 100f).roundToInt()

    fun getEpisodeFromTitle(str: String): String {
        // Precondition: str must contain a '-', or split[1] throws. For example " S1E3: Pilot"
        // after the first '-' gives " S1E3", then "3"; with no ':' or no 'E' the result is "1".
        val split = str.split("-")
        var episodeNumberNotationString = ""
        if (split[1].contains(":")) {
            val episodeNumberString = split[1]
            episodeNumberNotationString = episodeNumberString.split(":")[0]
        }
        val episodeNumberString = if (episodeNumberNotationString.contains("E")) {
            episodeNumberNotationString.split("E")[1]
        } else {
            "1"
        }
        return episodeNumberString
    }

    fun getDate(date: String): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val formatter = SimpleDateFormat("dd MMM yyyy", Locale.US)
        // The input must match the ISO-like pattern with no zone or fraction, or parse throws
        // ParseException; the output is a day, short month name and year.
        return formatter.format(parser.parse(date))
    }

    fun getDateFromLong(date: Long): String {
        // The Long is read as epoch milliseconds and formatted in the default time zone.
        return SimpleDateFormat(
            "dd MMM yyyy",
            Locale.US
        ).format(date)
    }

    fun getMinuteFromSecond(second: Int): Int {
        // Integer division truncates, for example 119 seconds gives 1.
        return second / 60
    }

    fun getCardHeight(screenHeight: Int, cardHeight: Int): Int {
        // cardHeight is a percentage of screenHeight, for example 30 of 1080 gives 324.
        return (((cardHeight * screenHeight).toFloat().roundToInt()) / 100.0f).roundToInt()
    }

    fun getCardWidth(screenWidth: Int, cardWidth: Int): Int {
        return (((cardWidth * screenWidth).toFloat().roundToInt()) / 100.0f).roundToInt()
    }

    fun replaceFragment(
        container: Int,
        fragment: Fragment?,
        tag: String,
        supportFragmentManager: FragmentManager
    ) {
        // Despite the name this adds rather than replaces, so earlier fragments stay in the
        // container beneath it and back navigation pops to the tag.
        supportFragmentManager.beginTransaction().also {
            it.add(container, fragment!!, tag)
            it.addToBackStack(tag)
            it.commitAllowingStateLoss()
        }
        // Runs the commit synchronously so requireView below has a created view to focus.
        supportFragmentManager.executePendingTransactions()
        fragment!!.requireView().requestFocus()

    }

    fun replaceFragmentWithOnlyCommit(
        container: Int,
        fragment: Fragment,
        tag: String,
        supportFragmentManager: FragmentManager
    ) {

        // commit is asynchronous and, unlike commitAllowingStateLoss, throws if the manager's
        // state is already saved; no back stack entry is recorded.
        supportFragmentManager.beginTransaction()
            .replace(container, fragment, tag)
            .commit()
    }

    fun replaceFragmentWithoutBackstack(
        containerId: Int,
        fragment: Fragment?,
        supportFragmentManager: FragmentManager,
        focussable: Boolean? = false,
        tag: String? = "fragment"
    ) {
        supportFragmentManager.beginTransaction().also {
            it.replace(containerId, fragment!!, tag)
            it.commitAllowingStateLoss()
        }
        supportFragmentManager.executePendingTransactions()
        // Focus is requested only for an explicit true; null or false skips it.
        if (focussable == true)
            fragment!!.requireView().requestFocus()
    }

    fun showDialogFragment(
        fragment: DialogFragment?,
        description: String,
        title: String,
        tag: String?,
        supportFragmentManager: FragmentManager,
        isOpenFromPlayer: Boolean? = false
    ) {
        // A null fragment does nothing; otherwise its existing arguments are replaced by this
        // bundle, whose keys the dialog must read with the same spelling, including the
        // capitalized "Title".
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putString("description", description)
            bundle.putString("Title", title)
            bundle.putBoolean("isOpenFromPlayer", isOpenFromPlayer ?: false)
            val transection: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragment.arguments = bundle
            fragment.show(transection, tag)
        }
    }

    @Throws(IOException::class)
    fun <T> convertResponseToObject(
        response: Response<T>,
        outputClass: Class<T>
    ): ApiResponseStatus<T> {
        // Only 400 and 401 are parsed: the error body is deserialized into outputClass and
        // returned as Success. Every other status code yields Error carrying the HTTP message.
        return if (isAuthErrorCode(response.code())) {
            val moshi =
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val jsonAuthPaser = moshi.adapter(outputClass)
            ApiResponseStatus.Success(response.errorBody()?.string()?.let { jsonAuthPaser.fromJson(it) } as T)
        } else {
            ApiResponseStatus.Error(response.message())
        }

    }

    fun <T> convertJsonObjectTODataClass(
        response: JsonObject,
        outputClass: Class<T>
    ): T? {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAuthPaser = moshi.adapter(outputClass)
        // The JsonObject is serialized to text and re-parsed by Moshi into outputClass, with a new
        // Moshi instance built per call.
        return jsonAuthPaser.fromJson(response.toString())
    }

    private fun isAuthErrorCode(errorCode: Int): Boolean {
        return errorCode == 401 ||
                errorCode == 400
    }

    fun showKeyboard(context: Context, view: View) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Shows the keyboard for the focused view inside the given view, not necessarily the view
        // itself.
        imm.showSoftInput(view.findFocus(), 0)
    }

    fun hideKeyboard(context: Context, view: View) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getSpannableStringWithColor(
        sourceString: String,
        color: Int,
        start: Int,
        end: Int,
        flag: Int
    ): SpannableString {
        return SpannableString(sourceString).also {
            // color is an ARGB value, not a resource id, and start and end must lie within
            // sourceString.
            it.setSpan(ForegroundColorSpan(color), start, end, flag)
        }
    }


    @Throws(IOException::class)
    fun getStringData(context: Context, resource: Int): String {
        val stream = context.resources.openRawResource(resource)
        // The whole raw resource is read in one call sized by available(), then decoded as UTF-8.
        val bytes = ByteArray(stream.available())
        stream.read(bytes)
        stream.close()
        return String(bytes, Charset.forName("UTF-8"))
    }

    fun getCardDynamicHeight(screenHeight: Int, cardHeight: Double): Int {

        // Scales a design height by screenHeight over BASE_SCREEN_HEIGHT, truncating toward zero.
        return (cardHeight.div(Constants.AppConstant.BASE_SCREEN_HEIGHT).times(screenHeight)).toInt()
    }

    fun getCardDynamicWidth(screenWidth: Int, cardWidth: Double): Int {
        return (cardWidth.div(Constants.AppConstant.BASE_SCREEN_WIDTH).times(screenWidth)).toInt()
    }

    fun getItemSpacingDynamically(screenHeight: Int, itemSpace: Float): Int {
        // Spacing is scaled by height, like getCardDynamicHeight.
        return (itemSpace.div(Constants.AppConstant.BASE_SCREEN_HEIGHT).times(screenHeight)).toInt()
    }

    fun TextView.setSpannableText(
        maxLine: Int, expandText: String, data: String
    ) {
        maxLines = maxLine
        // Needs a laid-out TextView, since layout and lineCount come from the last layout pass.
        if (maxLine > 0 && lineCount > maxLine) {
            val lineEndIndex = layout.getLineEnd(maxLine - 1)
            // Leaves room for expandText at the end of the last allowed line; for example a line
            // end of 80 with a 9-character expandText keeps the first 72 characters.
            val text = this.text.subSequence(0, lineEndIndex - expandText.length + 1).toString()
            // When the allowed lines already reach the end of data, nothing is cut and the text is
            // left unchanged.
            if (lineEndIndex != data.length) {
                var truncatedText = text + expandText
                // Cut back to the last space unless the text already ends with one
                if (truncatedText.lastOrNull() != ' ') {
                    val lastSpaceIndex = truncatedText.lastIndexOf(' ')
                    truncatedText = if (lastSpaceIndex != -1) {
                        truncatedText.substring(0, lastSpaceIndex) + "..."
                    } else {
                        truncatedText.substring(0, lineEndIndex) + "..."
                    }
                }
                this.text = com.app.cna.common.utils.Utils.getSpannableText(
                    HtmlCompat.fromHtml(truncatedText, HtmlCompat.FROM_HTML_MODE_COMPACT), expandText, false, context)
            }
        }
    }

    fun getReleasedBefore(timestampString: String): String {
        // The input is epoch seconds, for example "90" becomes 90000 milliseconds; toLong throws
        // on non-numeric text.
        val milis = timestampString.toLong() * 1000
        val netDate = Date(milis)
        // Uses the default locale and time zone, with the zone written as a numeric offset.
        val inputSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        return inputSdf.format(netDate)
    }

    fun removeFragment(fragment: Fragment?, supportFragmentManager: FragmentManager) {
        val transaction = supportFragmentManager.beginTransaction()
        // With a null fragment the transaction is begun but never committed.
        fragment?.let {
            transaction.remove(it).commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        }
    }

    private fun isLeapYear(year: Int): Boolean {
        // Divisible by 4 but not by 100, or by 400, for example 1900 is not a leap year and 2000
        // is.
        return (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
    }

    fun checkDateValidity(date: String): Boolean {
        // Expects day/month/year; any part that is not an integer makes toInt throw
        // NumberFormatException. For example 29/02/2023 gives a maximum of 28, so false.
        val dates = date.split("/")
        return if (dates.size == 3) {
            val day = dates[0].toInt()
            val month = dates[1].toInt()
            val year = dates[2].toInt()
            day <= getMaxDaysForMonth(month, isLeapYear(year)) && day != 0
        } else {
            false
        }
    }

    private fun getMaxDaysForMonth(month: Int, leapYear: Boolean): Int {
        return when (month) {
            4, 6, 9, 11 -> 30
            1, 3, 5, 7, 8, 10, 12 -> 31
            2 -> if (leapYear) 29 else 28
            else -> 0
        }
    }
}
