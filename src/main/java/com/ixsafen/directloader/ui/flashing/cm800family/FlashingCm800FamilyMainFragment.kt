/*
 * Declares the CM800-family main fragment class, with no body or members.
 */
package com.ixsafen.directloader.ui.flashing.cm800family

class FlashingCm800FamilyMainFragment
