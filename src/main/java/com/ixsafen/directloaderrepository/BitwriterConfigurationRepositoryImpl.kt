/*
 * Loads a platform's Bitwriter configuration from a JSON asset named after the platform and parses
 * it with Moshi. When the configuration sets useOnlyBitAddress, each feature's bit and byte
 * address is recomputed. A missing asset yields an empty Maybe, which the support check turns into
 * false, while other failures become errors.
 */
package com.ixsafen.directloaderrepository

import android.content.Context
import com.squareup.moshi.Moshi
import com.ixsafen.directloaderrepository.model.BitwriterConfigurationModel
import com.ixsafen.directloaderrepository.util.BitwriterUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.FileNotFoundException
import java.lang.ref.WeakReference

class BitwriterConfigurationRepositoryImpl(context: Context, private val moshi: Moshi) :
  BitwriterConfigurationRepository {
  
  /**
   * Held weakly so the repository does not keep the Context alive; once it is collected,
   * getConfiguration fails with an error.
   */
  private val context: WeakReference<Context> = WeakReference(context)
  
  override fun checkIfModuleIsSupported(platform: String): Single<Boolean> {
    // Errors from getConfiguration, such as a parse failure, still propagate rather than becoming
    // false.
    return getConfiguration(platform).map { true }.defaultIfEmpty(false)
  }
  
  override fun getConfiguration(platform: String): Maybe<BitwriterConfigurationModel> {
    val context = context.get() ?: return Maybe.error(Exception("Disposed"))
    return try {
      val jsonString =
        context.assets.open("${platform.lowercase()}.json").bufferedReader().use { it.readText() }
      val adapter = moshi.adapter(BitwriterConfigurationModel::class.java)
      val config = adapter.fromJson(jsonString) ?: return Maybe.error(Exception("Unable to parse the file"))
      Maybe.just(processConfigurationModel(config))
    } catch (e: FileNotFoundException) {
      Timber.e(e)
      Maybe.empty()
    } catch (e: Exception) {
      Maybe.error(e)
    }
  }
  
  private fun processConfigurationModel(configurationModel: BitwriterConfigurationModel): BitwriterConfigurationModel {
    if (configurationModel.useOnlyBitAddress) {
      return processUseOnlyBitAddress(configurationModel)
    }
    
    return configurationModel
  }
  
  private fun processUseOnlyBitAddress(configurationModel: BitwriterConfigurationModel): BitwriterConfigurationModel {
    val processed = mutableListOf<BitwriterConfigurationModel.FeatureModel>()
    configurationModel.features.forEach {
      // Both new addresses come from the feature's original bit address and its length.
      val bitAndByteAddress = BitwriterUtils.getBitAndByteAddressWhenUseOnlyBitAddress(it.bitAddress, it.length)
      val newModel = it.copy(
        bitAddress = bitAndByteAddress.bitAddress, byteAddress = bitAndByteAddress.byteAddress
      )
      processed.add(
        newModel
      )
    }
    
    return configurationModel.copy(features = processed)
  }
}
