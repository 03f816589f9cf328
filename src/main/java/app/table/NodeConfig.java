package app.table;

import b.h.*;
import b.h.a.N;

/**
 * The named set of styles a GraphNode draws with; a missing style is null.
 */
final class NodeConfig {

    final String name;
    gr nodeStyle;
    io edgeStyle;
    g0 labelStyle;
    lF shapeStyle;
    hI portStyle;
    dT decoratorStyle;
    k3 styleK3;
    j5 styleJ5;
    h5 styleH5;
    fJ styleFj;
    S styleS;
    N styleN;
    T styleT;
    gN realizerGn;
    dN realizerDn;
    hT styleHt;
    jQ styleJq;

    /**
     * Only the name is set here; every style stays null until it is assigned.
     */
    NodeConfig(String name) {
        this.name = name;
    }
}
