package app.data;

/**
 * Its observer writes the numbered lines to standard output.
 */
class DefaultStrategyHolder extends StrategyHolder {

    private final ListObserver observer = new NumberingObserver() {
        protected void write(String line) {
            System.out.println(line);
        }
    };

    /**
     * The token is not stored; it only has to be passed to construct a holder.
     */
    DefaultStrategyHolder(EmptyHolder token) {
    }

    public ListObserver observer() {
        return observer;
    }
}
