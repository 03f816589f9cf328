/*
 * A single boolean state that callers read through isSet.
 */
package app.table;

interface Flag {
   boolean isSet();
}
