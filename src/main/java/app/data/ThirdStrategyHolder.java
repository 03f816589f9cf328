package app.data;

import java.util.logging.Logger;

/**
 * Its observer logs the numbered lines through java.util.logging, under this class's name.
 */
class ThirdStrategyHolder extends StrategyHolder {

    private final ListObserver observer = new NumberingObserver() {
        protected void write(String line) {
            // The logger is fetched per line; getLogger returns the existing logger of that name.
            Logger.getLogger(ThirdStrategyHolder.class.getName()).info(line);
        }
    };

    ThirdStrategyHolder(Placeholder token) {
    }

    public ListObserver observer() {
        return observer;
    }
}
