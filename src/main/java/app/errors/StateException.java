package app.errors;

/**
 * An unchecked failure caused by a bad state.
 */
public class StateException extends RuntimeException {
}
