/*
 * Compares two strings for equality, optionally ignoring case; two nulls are equal, and a null
 * never equals a non-null string.
 */
package b.b;

class g extends f {
    public static final boolean a(String equalsOptionalCase, String str, boolean ignoreCase) {
        if (equalsOptionalCase == null) {
            return str == null;
        } else if (ignoreCase) {
            return equalsOptionalCase.equalsIgnoreCase(str);
        } else {
            return equalsOptionalCase.equals(str);
        }
    }
}
