package app.data;

/**
 * Its observer writes the numbered lines to standard error.
 */
class AlternateStrategyHolder extends StrategyHolder {

    /**
     * Each holder owns one observer, so its numbering counts across all updates.
     */
    private final ListObserver observer = new NumberingObserver() {
        protected void write(String line) {
            System.err.println(line);
        }
    };

    public ListObserver observer() {
        return observer;
    }
}
