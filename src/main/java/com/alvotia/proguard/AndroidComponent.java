/*
 * Prints a fixed greeting to standard output when sayHello is called.
 */
package com.alvotia.proguard;

public class AndroidComponent {

    public void sayHello() {
        System.out.println("Hello");
    }

}
