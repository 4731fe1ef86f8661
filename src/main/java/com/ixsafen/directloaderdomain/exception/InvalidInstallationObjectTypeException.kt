/*
 * Exception whose message gives the simple class names of the expected and current classes, split
 * over two lines.
 */
package com.ixsafen.directloaderdomain.exception

class InvalidInstallationObjectTypeException constructor(
    expecting: Class<*>, current: Class<*>
) : Exception("Invalid Installation Object. Expecting: ${expecting.simpleName} - \nCurrent: ${current.simpleName}")
