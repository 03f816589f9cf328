/*
 * Callback interface that receives double values one at a time.
 */
package app.data;

public interface DoubleSink {

    void accept(double d);
}
