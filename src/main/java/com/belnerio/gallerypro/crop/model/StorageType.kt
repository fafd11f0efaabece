package com.belnerio.gallerypro.crop.model

/** Where a crop's result is written. */
enum class StorageType {
    EXTERNAL,
    CACHE
}
