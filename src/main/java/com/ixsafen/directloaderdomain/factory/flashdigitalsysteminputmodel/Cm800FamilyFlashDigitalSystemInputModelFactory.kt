/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel

class Cm800FamilyFlashDigitalSystemInputModelFactory
