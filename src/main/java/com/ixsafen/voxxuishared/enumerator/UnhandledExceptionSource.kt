package com.ixsafen.voxxuishared.enumerator

/**
 *  We have several source, from where an unhandled exception can occur, and we want to handle it differently
 *  depending on the source.
 */
enum class UnhandledExceptionSource {
    //  When error happened in the main stream
    MAIN_STREAM,

    //  When error happened during NavigationEvent emission
    NAVIGATION_EVENT,

    //  When error happened during DataEvent emission
    DATA_EVENT,

    //  When error happened during ErrorEvent emission
    ERROR_EVENT,

    //  When error happened during ValidationEvent emission
    VALIDATION_EVENT,

    //  When error happened during LoadingEvent emission
    LOADING_EVENT
}
