/*
 * Connects a host's BLE connection while holding the host only weakly. connect stores the
 * connection on the host and, unless it is already connected or connecting, returns an Observable
 * that emits it at once and then starts the link; reconnect restarts the link with no subscriber
 * waiting. The live subscription sits in the host's connectionDisposable, which is cleared before
 * each attempt and by clear.
 */
package com.ixsafen.voxxblesdk.digital.factory

import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.UUID

class ConnectionHostAsyncBleConnectFactory : AsyncBleConnectFactory {
    val id: UUID = UUID.randomUUID()
    /**
     * Weak, so the factory never keeps the host alive; each method checks it and gives up once it
     * is gone.
     */
    private val _connectionHost: WeakReference<ConnectionHost>

    constructor(connectionHost: ConnectionHost) {
        _connectionHost = WeakReference(connectionHost)
    }

    fun reconnect() {
        val connectionHost: ConnectionHost = _connectionHost.get() ?: return
        val connection: VoxxDigitalBleConnection? = connectionHost.currentConnection
        if (connection != null) {
            // Only a connection that is neither CONNECTED nor CONNECTING is restarted; with no
            // current connection nothing happens.
            if (arrayOf<RxBleConnection.RxBleConnectionState>(
                    RxBleConnectionState.CONNECTED,
                    RxBleConnectionState.CONNECTING,
                ).contains(connection.connectionState)
            ) {
                return
            }
            // null selects the private overload, so failures reach only the listeners.
            connect(null)
        }
    }

    override fun connect(connection: VoxxDigitalBleConnection):
            Observable<VoxxDigitalBleConnection>? {
        Timber.d("XPTO-BleConnectFactory-Connect Thread: ${Thread.currentThread()}")

        val connectionHost: ConnectionHost =
            _connectionHost.get() ?: return Observable.error(Exception("Disposed"))

        // When the host already holds a different connection, clear disposes its subscription
        // before the new one is stored.
        if (connectionHost?.currentConnection != null
            && connectionHost?.currentConnection != connection
        ) {
            clear()
        }

        // Set before subscription because the private connect reads the connection back from the
        // host when the Observable is subscribed.
        connectionHost.currentConnection = connection
        if (connection.connectionState != RxBleConnectionState.CONNECTED
            && connection.connectionState != RxBleConnectionState.CONNECTING
        ) {
            return Observable.create<VoxxDigitalBleConnection> { emitter ->
                emitter.onNext(connection)
                // Both hooks are no-ops, so disposing the returned Observable leaves the link
                // running; it stops only through the host's connectionDisposable.
                emitter.setDisposable(Disposable.empty())
                emitter.setCancellable { }
                // If this throws because the host or connection is gone, Observable.create
                // delivers it as onError.
                connect(emitter)
            }
        } else return Observable.just(connection)
    }

    private fun connect(connectionCallback: ObservableEmitter<VoxxDigitalBleConnection>?) {
        Timber.d("XPTO-BleConnectFactory-Private Connect Thread: ${Thread.currentThread()}")
        val connectionHost: ConnectionHost =
            _connectionHost.get() ?: throw Exception("Invalid Host (Disposed)")
        val connection: VoxxDigitalBleConnection =
            connectionHost.currentConnection ?: throw Exception("Invalid Connection (Disposed)")

        // Disposes whatever the host's container holds, ending any earlier connect subscription
        // before the new one is added.
        connectionHost.connectionDisposable.clear()

        // Connects on the connection's background scheduler and handles results on the Android
        // main thread, where the listeners are called.
        connection.connect()
            .subscribeOn(connection.backgroundScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            // Keep the connection open without passing its emissions on
            .switchMap {
                Observable.never<Unit>()
            }
            .subscribe(
                {
                    Timber.i("XPTO-BleConnectFactory - ConnectByMacAddressSuccess")
                },
                { ex ->
                    Timber.e(ex, "XPTO-BleConnectFactory - Error during connection")
                    // The emitter is null when started by reconnect, and it is skipped once its
                    // subscriber has disposed.
                    if (connectionCallback?.isDisposed == false) {
                        connectionCallback.onError(ex)
                    }
                    // A BleDisconnectedException goes to the disconnect listener and any other
                    // error to the error listener; an unset listener drops it.
                    if (ex is BleDisconnectedException) {
                        onDisconnectedListener?.onDisconnected()
                    } else onConnectionErrorListener?.onErrorListener(ex)
                },
            )
            .addTo(connectionHost.connectionDisposable)
    }

    override fun clear() {
        val connectionHost: ConnectionHost = _connectionHost.get() ?: return
        connectionHost.connectionDisposable.clear()
        connectionHost.currentConnection = null
    }

    fun setOnDisconnectedListener(listener: OnDisconnectedListener?) {
        this.onDisconnectedListener = listener
    }

    fun setOnConnectionErrorListener(listener: OnConnectionErrorListener?) {
        this.onConnectionErrorListener = listener
    }

    private var onDisconnectedListener: OnDisconnectedListener? = null
    private var onConnectionErrorListener: OnConnectionErrorListener? = null

    interface OnDisconnectedListener {
        fun onDisconnected()
    }

    interface OnConnectionErrorListener {
        fun onErrorListener(error: Throwable?)
    }
}
