/*
 * Declares an empty class with no properties or methods, so instances carry no data.
 */
package com.ixsafen.directloaderapi.model

class ForgotPasswordResModel {
}
