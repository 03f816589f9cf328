/*
 * Tests ResourceLocator.find and findAny. find looks first at a path named by a system property,
 * then for a file in the user home folder, then on the classpath. findAny also accepts a plain
 * file path or a URL string. The tests change user.home and set locator.test, and restore puts
 * both back after each test.
 */
package app.data;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.URL;

import static org.junit.Assert.*;

public class ResourceLocatorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Read when the test instance is created, so restore can put user.home back.
     */
    private final String home = System.getProperty("user.home");

    @After
    public void restore() {
        System.setProperty("user.home", home);
        System.clearProperty("locator.test");
    }

    @Test
    public void looksInPropertyThenHomeThenClasspath() throws Exception {
        File homeDir = folder.newFolder("home");
        File inHome = new File(homeDir, "settings.txt");
        inHome.createNewFile();
        File elsewhere = folder.newFile("other.txt");
        System.setProperty("user.home", homeDir.getPath());

        // With locator.test unset, the file in the home folder wins over the classpath name.
        assertEquals(inHome.toURI().toURL(), ResourceLocator.find("locator.test", "settings.txt", "java/lang/Object.class"));
        System.setProperty("locator.test", elsewhere.getPath());
        // Once the property names an existing file, that file is returned ahead of the one in
        // home.
        assertEquals(elsewhere.toURI().toURL(), ResourceLocator.find("locator.test", "settings.txt", null));
        URL onClasspath = ResourceLocator.find(null, "missing.txt", "app/data/ResourceLocator.class");
        assertTrue(onClasspath.toString().endsWith("app/data/ResourceLocator.class"));
        // Finding nothing anywhere gives null rather than an exception.
        assertNull(ResourceLocator.find(null, "missing.txt", "missing.txt"));
    }

    @Test
    public void findAnyFallsBackToPlainFileThenUrl() throws Exception {
        File file = folder.newFile("plain.txt");
        assertEquals(file.toURI().toURL(), ResourceLocator.findAny(file.getPath()));
        assertEquals(new URL("http://localhost/x"), ResourceLocator.findAny("http://localhost/x"));
        assertNull(ResourceLocator.findAny("no such thing"));
        System.setProperty("locator.test", file.getPath());
        // findAny also treats its argument as a property name when a property of that name is set.
        assertEquals(file.toURI().toURL(), ResourceLocator.findAny("locator.test"));
    }
}
