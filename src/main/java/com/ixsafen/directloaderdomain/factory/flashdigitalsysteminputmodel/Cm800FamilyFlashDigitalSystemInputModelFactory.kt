package com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel

/**
 * Holds no members and does not implement FlashDigitalSystemInputModelFactory, so it cannot build
 * an input model.
 */
internal class Cm800FamilyFlashDigitalSystemInputModelFactory
