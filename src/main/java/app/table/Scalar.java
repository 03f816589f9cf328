/*
 * An immutable number: the three setters ignore their argument, and both getters return the value
 * fixed at construction, with ZERO and ONE as shared instances.
 */
package app.table;

final class Scalar implements b.value.DoubleValue, ValueProvider {

    public static final Scalar ZERO = new Scalar(0.0);

    public static final Scalar ONE = new Scalar(1.0);

    private final double value;

    public Scalar(final double value) {
        this.value = value;
    }

    public void setCurrent(final double n) {
    }

    public void setValue(final double n) {
    }

    public void setBase(final double n) {
    }

    public double getValue() {
        return this.value;
    }

    public double getCurrent() {
        return this.value;
    }
}
