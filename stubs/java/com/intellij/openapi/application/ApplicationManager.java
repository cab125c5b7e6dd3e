// Stand-in for the IntelliJ Platform's com.intellij.openapi.application.ApplicationManager (the IDE is a
// host, not rebuilt): the first call creates the one application.
package com.intellij.openapi.application;

public class ApplicationManager {

    private static Application application;

    public static synchronized Application getApplication() {
        if (application == null) {
            application = new Application();
        }
        return application;
    }

}
