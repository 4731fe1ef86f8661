/*
 * Adds a runtime permission flow to view-model fragments: a PermissionRequestHelper is created in
 * onCreate and disposed in onDestroy. validatePermissionsAndContinue asks the helper for
 * permissions and routes the result to the caller's callbacks or to overridable default hooks.
 * Denied and partial results that need an explanation go either to the caller's onShowExplanation
 * or to a dialog built from getPermissionExplanationData. That dialog's positive button restarts
 * the request and its negative button delivers the denied or partial outcome. Anything using the
 * helper must run after onCreate.
 */
package com.ixsafen.voxxuishared.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.util.extension.PermissionRequestHelper
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.model.PermissionExplanationData
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import timber.log.Timber

abstract class BasePermissionViewModelFragment<
        B : ViewBinding,
        VM : ViewModel<NE, DE, EE, VE, LE>,
        NE : ViewModelNavigationEvent,
        DE : ViewModelDataEvent,
        EE : ViewModelErrorEvent,
        VE : ViewModelValidationEvent,
        LE : ViewModelLoadingEvent
        >
    : BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE>() {

    // lateinit, so reading it before onCreate assigns it throws
    // UninitializedPropertyAccessException.
    protected lateinit var permissionRequestHelper: PermissionRequestHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionRequestHelper = PermissionRequestHelper(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")
    }

    override fun onDestroy() {
        permissionRequestHelper.dispose()
        super.onDestroy()
    }

    // Runs at the start of every validatePermissionsAndContinue call, before the helper is asked;
    // the base version does nothing.
    protected open fun fillPermissions() {}

    // construir modelo para pedir permisos
    abstract fun getPermissionExplanationData(permissions: List<String>): PermissionExplanationData

    // Default outcome hooks, reached only when the matching callback is null; each does nothing
    // unless overridden.
    protected open fun defaultPermissionRequestResultOnGranted(
        permissions: List<String>
    ) {
    }

    // permissionsRequiringExplanation receives the result's explanation list.
    protected open fun defaultPermissionRequestResultOnDenied(
        permissions: List<String>,
        permissionsRequiringExplanation: List<String>
    ) {
    }

    protected open fun defaultPermissionRequestResultOnPartial(
        granted: List<String>,
        denied: List<String>
    ) {
    }

    // A positive click starts a new request with the same three outcome callbacks but without
    // onShowExplanation, so if an explanation is needed again this default dialog is shown again;
    // a negative click runs onNegativeClick.
    protected open fun defaultPermissionRequestResultExplanation(
        permissions: List<String>,
        onGranted: ((List<String>) -> Unit)?,
        onDenied: ((List<String>) -> Unit)?,
        onPartial: ((List<String>, List<String>) -> Unit)?,
        onNegativeClick: (() -> Unit)?
    ) {
        // Title, message and button labels come from the subclass for exactly these permissions.
        val permissionExplanationData = getPermissionExplanationData(permissions)
        VoxxAlertDialog.Builder(requireContext())
            .setTitle(permissionExplanationData.title)
            .setMessage(permissionExplanationData.message)
            .setPositiveButton(permissionExplanationData.positiveButtonTitle) { _, _ ->
                validatePermissionsAndContinue(
                    onGranted = onGranted,
                    onDenied = onDenied,
                    onPartial = onPartial
                )
            }
            .setNegativeButton(permissionExplanationData.negativeButtonTitle) { _, _ ->
                onNegativeClick?.invoke()
            }
            .configure()
            .show()
            .attachToLifecycle(this)
    }

    // Every callback is optional; a null callback falls back to the matching default hook.
    protected open fun validatePermissionsAndContinue(
        onGranted: ((List<String>) -> Unit)? = null,
        onDenied: ((List<String>) -> Unit)? = null,
        onPartial: ((List<String>, List<String>) -> Unit)? = null,
        onShowExplanation: ((List<String>) -> Unit)? = null
    ) {
        fillPermissions()
        permissionRequestHelper.requestPermissionIfNecessary { permissionRequest ->
            when (permissionRequest) {
                is PermissionRequestHelper.PermissionRequestResult.Granted -> {
                    // invoke returns Unit, which is non-null, so the elvis fallback runs only when
                    // onGranted itself is null, never after a callback has run.
                    onGranted?.invoke(permissionRequest.permissions)
                        ?: defaultPermissionRequestResultOnGranted(permissionRequest.permissions)
                }
                is PermissionRequestHelper.PermissionRequestResult.Denied -> {
                    // Explanation branches pass the explanation list, not the full permission
                    // list, to onShowExplanation or the dialog.
                    if (permissionRequest.shouldShowExplanation) {
                        if (onShowExplanation != null) {
                            onShowExplanation.invoke(permissionRequest.explanation)
                        } else {
                            defaultPermissionRequestResultExplanation(
                                permissions = permissionRequest.explanation,
                                onGranted = onGranted,
                                onDenied = onDenied,
                                onPartial = onPartial
                            ) {
                                // Declining the dialog reports the denial just as the
                                // no-explanation branch does.
                                onDenied?.invoke(permissionRequest.permissions)
                                    ?: defaultPermissionRequestResultOnDenied(
                                        permissionRequest.permissions,
                                        permissionRequest.explanation
                                    )
                            }
                        }
                    } else {
                        onDenied?.invoke(permissionRequest.permissions)
                            ?: defaultPermissionRequestResultOnDenied(
                                permissionRequest.permissions,
                                permissionRequest.explanation
                            )
                    }
                }
                is PermissionRequestHelper.PermissionRequestResult.Partial -> {
                    // Example: granted [CAMERA], denied [RECORD_AUDIO] with shouldShowExplanation
                    // true and no onShowExplanation shows the dialog; declining calls
                    // onPartial([CAMERA], [RECORD_AUDIO]) or the default partial hook, accepting
                    // requests again.
                    if (permissionRequest.shouldShowExplanation) {
                        if (onShowExplanation != null) {
                            onShowExplanation.invoke(permissionRequest.explanation)
                        } else {
                            defaultPermissionRequestResultExplanation(
                                permissions = permissionRequest.explanation,
                                onGranted = onGranted,
                                onDenied = onDenied,
                                onPartial = onPartial
                            ) {
                                onPartial?.invoke(permissionRequest.granted, permissionRequest.denied)
                                    ?: defaultPermissionRequestResultOnPartial(
                                        permissionRequest.granted,
                                        permissionRequest.denied
                                    )
                            }
                        }
                    } else {
                        onPartial?.invoke(
                            permissionRequest.granted,
                            permissionRequest.denied
                        ) ?: defaultPermissionRequestResultOnPartial(
                            permissionRequest.granted,
                            permissionRequest.denied
                        )
                    }
                }
            }
        }
    }
}
