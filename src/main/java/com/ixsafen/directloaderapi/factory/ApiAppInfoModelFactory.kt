/*
 * Contract for supplying an ApiAppInfoModel as a single-value RxJava stream.
 */
package com.ixsafen.directloaderapi.factory

import com.ixsafen.directloaderapi.model.ApiAppInfoModel

import io.reactivex.rxjava3.core.Single

interface ApiAppInfoModelFactory {
    fun get(): Single<ApiAppInfoModel>
}
