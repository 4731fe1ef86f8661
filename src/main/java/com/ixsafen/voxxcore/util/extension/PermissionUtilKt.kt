/*
 * Context permission checks built on ContextCompat.checkSelfPermission, plus Bluetooth adapter
 * checks handed to BluetoothUtils. The notification and Bluetooth checks choose which permissions
 * to test by SDK level.
 */
@file:JvmName("PermissionUtilKt")

package com.ixsafen.voxxcore.util.extension

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.ixsafen.voxxcore.util.BluetoothUtils

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Below API 33 posting notifications needs no runtime permission, so it counts as granted.
 */
fun Context.hasPostPushPermission(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasPermission(android.Manifest.permission.POST_NOTIFICATIONS)
}

/**
 * On API 31 and up, both BLUETOOTH_CONNECT and BLUETOOTH_SCAN are required. Below that, both
 * location permissions must be granted instead.
 */
fun Context.hasBluetoothPermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        hasPermission(Manifest.permission.BLUETOOTH_CONNECT) && hasPermission(Manifest.permission.BLUETOOTH_SCAN)
    } else {
        hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}

fun Context.isBluetoothCardEnabled() = BluetoothUtils.isBluetoothEnabled(this)

fun Context.hasBluetoothCard() = BluetoothUtils.hasBluetoothCard(this)
