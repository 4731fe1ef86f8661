/*
 * Exception that carries the list of barcode validation failures found.
 */
package com.ixsafen.directloaderdomain.validation

import com.ixsafen.voxxdomain.exception.ValidationException

class BarcodeResultValidationException(
    val items: List<BarcodeResultValidationItem>
) : ValidationException()
