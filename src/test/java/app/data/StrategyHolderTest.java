/*
 * Tests StrategyHolder's three strategies and the current strategy it shares. The observer of each
 * strategy prints the items of every list it gets, numbered from 1 across updates. DEFAULT prints
 * to standard out, ALTERNATE to standard error and THIRD to the logger of ThirdStrategyHolder. The
 * streams and the current strategy are process-wide, so restore puts them back after each test.
 */
package app.data;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.*;

public class StrategyHolderTest {

    private final PrintStream out = System.out;
    private final PrintStream err = System.err;

    @After
    public void restore() {
        System.setOut(out);
        System.setErr(err);
        StrategyHolder.setCurrent(StrategyHolder.DEFAULT);
    }

    @Test
    public void currentStartsAsDefaultAndCanBeSet() {
        // Relies on restore having reset the current strategy, since setCurrent changes it for the
        // whole process.
        assertSame(StrategyHolder.DEFAULT, StrategyHolder.current());
        StrategyHolder.setCurrent(StrategyHolder.THIRD);
        assertSame(StrategyHolder.THIRD, StrategyHolder.current());
    }

    @Test
    public void observersNumberTheListLinesAndRestartOnReset() {
        ByteArrayOutputStream stdout = new ByteArrayOutputStream();
        ByteArrayOutputStream stderr = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line reaches the byte buffers before they are read.
        System.setOut(new PrintStream(stdout, true));
        System.setErr(new PrintStream(stderr, true));
        final List logged = new ArrayList();
        Logger logger = Logger.getLogger(ThirdStrategyHolder.class.getName());
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        logger.addHandler(handler);
        // Parent handlers are turned off so the log line reaches only the capturing handler.
        logger.setUseParentHandlers(false);
        try {
            ListObserver first = StrategyHolder.DEFAULT.observer();
            first.update(List.of("a", "b"));
            first.update(List.of("c"));
            // The count carries on across updates, so c is numbered 3 after a and b; reset then
            // starts it again at 1 for d.
            first.reset();
            first.update(List.of("d"));
            StrategyHolder.ALTERNATE.observer().update(List.of("e"));
            StrategyHolder.THIRD.observer().update(List.of("f"));
        } finally {
            // The handler is removed and parent handlers restored even on failure, because the
            // logger is shared by name.
            logger.removeHandler(handler);
            logger.setUseParentHandlers(true);
        }
        String nl = System.lineSeparator();
        assertEquals("1: a" + nl + "2: b" + nl + "3: c" + nl + "1: d" + nl, stdout.toString());
        assertEquals("1: e" + nl, stderr.toString());
        assertEquals(List.of("1: f"), logged);
    }
}
