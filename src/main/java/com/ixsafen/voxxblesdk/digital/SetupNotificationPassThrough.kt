/*
 * Identity mapper that hands back the notification observable as is, so a flattening operator can
 * subscribe and forward its byte arrays.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object SetupNotificationPassThrough : Function<Observable<ByteArray>, ObservableSource<out ByteArray>> {
    override fun apply(it: Observable<ByteArray>): ObservableSource<out ByteArray> {
        return it
    }
}
