/*
 * Maps a list of acknowledgements to Unit and ignores its contents, so a stream can drop loaded
 * data.
 */
package com.ixsafen.directloaderviewmodel.settings

import com.ixsafen.directloaderrepository.model.AcknowledgementModel
import io.reactivex.rxjava3.functions.Function

internal object DiscardAcknowledgements : Function<List<AcknowledgementModel>, Unit> {
    override fun apply(it: List<AcknowledgementModel>) {
    }
}
