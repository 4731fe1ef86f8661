/*
 * Maps each country region to the string resource ID of its display name. The when lists every
 * region, so adding one fails to compile here.
 */
package com.ixsafen.directloader.util.extension

import androidx.annotation.StringRes
import com.ixsafen.directloader.R
import com.ixsafen.directloadercore.enumerator.CountryRegion

/**
 * Get the string ID for a given country region
 */
@get:StringRes
val CountryRegion.localizedStringId: Int
    get() = when (this) {
        CountryRegion.UNITED_STATES -> R.string.united_states
        CountryRegion.CANADA -> R.string.canada
        CountryRegion.EUROPE -> R.string.europe
        CountryRegion.ASIA -> R.string.asia
    }
