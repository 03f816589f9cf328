/*
 * Parses command-line style arguments into a map from option name to value. An argument starting
 * with '-' becomes a Boolean.TRUE flag, unless setOption already stored a String for that name;
 * then the following argument becomes its value. Any other argument is remembered as the last
 * argument. The typed getters read the map back, returning false or an empty string when an option
 * is absent or of the other type.
 */
package app.data;

import java.util.HashMap;
import java.util.Map;

public class OptionParser {

    private static final Object SENTINEL = new Object();
    /**
     * Maps an option name, without its leading '-', to a Boolean for flags or a String for valued
     * options.
     */
    private Map options;
    private String lastArg;

    public OptionParser() {
        options = new HashMap();
    }

    public void parse(String[] args) {
        // Reset on each call, while options from earlier calls and from setOption are kept.
        lastArg = "";
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.charAt(0) == '-') {
                String key = arg.substring(1);
                Object value = options.get(key);
                // Only names preset to a String take a value, so setOption must run before parse
                // to declare valued options.
                if (!(value instanceof String)) {
                    options.put(key, Boolean.TRUE);
                    if (ValueSource.flag == 0) {
                        continue;
                    }
                }
                i++;
                // A valued option at the very end keeps its preset string. Example: after
                // setOption("out", "a.txt"), parsing {"-v", "-out", "b.txt", "in"} gives v=TRUE,
                // out="b.txt" and lastArg "in".
                if (i < args.length) {
                    value = args[i];
                    char c = ((String) value).charAt(0);
                    // If the next argument is itself an option, step back so it is parsed on the
                    // next pass, and give this one an empty value.
                    if (c == '-') {
                        i--;
                        options.put(key, "");
                        if (ValueSource.flag == 0) {
                            continue;
                        }
                    }
                    options.put(key, value);
                    if (ValueSource.flag == 0) {
                        continue;
                    }
                    lastArg = key;
                }
            } else {
                lastArg = arg;
            }
            if (ValueSource.flag != 0) {
                return;
            }
        }
    }

    public Map getOptions() {
        return options;
    }

    public void disable(String key) {
        options.put(key, Boolean.FALSE);
    }

    public String getLastArg() {
        return lastArg;
    }

    public void setLastArg(String lastArg) {
        this.lastArg = lastArg;
    }

    public boolean hasLastArg() {
        return lastArg != null && lastArg.length() > 0;
    }

    public void setOption(String key, String value) {
        options.put(key, value);
    }

    public boolean isFlag(String key) {
        Object value = options.get(key);
        return value instanceof Boolean ? ((Boolean) value).booleanValue() : false;
    }

    public String getString(String key) {
        Object value = options.get(key);
        return value instanceof String ? (String) value : "";
    }

    public boolean hasValue(String key) {
        // An absent, non-string or empty value all count as having no value.
        if ("".equals(getString(key))) {
            return false;
        }
        return true;
    }
}
