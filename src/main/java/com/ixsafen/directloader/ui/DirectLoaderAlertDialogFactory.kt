/*
 * Alert dialog factory that turns every AlertParams into a new DirectLoaderAlertDialog, so each
 * dialog it builds is of that type.
 */
package com.ixsafen.directloader.ui

import com.ixsafen.voxxuishared.alertdialog.AlertParams
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialogFactory

class DirectLoaderAlertDialogFactory: IVoxxAlertDialogFactory {

    override fun build(params: AlertParams): IVoxxAlertDialog =
        DirectLoaderAlertDialog(params)
}
