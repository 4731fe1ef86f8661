/*
 * Declares an empty class with no constructor, supertype or members.
 */
package com.ixsafen.directloaderviewmodel.flashing.cm800family

class FlashingCm800FamilyKey2GoInitialViewModel
