/*
 * Pairs each product entry with a fixed integer id, and no lookup from id is given.
 */
package com.ixsafen.directloaderrepository.enumerator

enum class DirectechsProduct(
    val id: Int
) {
    DIRECTLOADER(731),
    DS4(593),
    DS4_PLUS(592),
    DS4_TH(707),
    DS4_TH_CCM(708),
    DS4EK(0)
}
