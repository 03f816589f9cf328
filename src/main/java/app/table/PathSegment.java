package app.table;

/**
 * Base of the path segment kinds.
 */
abstract class PathSegment {
}
