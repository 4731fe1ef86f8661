/*
 * Declares an empty, member-less class in the command tester package.
 */
package com.ixsafen.directloader.ui.tools.commandtester

class ToolsCommandTesterDsFamilyFragment
