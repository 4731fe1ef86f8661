/*
 * Dialog type for this app that takes all its behavior from DefaultVoxxAlertDialog, given its
 * params.
 */
package com.ixsafen.directloader.ui

import com.ixsafen.voxxuishared.alertdialog.AlertParams
import com.ixsafen.voxxuishared.alertdialog.DefaultVoxxAlertDialog

class DirectLoaderAlertDialog(params: AlertParams): DefaultVoxxAlertDialog(params)
