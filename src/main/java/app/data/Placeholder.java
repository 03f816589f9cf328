/*
 * Empty package-private class with no members.
 */
package app.data;

class Placeholder {
}
