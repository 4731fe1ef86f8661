package com.ixsafen.voxxcore.util.tuple

/**
 * Four values kept together, like [Pair] and [Triple]; destructures in declaration order.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
