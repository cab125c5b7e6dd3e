// Stand-in for the IntelliJ Platform's com.intellij.openapi.actionSystem.AnAction (the IDE is a host,
// not rebuilt): only the member this project uses.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {

    public abstract void actionPerformed(AnActionEvent e);

}
