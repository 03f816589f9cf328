package app.table;

import b.h.*;

/**
 * The named set of handlers a ConfigurableItem works with; a missing handler is null.
 */
final class HandlerConfig {

    /**
     * Only the name is final; register fills the handler fields after construction.
     */
    final String name;
    aQ aQHandler;
    eG eGHandler;
    a7 a7Handler;
    aS aSHandler;
    dd ddHandler;
    ay pathCalculator;
    jE jEHandler;
    ju juHandler;
    ac acHandler;
    jK jKHandler;
    kl bendHandler;
    v vHandler;
    cI cIHandler;
    q qHandler;
    hr hrHandler;
    eE eEHandler;

    HandlerConfig(String name) {
        this.name = name;
    }
}
