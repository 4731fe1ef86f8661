/*
 * Formats string maps as comma-separated key:value text, and lets mutable maps take a Pair
 * directly.
 */
package com.ixsafen.voxxcore.util.extension

/**
 * Entries follow the map's iteration order, and an empty map yields an empty string.
 */
fun Map<String, String>.encode() =
        map { "${it.key}:${it.value}" }.joinToString(", ")

fun <K, V> MutableMap<K, V>.put(pair: Pair<K, V>) {
    put(pair.first, pair.second)
}
