/*
 * Collects runtime permission names for a fragment or activity, asks for them in one system
 * request and reports a single Granted, Denied or Partial result to a callback. Callers build the
 * list with add or addIfNecessary, which return the helper so calls can be chained, and then call
 * requestPermissionIfNecessary. The launcher's answer arrives in processPermissionResult, which
 * sorts permissions into granted and denied and asks the activity which denied ones need a
 * rationale. The launcher is registered in the constructor, and androidx accepts registration only
 * before the host is STARTED. dispose unregisters the launcher and drops the callback and both
 * references.
 */
package com.ixsafen.voxxcore.util.extension

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * If both arguments are non-null, the fragment supplies the context, the activity and the
 * launcher. init rejects the case where both are null.
 */
class PermissionRequestHelper(fragment: Fragment?, activity: AppCompatActivity?) : Disposable {

    constructor(fragment: Fragment) : this(fragment, null)
    constructor(activity: AppCompatActivity) : this(null, activity)

    init {
        if (fragment == null && activity == null) {
            throw IllegalArgumentException("Fragment or activity must be present")
        }
    }

    private var internalCallback: ((PermissionRequestResult) -> Unit)? = null
    private var isDisposed = false
    private val allPermissions = mutableListOf<String>()

    /**
     * With a fragment, requireContext throws unless the fragment is attached. With an activity,
     * its application context is used.
     */
    private val context = WeakReference(fragment?.requireContext() ?: activity?.applicationContext)
    /**
     * Held weakly so the helper does not keep its host alive. Once this reference is cleared,
     * requests report an empty Granted and no rationale is gathered.
     */
    private val activity = WeakReference(fragment?.let { it.activity as AppCompatActivity } ?: activity)
    private val launcher: ActivityResultLauncher<Array<String>> = fragment?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        processPermissionResult(it)
    } ?: activity!!.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        processPermissionResult(it)
    }

    fun clear() = apply {
        allPermissions.clear()
    }

    /**
     * Skips permissions that are already granted, and adds nothing once the context has been
     * collected. Unlike add, it does not check for duplicates.
     */
    fun addIfNecessary(permission: String) = apply {
        context.get()?.let { ctx ->
            if (!ctx.hasPermission(permission)) {
                allPermissions.add(permission)
            }
        }
    }

    /**
     * Adds the permission only if it is not already listed.
     */
    fun add(permission: String) = apply {
        if (!allPermissions.contains(permission)) {
            allPermissions.add(permission)
        }
    }

    /**
     * For example, CAMERA=true with RECORD_AUDIO=false gives Partial. If the map has fewer entries
     * than allPermissions and they all share one outcome, no branch matches and the callback is
     * not invoked.
     */
    private fun processPermissionResult(result: Map<String, Boolean>) {
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()

        result.forEach {
            if (it.value) {
                granted.add(it.key)
            } else {
                denied.add(it.key)
            }
        }

        when {
            granted.isNotEmpty() && denied.isNotEmpty() -> {
                internalCallback?.invoke(
                    PermissionRequestResult.Partial(
                        granted = granted,
                        denied = denied,
                        explanation = getPermissionsRequiringExplanation(denied)
                    )
                )
            }
            granted.size == allPermissions.size -> {
                internalCallback?.invoke(PermissionRequestResult.Granted(granted))
            }
            denied.size == allPermissions.size -> {
                internalCallback?.invoke(
                    PermissionRequestResult.Denied(
                        permissions = denied,
                        explanation = getPermissionsRequiringExplanation(denied)
                    )
                )
            }
        }
    }

    /**
     * Answers Granted(emptyList()) at once when the host is gone or nothing was added. Otherwise
     * it stores the callback, replacing any earlier one, and the result arrives later through the
     * launcher.
     */
    fun requestPermissionIfNecessary(callback: (PermissionRequestResult) -> Unit) {
        if (activity.get() == null) {
            callback(PermissionRequestResult.Granted(emptyList()))
            return
        }

        if (allPermissions.isEmpty()) {
            callback(PermissionRequestResult.Granted(emptyList()))
            return
        }

        internalCallback = callback
        launcher.launch(allPermissions.toTypedArray())
    }

    /**
     * Keeps only the denied permissions for which the activity reports that a rationale should be
     * shown. The list is empty if the activity has been collected.
     */
    private fun getPermissionsRequiringExplanation(permissions: List<String>): List<String> {
        return mutableListOf<String>().apply {
            activity.get()?.let { ctx ->
                permissions.forEach {
                    if (ctx.shouldShowRequestPermissionRationale(it)) {
                        add(it)
                    }
                }
            }
        }
    }

    override fun isDisposed(): Boolean = isDisposed

    /**
     * Safe to call more than once, since repeated calls return early. After unregister, no result
     * reaches the callback.
     */
    override fun dispose() {
        if (isDisposed) {
            return
        }

        launcher.unregister()
        isDisposed = true

        internalCallback = null

        activity.clear()
        context.clear()
    }

    /**
     * The explanation lists feed shouldShowExplanation, which is true when at least one denied
     * permission wants a rationale.
     */
    sealed class PermissionRequestResult {
        class Granted(val permissions: List<String>) : PermissionRequestResult()
        class Denied(val permissions: List<String>, val explanation: List<String>) : PermissionRequestResult() {
            val shouldShowExplanation = explanation.isNotEmpty()
        }
        class Partial(val granted: List<String>, val denied: List<String>, val explanation: List<String>) : PermissionRequestResult() {
            val shouldShowExplanation = explanation.isNotEmpty()
        }
    }
}
