package app.table;

/**
 * Something that happened to a node, handed to a Visitor.
 */
class NodeEvent {
}
