/*
 * Describes one dropdown row: a required string resource and an optional drawable resource.
 */
package com.ixsafen.directloader.widget.dropdownmenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class DropDownMenuItem(@StringRes val textResId: Int, @DrawableRes val iconResId: Int? = null)
