package app.table;

import b.h.ay;

/**
 * The path calculator every handler map starts with.
 */
class DefaultPathCalculator implements ay {
}
