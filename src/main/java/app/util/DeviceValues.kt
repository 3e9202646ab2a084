package app.util

import android.content.Context

/** [phone] on a phone, [tablet] on a tablet (e.g. how many stories a widget lists). */
fun <T> Context.valueForDevice(phone: T, tablet: T): T = if (isTablet()) tablet else phone
