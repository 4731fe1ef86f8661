/*
 * Both overloads pass a, 100.0 and the receiver, in that order, to MathUtils.ruleOf3.
 */
package com.ixsafen.voxxcore.util.extension

import com.ixsafen.voxxcore.util.MathUtils

fun Int.percentageByRuleOf3(a: Int): Double =
    MathUtils.ruleOf3(a, 100.0, this)

fun Int.percentageByRuleOf3(a: Double): Double =
    MathUtils.ruleOf3(a, 100.0, this)
