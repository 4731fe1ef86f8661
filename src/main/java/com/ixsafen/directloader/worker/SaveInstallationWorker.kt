/*
 * Declares a class with no body, constructor parameters or members.
 */
package com.ixsafen.directloader.worker

class SaveInstallationWorker
