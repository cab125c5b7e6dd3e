// Stand-in for the IntelliJ Platform's com.intellij.openapi.application.Application (the IDE is a host,
// not rebuilt): it creates the application components that each META-INF/plugin.xml on the class path
// registers, and hands them out by class.
package com.intellij.openapi.application;

import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

public class Application {

    private final Map<Class<?>, Object> components = new HashMap<>();

    Application() {
        ClassLoader loader = Application.class.getClassLoader();
        try {
            Enumeration<URL> plugins = loader.getResources("META-INF/plugin.xml");
            while (plugins.hasMoreElements()) {
                NodeList classes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(plugins.nextElement().toString()).getElementsByTagName("implementation-class");
                for (int i = 0; i < classes.getLength(); i++) {
                    Class<?> c = Class.forName(classes.item(i).getTextContent().trim(), true, loader);
                    components.put(c, c.getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the plugins' components", e);
        }
    }

    /**
     * Keyed by the implementation class, so asking by an interface-class gives null here, unlike
     * IntelliJ.
     */
    public <T> T getComponent(Class<T> interfaceClass) {
        return interfaceClass.cast(components.get(interfaceClass));
    }

}
