/*
 * Tests ClickableNode as the input mode of a GraphView holding one node at 50,50 of size 20 by 20.
 * waitForClick blocks until a click is recognised on the node and then returns its body. awaitDone
 * returns after any click. Each blocking call runs on its own thread while the test thread
 * dispatches the mouse events.
 */
package app.table;

import graphlib.model.Body;
import graphlib.model.Graph;
import org.junit.Before;
import org.junit.Test;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

public class ClickableNodeTest {

    private final GraphView view = new GraphView();
    private final ClickableNode mode = new ClickableNode();
    private Body body;

    @Before
    public void showOneNode() {
        body = new Graph().createBody();
        view.addNode(new NodeView(body, 50, 50, 20, 20));
        view.setInputMode(mode);
    }

    private void mouse(int id, int x, int y) {
        // Only the press carries the button-1 down mask; the release has no modifiers.
        view.dispatchEvent(new MouseEvent(view, id, 0L, id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    private void click(int pressX, int pressY, int releaseX, int releaseY) {
        mouse(MouseEvent.MOUSE_PRESSED, pressX, pressY);
        mouse(MouseEvent.MOUSE_RELEASED, releaseX, releaseY);
    }

    /** Starts the call on another thread and returns once it waits. */
    private FutureTask waitOn(Callable call) throws InterruptedException {
        FutureTask task = new FutureTask(call);
        Thread thread = new Thread(task);
        thread.start();
        // Polls until the worker is WAITING, so the clicks below are not sent before the call
        // starts waiting.
        while (thread.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        return task;
    }

    @Test
    public void waitForClickReturnsTheBodyOfTheClickedNode() throws Exception {
        FutureTask task = waitOn(mode::waitForClick);
        // Neither of these clicks returns a body: the first is far from the node, the second
        // starts at 45,45 and ends at 55,55; only the click from 50,50 to 51,51 does.
        click(5, 5, 5, 5);
        click(45, 45, 55, 55);
        assertFalse(task.isDone());
        click(50, 50, 51, 51);
        // The timeout keeps the test from hanging if the click is never recognised.
        assertSame(body, task.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void awaitDoneReturnsOnAnyClick() throws Exception {
        FutureTask task = waitOn(() -> {
            mode.awaitDone();
            return "done";
        });
        // Press and release land at different points away from the node, and awaitDone still
        // returns.
        click(5, 5, 6, 5);
        assertEquals("done", task.get(5, TimeUnit.SECONDS));
    }
}
