package app.data;

/**
 * Binds properties of an object to entries of a map.
 */
public interface PropertyBinding {
}
