/*
 * Turns a permission list into one comma-separated string of permission codes.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderrepository.enumerator.UserPermission

/**
 * For example, permissions with codes x and y give "x,y", with no trailing separator.
 */
fun List<UserPermission>.toDbModel() = joinToString(separator = ",") { it.code }
