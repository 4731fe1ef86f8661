/*
 * Declares loading of a platform's Bitwriter configuration, which may be absent, and a yes-or-no
 * check of whether that platform is supported.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.BitwriterConfigurationModel
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface BitwriterConfigurationRepository {
  fun getConfiguration(platform: String): Maybe<BitwriterConfigurationModel>
  
  fun checkIfModuleIsSupported(platform: String): Single<Boolean>
}
