/*
 * Models the items of the Sensor8504d dashboard: readings that carry data, and buttons that carry
 * none. Temperature and Channel are plain classes, so unlike the data-object buttons they compare
 * by identity, not by content.
 */
package com.ixsafen.directloaderrepository.model.dashboard.sensor8504d

import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.Sensor8504dReport
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxcore.TemperatureValue
import com.ixsafen.voxxcore.enumerator.TemperatureUnit

sealed class Sensor8504dDashboardItemModel : DashboardItemModel {

    class Temperature(val value: TemperatureValue, val configuredUnit: TemperatureUnit) :
        Sensor8504dDashboardItemModel()

    /**
     * Pairs the current value of one BusChannel with a Sensor8504dReport.
     */
    class Channel(
        val currentValue: Float,
        val channel: BusChannel,
        val statusReport: Sensor8504dReport,
    ) : Sensor8504dDashboardItemModel()

    sealed class Button : Sensor8504dDashboardItemModel() {
        data object ClearLog : Button()
        data object ShowLog : Button()
        data object RefreshInfo : Button()
        data object Identify : Button()
    }
}
