package com.ixsafen.voxxuishared.alertdialog

/**
 * A default, reference implementation of [IVoxxAlertDialogFactory] that builds [DefaultVoxxAlertDialog].
 */
class DefaultVoxxAlertDialogFactory: IVoxxAlertDialogFactory {
    /**
     * Each call creates a new dialog from the given params.
     */
    override fun build(params: AlertParams): IVoxxAlertDialog = DefaultVoxxAlertDialog(params)
}
