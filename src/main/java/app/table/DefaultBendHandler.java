package app.table;

import b.h.kl;

/**
 * The bend handler every handler map starts with.
 */
class DefaultBendHandler implements kl {
}
