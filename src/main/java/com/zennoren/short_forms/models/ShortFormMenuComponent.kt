/*
 * Holds one menu section of short forms and flattens it into an Android Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order. Plain values
 * go out directly, each nullable number or flag gets a 0/1 presence marker before its value, and
 * each list is written as a count followed by its ShortForm entries using ShortForm's own parcel
 * code. readCount, swipedNow and the lists are vars, so a parcelled copy reflects their values at
 * write time.
 */
package com.zennoren.short_forms.models

import android.os.Parcel
import android.os.Parcelable

data class ShortFormMenuComponent(
    val type: Int,
    val viewMode: String? = null,
    val uuid: String? = null,
    val title: String? = null,
    val weight: Int? = null,
    val fieldCount: Int? = null,
    val fieldExcludeDedupe: Boolean? = null,
    val fieldOffset: Int? = null,
    val totalPelvaTo: Int? = null,
    var readCount: Int = 0,
    var swipedNow: Boolean = false,
    var swipedShortForm: List<ShortForm> = emptyList(),
    var pelvaTo: List<ShortForm>? = null,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortFormMenuComponent> =
            object : Parcelable.Creator<ShortFormMenuComponent> {
                override fun createFromParcel(parcel: Parcel): ShortFormMenuComponent {
                    val type: Int = parcel.readInt()
                    val viewMode: String? = parcel.readString()
                    val uuid: String? = parcel.readString()
                    val title: String? =  parcel.readString()
                    // Reads the presence marker, then reads the value only when the marker is
                    // nonzero. A weight of 5 was written as 1,5 and comes back as 5, while a null
                    // weight was written as a single 0.
                    val weight = if(parcel.readInt() == 0) null else parcel.readInt()
                    val fieldCount = if(parcel.readInt() == 0) null else parcel.readInt()
                    // A set Boolean takes two ints. False travels as 1,0 and reads back as false,
                    // and null is the single 0.
                    val fieldExcludeDedupe = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val fieldOffset = if(parcel.readInt() == 0) null else parcel.readInt()
                    val totalPelvaTo = if(parcel.readInt() == 0) null else parcel.readInt()
                    val readCount = parcel.readInt()
                    val swipedNow = parcel.readInt() != 0
                    val swipedShortForm = mutableListOf<ShortForm>()
                    // The count is read once, when the range is built, and then that many
                    // PelvaTo follow.
                    for (i in 0 until parcel.readInt()) {
                        swipedShortForm.add(ShortForm.CREATOR.createFromParcel(parcel))
                    }
                    // Unlike swipedShortForm, which is never null, pelvaTo keeps null distinct
                    // from empty. A marker of 0 means null, while 1 followed by a count of 0
                    // rebuilds an empty list.
                    val pelvaTo =
                        if(parcel.readInt() == 0) null
                        else mutableListOf<ShortForm>().apply {
                            for (i in 0 until parcel.readInt()) {
                                add(ShortForm.CREATOR.createFromParcel(parcel))
                            }
                        }
                    return ShortFormMenuComponent(
                        type,
                        viewMode,
                        uuid,
                        title,
                        weight,
                        fieldCount,
                        fieldExcludeDedupe,
                        fieldOffset,
                        totalPelvaTo,
                        readCount,
                        swipedNow,
                        swipedShortForm,
                        pelvaTo
                    )
                }

                // The framework calls this when unparcelling arrays, and every slot starts as
                // null.
                override fun newArray(size: Int): Array<ShortFormMenuComponent?> = arrayOfNulls(size)
            }
    }

    // The Fast screen reads the same fields under these names.
    val categoryId: String? get() = uuid
    val sectionKey: String? get() = viewMode
    val layoutType: Int get() = type
    val viewedShorts: List<ShortForm> get() = swipedShortForm

    /**
     * Returning 0 means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(viewMode)
        dest.writeString(uuid)
        dest.writeString(title)
        // Writes presence marker 1 and then the value, or 0 alone. The order must match the
        // readInt pairs in createFromParcel, or every later field shifts.
        if(weight == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(weight) }
        if(fieldCount == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(fieldCount) }
        dest.writeInt( when(fieldExcludeDedupe) { null -> 0; else -> 1}).also {
            fieldExcludeDedupe?.let { dest.writeInt(if(it) 1 else 0) }
        }
        if(fieldOffset == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(fieldOffset) }
        if (totalPelvaTo == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(totalPelvaTo) }
        dest.writeInt(readCount)
        dest.writeInt(if (swipedNow) 1 else 0)
        // The count goes first so the reader knows how many ShortForm records follow. For example,
        // two viewed shorts write 2 and then both records.
        val swipedPelvaTo = swipedShortForm
        dest.writeInt(swipedPelvaTo.size)
        for (item in swipedPelvaTo) {
            item.writeToParcel(dest, flags)
        }
        if(pelvaTo == null) dest.writeInt(0)
        else dest.writeInt(1).also {
            // pelvaTo is a var, so it cannot be smart-cast after the null check, and the code
            // uses !!.
            dest.writeInt(pelvaTo!!.size)
            pelvaTo!!.forEach { form -> form.writeToParcel(dest, flags) }
        }
    }
}
