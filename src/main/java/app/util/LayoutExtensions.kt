package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/** Inflates [layoutRes] with this parent's layout params, without attaching it. */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

val ViewBinding.context: Context get() = root.context

@JvmName("contextOf")
fun ViewBinding.getContext(): Context = root.context

@JvmName("contextOfBinding")
fun getContext(binding: ViewBinding): Context = binding.root.context

/** The device key that ads and schedules are tagged with. */
fun deviceType(context: Context): String = if (context.isTablet) "tablet_android" else "mobile_android"

val Context.deviceType: String get() = deviceType(this)

@JvmName("inflateLayoutIn")
fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View = inflate(layoutRes)

fun inflateLayout(parent: ViewGroup, @LayoutRes layoutRes: Int): View = parent.inflate(layoutRes)

/** True while the fragment is added to a live activity and not being removed. */
fun androidx.fragment.app.Fragment.isFragmentActive(): Boolean = isAdded && !isRemoving && activity != null

@JvmName("showToastMessageIn")
fun Context.showToastMessage(message: String?) = ActivityUtil.showToast(this, message)

fun showToastMessage(context: Context, message: String?) = ActivityUtil.showToast(context, message)
