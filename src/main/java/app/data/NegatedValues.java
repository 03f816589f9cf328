/*
 * Boolean provider that inverts another provider's getBool; the other getters are inherited from
 * ValueSource and throw.
 */
package app.data;

import app.graph.ValueProvider;

class NegatedValues extends ValueSource {

    ValueProvider inner;


    NegatedValues(ValueProvider provider) {
        inner = provider;
    }

    public boolean getBool(Object obj) {
        return !inner.getBool(obj);
    }
}
