/*
 * Binds JavaBean properties of one class to string-keyed map entries, with each registered key
 * mapped to a PropertyDescriptor. readInto calls every getter and stores the converter's formatted
 * result under its key. writeFrom reads each key's string, parses it to the property type and
 * calls the setter. Reflection failures go to Errors.report and the remaining properties are still
 * processed. listen passes the same mapper, bean, map and converter to a BeanChangeListener.
 */
package app.data;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BeanMapper implements PropertyBinding {

    private Class beanClass;
    /**
     * Map from key to PropertyDescriptor; registering a key twice keeps only the last descriptor.
     */
    private Map properties;
    private Map mappings;
    private static final Object[] NO_ARGS = new Object[0];


    public BeanMapper(Class beanClass) {
        properties = new HashMap();
        mappings = new HashMap();
        this.beanClass = beanClass;
    }

    /**
     * PropertyDescriptor finds the getter and setter by bean naming (for "width", getWidth or
     * isWidth and setWidth) and throws IntrospectionException if either is missing.
     */
    public void addProperty(String propertyName, String key) throws IntrospectionException {
        PropertyDescriptor propertyDescriptor = new PropertyDescriptor(propertyName, beanClass);
        properties.put(key, propertyDescriptor);
    }

    private void rebuild() throws IntrospectionException {
        int i = ValueSource.flag;
        properties.clear();
        for (Map.Entry entry : (Set<Map.Entry>) mappings.entrySet()) {
            addProperty((String) entry.getKey(), (String) entry.getValue());
            if (i != 0) {
                return;
            }
        }
    }

    public void readInto(Object bean, Map map, ValueConverter converter) {
        int i = ValueSource.flag;
        for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
            PropertyDescriptor propertyDescriptor = (PropertyDescriptor) entry.getValue();
            String key = (String) entry.getKey();
            try {
                // The raw getter result and the declared property type go to converter.format, and
                // its result is stored even when null.
                map.put(key, converter.format(propertyDescriptor.getReadMethod().invoke(bean, NO_ARGS), propertyDescriptor.getPropertyType()));
            } catch (InvocationTargetException e) {
                Errors.report(e);
            } catch (IllegalAccessException e2) {
                Errors.report(e2);
            } catch (IllegalArgumentException e3) {
                Errors.report(e3);
                if (i != 0) {
                    return;
                }
            }
        }
    }

    public void writeFrom(Object bean, Map map, ValueConverter converter) {
        int i = ValueSource.flag;
        for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
            PropertyDescriptor propertyDescriptor = (PropertyDescriptor) entry.getValue();
            // A key absent from the map yields null here, which is handed to converter.parse
            // unchanged.
            Object converted = converter.parse((String) map.get(entry.getKey()), propertyDescriptor.getPropertyType());
            // A null parse result leaves the bean property untouched instead of setting it to
            // null.
            if (converted != null) {
                try {
                    propertyDescriptor.getWriteMethod().invoke(bean, converted);
                } catch (InvocationTargetException e) {
                    Errors.report(e);
                } catch (IllegalAccessException e2) {
                    Errors.report(e2);
                } catch (IllegalArgumentException e3) {
                    Errors.report(e3);
                    if (i != 0) {
                        return;
                    }
                }
            } else {
                continue;
            }
        }
    }

    public PropertyChangeListener listen(Object bean, Map map, ValueConverter converter) {
        return new BeanChangeListener(this, bean, map, converter);
    }

    /**
     * Gives package code the live descriptor map itself, not a copy.
     */
    static Map getProperties(BeanMapper mapper) {
        return mapper.properties;
    }
}
