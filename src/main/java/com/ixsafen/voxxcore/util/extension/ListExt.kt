/*
 * Makes a shallow copy: a new list that holds the same element references.
 */
package com.ixsafen.voxxcore.util.extension

fun <T> List<T>.clone(): List<T> = this.map { it }
