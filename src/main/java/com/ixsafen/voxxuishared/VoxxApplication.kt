package com.ixsafen.voxxuishared

import android.app.Application

// TODO: Check, if we can implement some common code here or is there a possibility to unification the apps components

abstract class VoxxApplication<DC>: Application() {

    /**
     * DC is the app's component type, left to each app to define.
     */
    abstract val component: DC

}
