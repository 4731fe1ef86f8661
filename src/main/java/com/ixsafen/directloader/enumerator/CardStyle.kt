/*
 * Lists the visual styles a card can take, from default through success.
 */
package com.ixsafen.directloader.enumerator

enum class CardStyle {
    DEFAULT,
    DANGER,
    WARNING,
    INFO,
    SUCCESS
}
