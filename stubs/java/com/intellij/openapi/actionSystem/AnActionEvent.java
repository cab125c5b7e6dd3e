// Stand-in for the IntelliJ Platform's com.intellij.openapi.actionSystem.AnActionEvent (the IDE is a
// host, not rebuilt): the event an action is performed with; this project reads nothing from it.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
}
