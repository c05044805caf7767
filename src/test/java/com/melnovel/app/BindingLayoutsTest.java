/*
 * Finds every view binding class by walking the compiled class directory, loads each without
 * initializing it, and calls its static inflate. The inflater comes from a Robolectric
 * FragmentActivity wrapped in the app theme. inflateOf picks which inflate to call. The test
 * method collects one message per binding whose inflate throws or leaves a public instance field
 * null, then fails once at the end with all of them.
 */
package com.melnovel.app;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import com.MelnoVel.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every view binding in the build inflates its own layout through its own inflate, and the layout holds each view
 * the binding looks up there, of the type it declares. Bindings are found among the compiled classes, so the test
 * covers each one as it joins the build.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInTheBuildInflatesItsLayoutWithEveryViewItBinds() throws Exception {
        // an activity's inflater, so that a layout's <fragment> tag inflates as it does on its screen
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                Robolectric.buildActivity(FragmentActivity.class).setup().get(), R.style.AppTheme));
        // R.class sits at com/MelnoVel/app under the class output root, so four getParent calls
        // climb from the file through app, MelnoVel and com to that root; the classes must lie in
        // a directory, not a jar.
        Path classes = Paths.get(ClassLoader.getSystemResource("com/MelnoVel/app/R.class").toURI())
                .getParent().getParent().getParent().getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        List<String> failures = new ArrayList<>();
        for (Path file : files) {
            // Latin-1 maps every byte to one char, so class-file names can be searched as text
            // whatever the bytes; classes naming neither getRoot nor LayoutInflater are skipped
            // without loading.
            String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
            if (!bytes.contains("getRoot") || !bytes.contains("android/view/LayoutInflater")) {
                continue;
            }
            // For a/b/CBinding.class this gives "a.b.CBinding.class", and dropping the six
            // characters of ".class" leaves the class name; false keeps static initializers from
            // running.
            String name = classes.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, getClass().getClassLoader());
            Method inflate = inflateOf(type);
            if (inflate == null) {
                continue;
            }
            try {
                // The parent FrameLayout only lends layout params to the root; false leaves it
                // unattached.
                Object binding = inflate.getParameterCount() == 1 ? inflate.invoke(null, inflater)
                        : inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(type.getName() + ": " + field.getName() + " is null");
                    }
                }
            } catch (InvocationTargetException e) {
                // An exception inside inflate arrives wrapped; its cause is recorded and the loop
                // goes on, so one run reports every failing binding.
                failures.add(type.getName() + ": " + e.getCause());
            }
        }
        assertTrue("bindings whose layout lacks a view they bind:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The binding's static inflate(LayoutInflater, ViewGroup, boolean), else its inflate(LayoutInflater). */
    private static Method inflateOf(Class<?> type) {
        // Only directly implemented interfaces are checked, by simple name, so a binding that gets
        // ViewBinding through a superclass is skipped.
        if (Stream.of(type.getInterfaces()).noneMatch(i -> i.getSimpleName().equals("ViewBinding"))) {
            return null;
        }
        try {
            return type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        } catch (NoSuchMethodException e) {
            try {
                return type.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException none) {
                return null;
            }
        }
    }
}
