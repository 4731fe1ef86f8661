/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.ixsafen.directloader.ui.shared

abstract class BaseDashboardRootFragment {}
