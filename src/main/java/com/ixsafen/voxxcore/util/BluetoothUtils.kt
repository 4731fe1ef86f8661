package com.ixsafen.voxxcore.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable

/**
 * Bluetooth adapter checks.
 */
object BluetoothUtils {

    /**
     * Null when the system offers no Bluetooth service or the device has no adapter.
     */
    private fun getAdapter(context: Context): BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /**
     * True when the device has a Bluetooth adapter and it is switched on.
     */
    fun isBluetoothEnabled(context: Context): Boolean = getAdapter(context)?.isEnabled == true

    /**
     * True when the device has a Bluetooth adapter at all, on or off.
     */
    fun hasBluetoothCard(context: Context): Boolean = getAdapter(context) != null
}

/**
 * Emits true when the Bluetooth adapter turns on and false when it turns off, from the system's
 * state broadcasts; the intermediate turning-on/off states are skipped and nothing is emitted on
 * subscription. The receiver is registered per subscriber and unregistered on dispose.
 */
fun Context.observeBluetoothStateChanges(): Observable<Boolean> {
    // The application context keeps the receiver from holding a shorter-lived context such as an
    // activity; this is used only when none is available.
    val context = applicationContext ?: this
    return Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Ignores broadcasts for any other action.
                if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
                // The ERROR default and the turning-on/off states fall through without emitting.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_ON -> emitter.onNext(true)
                    BluetoothAdapter.STATE_OFF -> emitter.onNext(false)
                }
            }
        }
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
        // Runs on dispose, so each registration above is undone exactly once per subscriber.
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
