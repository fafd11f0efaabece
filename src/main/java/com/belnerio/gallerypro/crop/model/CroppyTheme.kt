package com.belnerio.gallerypro.crop.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes

/** The crop screen's colour theme: the colour resource of the crop frame and the selected ratio. */
data class CroppyTheme(@JvmField @ColorRes val color: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CroppyTheme> {
            override fun createFromParcel(source: Parcel) = CroppyTheme(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<CroppyTheme>(size)
        }
    }
}
