package com.ixsafen.voxxcore.util

/**
 * Arithmetic helpers.
 */
object MathUtils {

    /**
     * Rule of three: if [a] corresponds to [b], then [c] corresponds to b * c / a, e.g.
     * ruleOf3(200, 100.0, 50) gives 25.0. A zero [a] gives Infinity or NaN, as double division
     * does.
     */
    fun ruleOf3(a: Number, b: Double, c: Number): Double =
        b * c.toDouble() / a.toDouble()
}
