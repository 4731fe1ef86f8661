/*
 * Maps integer D2D type codes to enum constants; from returns null when no constant carries the
 * code.
 */
package com.ixsafen.directloaderapi.enumerator

enum class ApiD2dType(val value: Int) {
    NONE(0),
    STANDARD_D2D(1),
    STANDARD_D2DI(2),
    RSR_OEM(3),
    RSR_SMART_START_PRO_D2D1(4),
    RSR_DIGITAL_RF_KIT_D2D2(5),
    RSR_XL202_D2D1(6);

    companion object {
        fun from(code: Int) = ApiD2dType.values().firstOrNull { it.value == code }
    }
}
