package app.data;

import app.table.KeyedIntArrays;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Resolves a resource name to a URL from several places, in a fixed order of lookup.
 */
public class ResourceLocator {

    private static final long KEY = KeyedIntArrays.combine(-8983688135948178265L, 2276152495186202113L, null).nextHash(69578707200065L);

    private ResourceLocator() {
    }

    /**
     * Lookup order is system property, then the file under the user's home directory, then the
     * classpath; the first hit wins, and null means none matched.
     */
    public static URL find(String propertyName, String homePath, String resourceName) {
        URL fromSystemProperty = propertyName != null ? fromSystemProperty(propertyName) : null;
        try {
            if (fromSystemProperty == null && homePath != null) {
                fromSystemProperty = findInHome(homePath);
            }
            try {
                if (fromSystemProperty == null && resourceName != null) {
                    fromSystemProperty = findOnClasspath(resourceName);
                }
                return fromSystemProperty;
            } catch (SecurityException e) {
                throw e;
            }
        } catch (SecurityException e2) {
            throw e2;
        }
    }

    /**
     * Returns null when the file is unreadable or reading the home property is refused.
     */
    public static URL findInHome(String str) {
        long key = KEY ^ 0xa23d40eb5acL;
        try {
            str = System.getProperty("user.home") + File.separatorChar + str;
            return fromFile(str);
        } catch (SecurityException unused) {
            return null;
        }
    }

    public static URL findOnClasspath(String str) {
        return new ResourceLocator().getClass().getClassLoader().getResource(str);
    }

    public static URL fromUrl(String str) {
        try {
            return new URL(str);
        } catch (MalformedURLException unused) {
            return null;
        }
    }

    /**
     * Returns a URL only for a file that exists and can be read.
     */
    public static URL fromFile(String str) {
        try {
            File file = new File(str);
            return !file.canRead() ? null : file.toURL();
        } catch (MalformedURLException unused) {
            return null;
        }
    }

    /**
     * The property's value is looked up everywhere except system properties again, so a property
     * naming another property cannot recurse.
     */
    public static URL fromSystemProperty(String str) {
        try {
            String property = System.getProperty(str);
            return property == null ? null : locate(property, false);
        } catch (SecurityException unused) {
            return null;
        }
    }

    public static URL findAny(String str) {
        return locate(str, true);
    }

    /**
     * Order: optional system property, home directory, classpath, plain file path, then the string
     * parsed as a URL.
     */
    private static URL locate(String str, boolean z) {
        URL fromSystemProperty = z ? fromSystemProperty(str) : null;
        if (fromSystemProperty == null) {
            fromSystemProperty = findInHome(str);
        }
        if (fromSystemProperty == null) {
            fromSystemProperty = findOnClasspath(str);
        }
        if (fromSystemProperty == null) {
            fromSystemProperty = fromFile(str);
        }
        return fromSystemProperty == null ? fromUrl(str) : fromSystemProperty;
    }
}
