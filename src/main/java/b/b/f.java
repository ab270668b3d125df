/*
 * Declares an empty package-private class with no fields or methods.
 */
package b.b;

class f {
}
