/*
 * Request payload of ID, device, package, version and installer strings; product and checker error
 * default to "x", premium to false.
 */
package com.belnerio.gallerypro.common.network.model

data class UserRequest(
    var _id: String = "",
    var deviceInfo: String = "",
    var packageName: String = "",
    var versionCode: String = "",
    var installer: String = "",
    var purchasedProductId: String = "x",
    var pirateCheckerError: String = "x",
    var isPremium: Boolean = false
)
