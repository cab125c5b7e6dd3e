// Stand-in for the IDE performing the plugin's action (the IDE is a host, not rebuilt): creates the
// application, which creates plugin.xml's components, then performs AndroidProGuardAction.
package com.intellij.openapi.actionSystem;

import com.alvotia.proguard.AndroidProGuardAction;
import com.intellij.openapi.application.ApplicationManager;

public class PerformAction {

    public static void main(String[] args) {
        ApplicationManager.getApplication();
        new AndroidProGuardAction().actionPerformed(new AnActionEvent());
    }

}
