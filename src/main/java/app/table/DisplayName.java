/*
 * Wraps a fixed string so that toString returns it unchanged.
 */
package app.table;

final class DisplayName {
   private final String name;

   DisplayName(String name) {
      this.name = name;
   }

   public String toString() {
      return this.name;
   }
}
