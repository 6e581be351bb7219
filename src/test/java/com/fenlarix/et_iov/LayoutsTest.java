/*
 * Reads the layout file names from the source folder, looks up each one's R.layout id and inflates
 * it into a themed parent. Failures are collected rather than thrown, so one run reports every
 * broken layout together.
 */
package com.fenlarix.et_iov;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Every layout of the app inflates: its view classes exist and every resource it names is there. */
public class LayoutsTest extends AppTestCase {

    @Test
    public void everyLayoutInflates() {
        ContextThemeWrapper themed = new ContextThemeWrapper(context(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        List<String> broken = new ArrayList<>();
        // The path is relative to the working directory, so the test has to run from the module
        // folder.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File f : files) {
            String name = f.getName().replace(".xml", "");
            int id = themed.getResources().getIdentifier(name, "layout", themed.getPackageName());
            // A file with no generated id fails at once, with the layout name as the message.
            assertNotEquals(name, 0, id);
            try {
                inflater.inflate(id, new FrameLayout(themed), true);
            } catch (RuntimeException e) {
                broken.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", broken), 0, broken.size());
    }
}
