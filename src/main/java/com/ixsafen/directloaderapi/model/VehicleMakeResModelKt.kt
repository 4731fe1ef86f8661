/*
 * Provides file-level values for building vehicle make image URLs.
 */
@file:JvmName("VehicleMakeResModelKt")

package com.ixsafen.directloaderapi.model

import java.util.regex.Pattern

internal const val IMAGE_URL = "https://www.vehicle-images.example/images/v1/v/%s.gif"

/**
 * Matches a forward slash or a backslash; the backslash is escaped for both the Kotlin string and
 * the regex.
 */
internal val slashesRegex = Pattern.compile("/|\\\\")
