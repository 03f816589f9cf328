/*
 * Tests OptionParser on a mix of flags, options registered with setOption that take a value, and
 * plain arguments, and on an empty argument.
 */
package app.data;

import org.junit.Test;

import static org.junit.Assert.*;

public class OptionParserTest {

    @Test
    public void parsesFlagsValuesAndTheLastPlainArgument() {
        OptionParser parser = new OptionParser();
        parser.setOption("out", "");
        parser.setOption("level", "");
        // first and input.txt are both plain arguments; getLastArg keeps only the later one.
        parser.parse(new String[]{"first", "-v", "-out", "result.txt", "-level", "-q", "input.txt"});

        assertTrue(parser.isFlag("v"));
        assertEquals("result.txt", parser.getString("out"));
        assertTrue(parser.hasValue("out"));
        // The value of level starts with '-', so it is read again as the flag q.
        assertEquals("", parser.getString("level"));
        assertFalse(parser.hasValue("level"));
        assertTrue(parser.isFlag("q"));
        assertEquals("input.txt", parser.getLastArg());
        // out was registered as an option taking a value, so the -out seen here is not also
        // recorded as a flag.
        assertFalse(parser.isFlag("out"));
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void anEmptyArgumentThrows() {
        new OptionParser().parse(new String[]{"-v", ""});
    }
}
