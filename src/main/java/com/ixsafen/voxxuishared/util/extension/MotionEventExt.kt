/*
 * Checks whether the event's raw screen position lies inside the view's globally visible
 * rectangle.
 */
package com.ixsafen.voxxuishared.util.extension

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

fun MotionEvent.isEventOnTopOfView(view: View): Boolean {
    val rect = Rect()
    view.getGlobalVisibleRect(rect)
    return rect.contains(rawX.toInt(), rawY.toInt())
}
