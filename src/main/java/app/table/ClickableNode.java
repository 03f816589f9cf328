package app.table;

/**
 * STATE_PENDING means waitForClick is waiting for a click that hits a body. STATE_WAITING means
 * awaitDone is waiting for any click. STATE_DONE means nobody is waiting.
 */
public class ClickableNode extends InputMode {

    double pressX;

    double pressY;

    graphlib.model.Body clickedNode;

    boolean dragging;

    private static final int STATE_PENDING = 0;

    private static final int STATE_WAITING = 1;

    private static final int STATE_DONE = 2;

    private int state;

    private static final long key = KeyedIntArrays.combine(7412519877709747504L, 6360036100398522466L, null).nextHash(208476147438542L);

    public ClickableNode() {
        // Starting in STATE_DONE means releases before any wait are ignored.
        this.state = STATE_DONE;
    }

    public void mousePressedLeft(final double pressX, final double pressY) {
        this.pressX = pressX;
        this.pressY = pressY;
    }

    /**
     * True when the release is within 2 units of the press. For example, an offset of (1, 1) is
     * about 1.41 away, which counts as a click.
     */
    private boolean isNearPress(final double x, final double y) {
        final double dx = this.pressX - x;
        final double dy = this.pressY - y;
        final double dxSquared = dx * dx;
        final double dySquared = dy * dy;
        return dxSquared + dySquared <= 0.0 || Math.sqrt(dxSquared + dySquared) < 2.0;
    }

    private synchronized void notifyWaiters() {
        try {
            this.state = STATE_DONE;
            this.notifyAll();
        }
        catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public synchronized void mouseReleasedLeft(final double x, final double y) {
        // A release far from its press is a drag and never counts as a click.
        if (this.isNearPress(x, y)) {
            switch (this.state) {
                // Hit testing happens only in this state. A release that hits no body wakes
                // nobody, so waitForClick keeps waiting.
                case STATE_PENDING: {
                    break;
                }
                case STATE_WAITING: {
                    this.notifyWaiters();
                    if (NodeView.alternateFlow) {
                        break;
                    }
                    return;
                }
                default: {
                    return;
                }
            }
            this.clickedNode = view.hitTest(x, y, 1, true).getBody();
            if (this.clickedNode != null) {
                this.notifyWaiters();
            }
        }
    }

    /**
     * Blocks until a release hits a body, or returns null when the waiting thread is interrupted.
     * The caller must not be the thread that delivers mouse releases, or no release will ever
     * arrive.
     */
    public synchronized graphlib.model.Body waitForClick() {
        final long n = ClickableNode.key ^ 0x274E0E8E98C0L;
        final boolean flag = NodeView.alternateFlow;
        this.state = STATE_PENDING;
        while (this.state != STATE_DONE) {
            try {
                if (flag) {
                    break;
                }
                // wait releases this monitor, which lets the synchronized release handler run and
                // change state.
                this.wait();
            }
            catch (Exception ex) {
                System.out.println(new StringBuffer().append("bummer! getClickedNode. ").append(ex).toString());
                if (flag) {
                    break;
                }
                // Only an interrupt gets here: it cancels the wait and stays set on the thread.
                Thread.currentThread().interrupt();
                this.state = STATE_DONE;
                return null;
            }
        }
        return this.clickedNode;
    }

    /**
     * Blocks until the next click near its press, whether or not it hits anything, or until the
     * waiting thread is interrupted.
     */
    public synchronized void awaitDone() {
        final boolean flag = NodeView.alternateFlow;
        this.state = STATE_WAITING;
        while (this.state != STATE_DONE) {
            try {
                this.wait();
            }
            catch (Exception ex) {
                ex.printStackTrace(System.err);
                if (flag) {
                    break;
                }
                // Only an interrupt gets here: it cancels the wait and stays set on the thread.
                Thread.currentThread().interrupt();
                this.state = STATE_DONE;
                return;
            }
        }
    }
}
