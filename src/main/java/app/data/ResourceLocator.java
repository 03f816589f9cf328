/*
 * Resolves a resource name to a URL by trying several places in turn. The order is a system
 * property, a file under the user's home directory, the class loader's resources, a readable file
 * path and finally the name parsed as a URL. The lookups signal failure with null, catching
 * MalformedURLException and, for the system property and home checks, SecurityException. Callers
 * chain them by testing for null.
 */
package app.data;

import app.table.KeyedIntArrays;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ResourceLocator {

    private static final long KEY = KeyedIntArrays.combine(-8983688135948178265L, 2276152495186202113L, null).nextHash(69578707200065L);

    private ResourceLocator() {
    }

    /**
     * Tries only the sources whose argument is non-null, in the order property, home, classpath. A
     * property's value is itself resolved through locate without a further property check.
     */
    public static URL find(String propertyName, String homePath, String resourceName) {
        URL url = propertyName != null ? fromSystemProperty(propertyName) : null;
        try {
            if (url == null && homePath != null) {
                url = findInHome(homePath);
            }
            try {
                if (url == null && resourceName != null) {
                    url = findOnClasspath(resourceName);
                }
                return url;
            } catch (SecurityException e) {
                throw e;
            }
        } catch (SecurityException e2) {
            throw e2;
        }
    }

    /**
     * Example: path "app.cfg" with user.home set to /home/u on a Unix system checks
     * /home/u/app.cfg, returning null if that file is not readable.
     */
    public static URL findInHome(String path) {
        long key = KEY ^ 0xa23d40eb5acL;
        try {
            path = System.getProperty("user.home") + File.separatorChar + path;
            return fromFile(path);
        } catch (SecurityException unused) {
            return null;
        }
    }

    public static URL findOnClasspath(String name) {
        // Uses the class loader that loaded ResourceLocator, so names are resource paths without a
        // leading slash.
        return new ResourceLocator().getClass().getClassLoader().getResource(name);
    }

    public static URL fromUrl(String spec) {
        try {
            return new URL(spec);
        } catch (MalformedURLException unused) {
            return null;
        }
    }

    public static URL fromFile(String path) {
        try {
            File file = new File(path);
            // A missing or unreadable file yields null rather than a URL that points at nothing.
            return !file.canRead() ? null : file.toURL();
        } catch (MalformedURLException unused) {
            return null;
        }
    }

    public static URL fromSystemProperty(String propertyName) {
        try {
            String property = System.getProperty(propertyName);
            return property == null ? null : locate(property, false);
        } catch (SecurityException unused) {
            return null;
        }
    }

    /**
     * Example: for "conf.xml" this checks the system property named conf.xml, then conf.xml in the
     * home directory, on the class path and relative to the working directory. A bare name has no
     * protocol, so the final URL parse fails and null is returned.
     */
    public static URL findAny(String name) {
        return locate(name, true);
    }

    /**
     * checkSystemProperty is false when called from fromSystemProperty, which stops a property's
     * value from being looked up as another property name.
     */
    private static URL locate(String name, boolean checkSystemProperty) {
        URL url = checkSystemProperty ? fromSystemProperty(name) : null;
        if (url == null) {
            url = findInHome(name);
        }
        if (url == null) {
            url = findOnClasspath(name);
        }
        if (url == null) {
            url = fromFile(name);
        }
        return url == null ? fromUrl(name) : url;
    }
}
