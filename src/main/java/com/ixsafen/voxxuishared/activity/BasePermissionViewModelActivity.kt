/*
 * Adds runtime permission handling to the view-model activity through a PermissionRequestHelper,
 * created in onCreate and disposed in onDestroy. A request starts in
 * validatePermissionsAndContinue. That method lets subclasses refill the helper's permission list
 * through fillPermissions, then sends each granted, denied or partial result to the caller's
 * callback, or to an overridable default when the callback is null. When a result asks for an
 * explanation, the caller's onShowExplanation runs, or else a dialog built from
 * getPermissionExplanationData. That dialog's positive button restarts the request, and its
 * negative button falls back to the denied or partial handling.
 */
package com.ixsafen.voxxuishared.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.util.extension.PermissionRequestHelper
import com.ixsafen.voxxcore.util.extension.PermissionRequestHelper.PermissionRequestResult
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

abstract class BasePermissionViewModelActivity<
    VB : ViewBinding,
    VM : ViewModel<NE, DE, EE, VE, LE>,
    NE : ViewModelNavigationEvent,
    DE : ViewModelDataEvent,
    EE : ViewModelErrorEvent,
    VE : ViewModelValidationEvent,
    LE : ViewModelLoadingEvent
> : BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE>() {

    // Because this is lateinit and set in onCreate, any validation before onCreate throws
    // UninitializedPropertyAccessException.
    protected lateinit var permissionRequestHelper: PermissionRequestHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionRequestHelper = PermissionRequestHelper(this)
    }

    override fun onDestroy() {
        permissionRequestHelper.dispose()
        super.onDestroy()
    }

    // This runs at the start of each validatePermissionsAndContinue, before the helper is asked to
    // request, and subclasses put their permissions into the helper here.
    protected open fun fillPermissions() {
    }

    // These defaults are no-ops and run only when the matching caller callback is null.
    protected open fun defaultPermissionRequestResultOnDenied(
        permissions: List<String>,
        permissionsRequiringExplanation: List<String>
    ) = Unit

    protected open fun defaultPermissionRequestResultOnPartial(granted: List<String>, denied: List<String>) = Unit

    protected open fun defaultPermissionRequestResultOnGranted(permissions: List<String>) = Unit

    abstract fun getPermissionExplanationData(permissions: List<String>): PermissionExplanationData

    // The positive button restarts validation with the same result callbacks but no
    // onShowExplanation, so a second explanation result opens this default dialog again. The
    // negative button runs onNegativeClick.
    protected open fun defaultPermissionRequestResultExplanation(
        permissions: List<String>,
        onGranted: ((List<String>) -> Unit)?,
        onDenied: ((List<String>) -> Unit)?,
        onPartial: ((List<String>, List<String>) -> Unit)?,
        onNegativeClick: (() -> Unit)?
    ) {
        val permissionExplanationData = getPermissionExplanationData(permissions)

        VoxxAlertDialog.Builder(this)
            .setTitle(permissionExplanationData.title)
            .setMessage(permissionExplanationData.message)
            .setPositiveButton(permissionExplanationData.positiveButtonTitle) { _, _ ->
                validatePermissionsAndContinue(onGranted, onDenied, onPartial)
            }
            .setNegativeButton(permissionExplanationData.negativeButtonTitle) { _, _ ->
                onNegativeClick?.invoke()
            }
            .configure()
            .show()
            .attachToLifecycle(this)
    }

    protected open fun validatePermissionsAndContinue(
        onGranted: ((List<String>) -> Unit)? = null,
        onDenied: ((List<String>) -> Unit)? = null,
        onPartial: ((List<String>, List<String>) -> Unit)? = null,
        onShowExplanation: ((List<String>) -> Unit)? = null
    ) {
        fillPermissions()
        // Each `?:` fallback fires only for a null callback. A supplied lambda returns Unit, which
        // is not null, so it fully replaces the default.
        permissionRequestHelper.requestPermissionIfNecessary { result ->
            when (result) {
                is PermissionRequestResult.Granted -> {
                    onGranted?.invoke(result.permissions) ?: defaultPermissionRequestResultOnGranted(
                        result.permissions
                    )
                }
                is PermissionRequestResult.Denied -> {
                    // Traced with no callbacks: the explanation dialog appears, and tapping its
                    // negative button ends in defaultPermissionRequestResultOnDenied(permissions,
                    // explanation).
                    if (result.shouldShowExplanation) {
                        onShowExplanation?.invoke(result.explanation)
                            ?: defaultPermissionRequestResultExplanation(
                                result.explanation,
                                onGranted,
                                onDenied,
                                onPartial,
                            ) {
                                onDenied?.invoke(result.permissions) ?: defaultPermissionRequestResultOnDenied(
                                    result.permissions,
                                    result.explanation,
                                )
                            }
                    } else {
                        onDenied?.invoke(result.permissions) ?: defaultPermissionRequestResultOnDenied(
                            result.permissions,
                            result.explanation,
                        )
                    }
                }
                is PermissionRequestResult.Partial -> {
                    // This has the same shape as the Denied branch, but declining the explanation
                    // ends in the partial handler with the granted and denied lists.
                    if (result.shouldShowExplanation) {
                        onShowExplanation?.invoke(result.explanation)
                            ?: defaultPermissionRequestResultExplanation(
                                result.explanation,
                                onGranted,
                                onDenied,
                                onPartial,
                            ) {
                                onPartial?.invoke(result.granted, result.denied)
                                    ?: defaultPermissionRequestResultOnPartial(
                                        result.granted,
                                        result.denied
                                    )
                            }
                    } else {
                        onPartial?.invoke(result.granted, result.denied) ?: defaultPermissionRequestResultOnPartial(
                            result.granted,
                            result.denied
                        )
                    }
                }
            }
        }
    }
}
