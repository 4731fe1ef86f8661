/*
 * Contract for resolving the web view URL for a destination, delivered once as a Single.
 */
package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.core.Single

interface GetDirectechsMobileWebViewUrlUseCase {

    fun getUrlFor(destination: DirectechsMobileWebViewDestination): Single<String>
}
