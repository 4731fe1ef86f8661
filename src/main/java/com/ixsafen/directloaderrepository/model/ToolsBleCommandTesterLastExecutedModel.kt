/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.ixsafen.directloaderrepository.model

class ToolsBleCommandTesterLastExecutedModel
{
}
