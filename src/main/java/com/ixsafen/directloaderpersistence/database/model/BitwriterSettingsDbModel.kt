/*
 * Declares an empty internal class with no fields or members.
 */
package com.ixsafen.directloaderpersistence.database.model

internal class BitwriterSettingsDbModel
