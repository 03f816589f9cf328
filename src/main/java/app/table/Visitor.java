/*
 * Callback interface whose visit method receives a NodeEvent.
 */
package app.table;

interface Visitor {
   void visit(NodeEvent event);
}
