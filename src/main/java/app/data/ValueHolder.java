/*
 * Package-private holder pairing an object value with a ValueProvider.
 */
package app.data;

import app.graph.ValueProvider;

class ValueHolder {

    Object value;
    ValueProvider source;


    ValueHolder(Object value, ValueProvider source) {
        this.value = value;
        this.source = source;
    }
}
