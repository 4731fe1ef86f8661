/*
 * Reduces a decoded statistics-insert response list to its first element for the next RxJava step.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonInsertStatisticsUserKitFlashingResModel

import io.reactivex.rxjava3.functions.Function

internal object StatisticsFirstSelector: Function<List<JsonInsertStatisticsUserKitFlashingResModel>,JsonInsertStatisticsUserKitFlashingResModel> {
    /**
     * first() throws NoSuchElementException on an empty list, which RxJava then delivers
     * downstream as an error.
     */
    override fun apply(list: List<JsonInsertStatisticsUserKitFlashingResModel>): JsonInsertStatisticsUserKitFlashingResModel = list.first()
}
