package app.table;

/**
 * Handles the mouse input of a GraphView; setInputMode sets its view.
 */
public abstract class InputMode {

    /**
     * Null until a view is set; the handlers below never read it.
     */
    protected GraphView view;

    /**
     * Both handlers do nothing by default, so a subclass overrides only the ones it needs.
     */
    public void mousePressedLeft(double x, double y) {
    }

    public void mouseReleasedLeft(double x, double y) {
    }
}
