/*
 * Outcomes of the Key2Go erase: no key types, no matching dump entries, or entries erased.
 */
package com.ixsafen.directloaderdomain.usecase

sealed class EraseKey2LogsGoUseCaseResult {
    data object NoKey2GoEntries : EraseKey2LogsGoUseCaseResult()
    data object NoKey2GoLogTypes : EraseKey2LogsGoUseCaseResult()
    data object Done : EraseKey2LogsGoUseCaseResult()
}
