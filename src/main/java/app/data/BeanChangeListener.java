package app.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.util.Map;
import java.util.Set;

/**
 * Writes the formatted new value of a changed bean property into the map, under each key the
 * mapper binds that property to.
 */
class BeanChangeListener implements PropertyChangeListener {

    private final BeanMapper mapper;
    private final Object bean;
    private final Map map;
    private final ValueConverter converter;

    BeanChangeListener(BeanMapper mapper, Object bean, Map map, ValueConverter converter) {
        this.mapper = mapper;
        this.bean = bean;
        this.map = map;
        this.converter = converter;
    }

    /**
     * Events from other beans and changes of unbound properties are ignored.
     */
    public void propertyChange(PropertyChangeEvent event) {
        // Compared by identity: an equal but distinct bean counts as another bean.
        if (event.getSource() != bean) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) BeanMapper.getProperties(mapper).entrySet()) {
            PropertyDescriptor descriptor = (PropertyDescriptor) entry.getValue();
            // Several keys can be bound to one property; each receives the value, formatted by the
            // property's declared type.
            if (descriptor.getName().equals(event.getPropertyName())) {
                map.put(entry.getKey(), converter.format(event.getNewValue(), descriptor.getPropertyType()));
            }
        }
    }
}
