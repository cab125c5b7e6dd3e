/*
 * Implements an IDE menu action. When the action is triggered, it looks up the application-level
 * AndroidComponent through ApplicationManager and calls that component's sayHello method.
 */
package com.alvotia.proguard;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;

public class AndroidProGuardAction extends AnAction {

    public void actionPerformed(AnActionEvent e) {
    	Application application = ApplicationManager.getApplication();  
        //将组件做为Application的一个接口，这样就可以在你的扩展中的任何地方来访问了  
    	AndroidComponent component = application.getComponent(AndroidComponent.class);
        
        //调用组件的方法  
        component.sayHello(); 
    }

}
