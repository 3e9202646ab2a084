package utils

import android.content.Context
import app.util.isTablet
import com.zennoren.content.model.Advertisement
import util.newCustomAdvertisement

/**
 * The header ads of the branded landings (Lifestyle, Luxury and Today pages of the Home tab): the
 * leaderboard slot of each brand's unit, for the device the page shows on. The landing sets the page,
 * position and section levels and the correlator afterwards.
 */
fun adSizeFor(context: Context): String = if (context.isTablet()) "tablet" else "mobile"

private fun brandedHeaderAd(adUnit: String, device: String): Advertisement =
    newCustomAdvertisement(adUnit, "lb1", "homepage", "landingpage", "na", device)

fun createLifestyleAd(device: String): Advertisement = brandedHeaderAd("cnalifestyle_android", device)

fun createLuxuryAd(device: String): Advertisement = brandedHeaderAd("cnaluxury_android", device)

fun createTodayAd(device: String): Advertisement = brandedHeaderAd("today_android", device)
