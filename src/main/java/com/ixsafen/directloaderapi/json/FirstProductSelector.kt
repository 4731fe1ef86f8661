/*
 * Adapts an RxJava stream that yields a list of product records into one that yields a single
 * product, by taking the element at the head of the list.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonProductByPlatformKitBrandSystemTypeUPCResModel

import io.reactivex.rxjava3.functions.Function

/**
 * Selects the first element from [List<JsonProductByPlatformKitBrandSystemTypeUPCResModel>]
 */
internal object FirstProductSelector : Function<List<JsonProductByPlatformKitBrandSystemTypeUPCResModel>, JsonProductByPlatformKitBrandSystemTypeUPCResModel> {
    override fun apply(it: List<JsonProductByPlatformKitBrandSystemTypeUPCResModel>): JsonProductByPlatformKitBrandSystemTypeUPCResModel {
        // first() throws NoSuchElementException on an empty list, and RxJava delivers that
        // exception as onError.
        return it.first()
    }
}
