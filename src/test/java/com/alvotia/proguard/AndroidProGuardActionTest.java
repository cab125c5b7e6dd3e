/*
 * Runs AndroidProGuardAction once with a new event while System.out is redirected into a buffer,
 * then checks that the trimmed output is exactly Hello.
 */
package com.alvotia.proguard;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class AndroidProGuardActionTest {

    @Test
    public void performingTheActionMakesTheComponentSayHello() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            new AndroidProGuardAction().actionPerformed(new AnActionEvent());
        } finally {
            // Restoring in finally keeps a throwing action from leaving later output captured in
            // the buffer.
            System.setOut(out);
        }
        assertEquals("Hello", printed.toString().trim());
    }

}
