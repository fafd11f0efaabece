/*
 * Carries a crop screen's parameters through a Parcel, such as an intent extra. writeToParcel and
 * CREATOR must keep one field order: uri, request code, ratio names, theme colour, the revert flag
 * as 1 or 0, and the storage type name. Ratios and the storage type travel as enum names and come
 * back through valueOf, so a name that no longer matches a constant throws on read. A Custom
 * request reads back as a plain CropRequest, because CREATOR always builds the base class.
 */
package com.belnerio.gallerypro.crop.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import gallery.aspectratio.item.AspectRatio

/**
 * What the crop screen is asked to do: the source image, the request code its result answers,
 * the ratios left out of the picker, the theme, and whether a saved original can be put back.
 */
open class CropRequest(
    sourceUri: Uri,
    val requestCode: Int,
    val aspectRatios: List<AspectRatio>,
    val theme: CroppyTheme,
    private val revertAvailable: Boolean,
    val storageType: StorageType = StorageType.CACHE
) : Parcelable {

    /**
     * Settable only through updateUri, so the request can be pointed at a new image after it is
     * built.
     */
    var sourceUri: Uri = sourceUri
        private set

    fun updateUri(uri: Uri) {
        sourceUri = uri
    }

    fun isRevertAvailable(): Boolean = revertAvailable

    class Custom(
        sourceUri: Uri,
        requestCode: Int,
        storageType: StorageType,
        excludedAspectRatios: ArrayList<AspectRatio>,
        theme: CroppyTheme,
        revertAvailable: Boolean
    ) : CropRequest(sourceUri, requestCode, excludedAspectRatios, theme, revertAvailable, storageType)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sourceUri, flags)
        dest.writeInt(requestCode)
        dest.writeStringList(aspectRatios.map { it.name })
        dest.writeInt(theme.color)
        dest.writeInt(if (revertAvailable) 1 else 0)
        dest.writeString(storageType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropRequest> {
            override fun createFromParcel(source: Parcel): CropRequest {
                // A missing uri reads back as Uri.EMPTY rather than null.
                val uri = source.readParcelable<Uri>(Uri::class.java.classLoader) ?: Uri.EMPTY
                val requestCode = source.readInt()
                val ratios = ArrayList<String>().also { source.readStringList(it) }.map { AspectRatio.valueOf(it) }
                val theme = CroppyTheme(source.readInt())
                val revert = source.readInt() == 1
                // A null string falls back to CACHE, the constructor's default.
                val storage = StorageType.valueOf(source.readString() ?: StorageType.CACHE.name)
                return CropRequest(uri, requestCode, ratios, theme, revert, storage)
            }

            override fun newArray(size: Int) = arrayOfNulls<CropRequest>(size)
        }
    }
}
