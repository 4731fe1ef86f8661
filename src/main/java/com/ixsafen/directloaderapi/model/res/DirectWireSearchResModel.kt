/*
 * Holds one wire record parsed from JSON with Moshi: its identifier and name, colour, polarity and
 * location, an optional photo and note, and a set of boolean flags.
 */
package com.ixsafen.directloaderapi.model.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectWireSearchResModel (
    @Json(name = "identifier")
    val identifier: Int,

    @Json(name = "wire")
    val wire: String,

    @Json(name = "wireName")
    val wireName: String,

    @Json(name = "allProducts")
    val allProducts: Boolean,

    @Json(name = "remoteStart")
    val remoteStart: Boolean,

    @Json(name = "security")
    val security: Boolean,

    @Json(name = "keylessEntry")
    val keylessEntry: Boolean,

    @Json(name = "audio")
    val audio: Boolean,

    @Json(name = "accessories")
    val accessories: Boolean,

    @Json(name = "whatFits")
    val whatFits: Boolean,

    @Json(name = "ads")
    val ads: Boolean,

    @Json(name = "isEKey")
    val isEKey: Boolean,

    @Json(name = "wireColor")
    val wireColor: String,

    @Json(name = "wirePolarity")
    val wirePolarity: String,

    @Json(name = "wireLocation")
    val wireLocation: String,

    @Json(name = "wirePhoto")
    val wirePhoto: String?,

    @Json(name = "wireNote")
    val wireNote: String?
)
