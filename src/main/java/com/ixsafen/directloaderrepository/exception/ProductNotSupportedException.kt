/*
 * The message embeds productId, which is also kept as a property.
 */
package com.ixsafen.directloaderrepository.exception

class ProductNotSupportedException(val productId: Int) : Exception("Product not Supported ($productId)")
