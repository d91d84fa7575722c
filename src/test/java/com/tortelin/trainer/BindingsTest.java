/*
 * Starts a themed AppCompatActivity under Robolectric, finds the generated view-binding classes by
 * listing the databinding package's directory on the class path, and calls each class's static
 * inflate method by reflection. Failures are gathered instead of thrown, so a single run reports
 * every binding that broke, each with its chain of causes, in one assertion at the end.
 */
package com.tortelin.trainer;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Inflates every layout through its view binding and asserts that none throws. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Package that bindingClassNames scans; swapping its dots for slashes gives the resource path
     * to look up.
     */
    private static final String PKG = "com.tortelin.trainer.databinding";

    @Test
    public void everyBindingInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() drives onCreate, so layouts inflated from this
        // activity's context resolve the app theme's attributes.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        List<String> names = bindingClassNames();
        // Guards against a vacuous pass: if the scan finds nothing, for instance when the classes
        // sit in a jar, the loop below would check nothing.
        assertTrue("no binding classes found", names.size() > 0);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(name);
            // A new parent for each binding, so children that a merge layout attaches do not pile
            // into the next binding's parent.
            FrameLayout parent = new FrameLayout(activity);
            try {
                // Ordinary layouts offer inflate(inflater, parent, attachToParent); passing false
                // uses parent only for layout params.
                Method three = findInflate(type, LayoutInflater.class, ViewGroup.class, boolean.class);
                if (three != null) {
                    three.invoke(null, inflater, parent, false);
                } else {
                    // <merge> root: the binding only offers inflate(inflater, parent), attaching to parent
                    Method two = findInflate(type, LayoutInflater.class, ViewGroup.class);
                    if (two == null) {
                        failures.add(type.getSimpleName() + ": no inflate method");
                        continue;
                    }
                    two.invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                StringBuilder sb = new StringBuilder(type.getSimpleName()).append(": ").append(cause);
                // Walks the cause chain; the c != c.getCause() test stops at a throwable that
                // reports itself as its own cause.
                for (Throwable c = cause.getCause(); c != null && c != c.getCause(); c = c.getCause()) {
                    sb.append("\n      caused by ").append(c);
                }
                failures.add(sb.toString());
            }
        }
        assertTrue(failures.size() + " of " + names.size() + " bindings threw:\n  "
                + String.join("\n  ", failures), failures.isEmpty());
    }

    private static Method findInflate(Class<?> type, Class<?>... params) {
        try {
            return type.getMethod("inflate", params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static List<String> bindingClassNames() throws Exception {
        Set<String> names = new TreeSet<>(); // the package directory can be on the class path twice
        Enumeration<URL> dirs = BindingsTest.class.getClassLoader().getResources(PKG.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only directories on disk can be listed; jar entries have the "jar" protocol and are
            // skipped.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            File[] files = new File(url.toURI()).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String n = f.getName();
                // Keeps top-level classes whose names end in Binding; names with '$' are nested or
                // synthetic classes compiled to their own files.
                if (n.endsWith("Binding.class") && n.indexOf('$') < 0) {
                    names.add(PKG + "." + n.substring(0, n.length() - ".class".length()));
                }
            }
        }
        // The TreeSet's alphabetical order keeps the failure report in a stable order.
        return new ArrayList<>(names);
    }
}
