/*
 * Builds the navigation actions that leave the DB-family success screen. One opens the PDF viewer
 * and carries the URL under pdfUrl; the other opens the direct-wire screen with no arguments.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

/**
 * The private constructor means these actions are obtained only through the companion's factory
 * functions.
 */
class FlashingDbFamilyFlashingSuccessFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilySuccessFragmentToFlashingDbFamilyPdfViewerFragment(
    public val pdfUrl: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDbFamilySuccessFragment_to_flashingDbFamilyPdfViewerFragment

    /**
     * A fresh Bundle is built on every read, so changes to a returned Bundle do not affect the
     * action.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("pdfUrl", this.pdfUrl)
        return result
      }
  }

  public companion object {
    public
        fun
        actionFlashingDbFamilySuccessFragmentToFlashingDbFamilyPdfViewerFragment(pdfUrl: String):
        NavDirections =
        ActionFlashingDbFamilySuccessFragmentToFlashingDbFamilyPdfViewerFragment(pdfUrl)

    public
            fun
            /**
             * Carries only the action id, with an empty argument set.
             */
            actionFlashingDbFamilySuccessFragmentToFlashingDbFamilyDirectWireFragment():
            NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilySuccessFragment_to_flashingDbFamilyDirectWireFragment)
  }
}
