/*
 * Implements RxBleConnection as an inert placeholder that never touches hardware. Discovery,
 * notification, indication, read, write, connection-parameter and queued operations return streams
 * that never emit or terminate, so subscribers wait indefinitely unless they add their own
 * timeout. Descriptor writes and priority requests complete at once, RSSI, MTU requests and getMtu
 * report 0, PHY queries report a fixed pair, and creating a long-write builder throws. It holds no
 * state, so one lazily created instance can serve all callers.
 */
package com.ixsafen.voxxblesdk.model

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

import com.polidea.rxandroidble3.ConnectionParameters
import com.polidea.rxandroidble3.NotificationSetupMode
import com.polidea.rxandroidble3.PhyPair
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleCustomOperation
import com.polidea.rxandroidble3.RxBleDeviceServices
import com.polidea.rxandroidble3.RxBlePhy
import com.polidea.rxandroidble3.RxBlePhyOption
import com.polidea.rxandroidble3.internal.PhyPairImpl
import com.polidea.rxandroidble3.internal.Priority

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.UUID
import java.util.concurrent.TimeUnit

class DummyRxBleConnection : RxBleConnection {
    /**
     * Single.never neither succeeds nor errors, so a chain waiting on services stalls here; the
     * timeout overload below does not apply its timeout either.
     */
    override fun discoverServices(): Single<RxBleDeviceServices> {
        return Single.never<RxBleDeviceServices>()
    }

    override fun discoverServices(
        timeout: Long, timeUnit: TimeUnit
    ): Single<RxBleDeviceServices> {
        return Single.never<RxBleDeviceServices>()
    }

    /**
     * The outer observable never emits, so no inner notification stream ever reaches subscribers,
     * whichever overload is used.
     */
    override fun setupNotification(characteristicUuid: UUID): Observable<Observable<ByteArray>> {
        return Observable.never<Observable<ByteArray>>()
    }

    override fun setupNotification(characteristic: BluetoothGattCharacteristic): Observable<Observable<ByteArray>> {
        return Observable.never<Observable<ByteArray>>()
    }

    override fun setupNotification(
        characteristicUuid: UUID, setupMode: NotificationSetupMode
    ): Observable<Observable<ByteArray>> {
        return Observable.never<Observable<ByteArray>>()
    }

    override fun setupNotification(
        characteristic: BluetoothGattCharacteristic, setupMode: NotificationSetupMode
    ): Observable<Observable<ByteArray>> {
        return Observable.never<Observable<ByteArray>>()
    }

    /**
     * Indications behave like the notification overloads above: nothing is ever emitted.
     */
    override fun setupIndication(characteristicUuid: UUID): Observable<Observable<ByteArray>> {
        return Observable.never<Observable<ByteArray>>()
    }

    override fun setupIndication(characteristic: BluetoothGattCharacteristic): Observable<Observable<ByteArray>> {
        return Observable.never<Observable<ByteArray>>()
    }

    override fun setupIndication(
        characteristicUuid: UUID, setupMode: NotificationSetupMode
    ): Observable<Observable<ByteArray>> {
        return Observable.never<Observable<ByteArray>>()
    }

    override fun setupIndication(
        characteristic: BluetoothGattCharacteristic, setupMode: NotificationSetupMode
    ): Observable<Observable<ByteArray>> {
        return Observable.never<Observable<ByteArray>>()
    }

    @Deprecated("Deprecated in Java")
    override fun getCharacteristic(characteristicUuid: UUID): Single<BluetoothGattCharacteristic> {
        return Single.never<BluetoothGattCharacteristic>()
    }

    override fun readCharacteristic(characteristicUuid: UUID): Single<ByteArray> {
        return Single.never<ByteArray>()
    }

    override fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Single<ByteArray> {
        return Single.never<ByteArray>()
    }

    /**
     * Writes never confirm, so callers waiting for the written bytes back get nothing; the data
     * argument is ignored.
     */
    override fun writeCharacteristic(characteristicUuid: UUID, data: ByteArray): Single<ByteArray> {
        return Single.never<ByteArray>()
    }

    override fun writeCharacteristic(
        bluetoothGattCharacteristic: BluetoothGattCharacteristic, data: ByteArray
    ): Single<ByteArray> {
        return Single.never<ByteArray>()
    }

    /**
     * Fails synchronously at call time instead of through a reactive error, so callers see the
     * exception before any subscription.
     */
    override fun createNewLongWriteBuilder(): RxBleConnection.LongWriteOperationBuilder {
        throw Exception("---")
    }

    override fun readDescriptor(
        serviceUuid: UUID, characteristicUuid: UUID, descriptorUuid: UUID
    ): Single<ByteArray> {
        return Single.never<ByteArray>()
    }

    override fun readDescriptor(descriptor: BluetoothGattDescriptor): Single<ByteArray> {
        return Single.never<ByteArray>()
    }

    /**
     * Unlike reads, descriptor writes complete immediately, so steps that only wait on this
     * Completable go on.
     */
    override fun writeDescriptor(
        serviceUuid: UUID, characteristicUuid: UUID, descriptorUuid: UUID, data: ByteArray
    ): Completable {
        return Completable.complete()
    }

    override fun writeDescriptor(
        descriptor: BluetoothGattDescriptor, data: ByteArray
    ): Completable {
        return Completable.complete()
    }

    /**
     * Completes at once; priority, delay and time unit are ignored.
     */
    override fun requestConnectionPriority(
        connectionPriority: Int, delay: Long, timeUnit: TimeUnit
    ): Completable {
        return Completable.complete()
    }

    override fun observeConnectionParametersUpdates(): Observable<ConnectionParameters> {
        return Observable.never<ConnectionParameters>()
    }

    /**
     * Reports 0 as RSSI; RssiSignalStrength.from(0) yields HIGHEST since 0 is above every
     * threshold.
     */
    override fun readRssi(): Single<Int> {
        return Single.just(0)
    }

    /**
     * Ignores the requested value and reports 0, matching getMtu.
     */
    override fun requestMtu(mtu: Int): Single<Int> {
        return Single.just(0)
    }

    /**
     * Custom operations are never run; the returned observable stays silent.
     */
    override fun <T : Any?> queue(operation: RxBleCustomOperation<T>): Observable<T> {
        return Observable.never()
    }

    override fun <T : Any?> queue(
        operation: RxBleCustomOperation<T>, priority: Priority?
    ): Observable<T> {
        return Observable.never()
    }

    /**
     * Fixed answer regardless of link, built from PHY_1M and PHY_2M in that order.
     */
    override fun readPhy(): Single<PhyPair> {
        return Single.just(PhyPairImpl(RxBlePhy.PHY_1M, RxBlePhy.PHY_2M))
    }

    /**
     * Preferences are ignored; returns the same fixed pair as readPhy.
     */
    override fun setPreferredPhy(
        txPhy: MutableSet<RxBlePhy>?,
        rxPhy: MutableSet<RxBlePhy>?,
        phyOptions: RxBlePhyOption?
    ): Single<PhyPair> {
        return Single.just(PhyPairImpl(RxBlePhy.PHY_1M, RxBlePhy.PHY_2M))
    }

    override fun getMtu(): Int {
        return 0
    }

    companion object {
        /**
         * Created on first access and reused; sharing works because the class holds no state.
         */
        val default: DummyRxBleConnection by lazy {
            DummyRxBleConnection()
        }
    }
}
