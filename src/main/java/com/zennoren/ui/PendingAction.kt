/*
 * Holds a request code, a result code, an input bundle and a result bundle that can be passed
 * through a Parcel. Equality and hashing cover all four fields. The CREATOR must read the fields
 * in exactly the order writeToParcel writes them.
 */
package com.zennoren.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class PendingAction(
  val requestCode: Int,
  var resultCode: Int = 2,
  val data: Bundle? = null,
  var result: Bundle? = null,
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PendingAction> = object : Parcelable.Creator<PendingAction> {
      // Reads int, int, bundle, bundle, mirroring writeToParcel; reordering either side corrupts
      // the restored object.
      override fun createFromParcel(parcel: Parcel): PendingAction = PendingAction(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readBundle(PendingAction::class.java.classLoader),
        parcel.readBundle(PendingAction::class.java.classLoader)
      )

      override fun newArray(size: Int): Array<PendingAction?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PendingAction) return false
    if (requestCode != other.requestCode) return false
    if (resultCode != other.resultCode) return false
    // Bundle does not override equals, so bundles match only when they are the same instance.
    if (data != other.data) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the same four fields as equals with a multiplier of 31; a null bundle contributes
    // 0.
    var result1 = requestCode.hashCode()
    result1 = 31 * result1 + resultCode.hashCode()
    result1 = 31 * result1 + (data?.hashCode() ?: 0)
    result1 = 31 * result1 + (result?.hashCode() ?: 0)
    return result1
  }

  override fun toString(): String {
    return "PendingAction(requestCode=$requestCode, resultCode=$resultCode, data=$data, result=$result)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(requestCode)
    dest.writeInt(resultCode)
    dest.writeBundle(data)
    dest.writeBundle(result)
  }
}
