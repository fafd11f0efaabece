/*
 * Request payload of ID, device info, version code and SAF URIs, which default to "x".
 */
package com.belnerio.gallerypro.common.network.model

data class SAFRequest (
    var _id: String = "",
    var deviceInfo: String = "",
    var versionCode: String = "",
    var safURIs : String = "x"
)
