/*
 * Returns the last index of a character sequence, which is -1 when the sequence is empty.
 */
package b.b;

class h extends g {
    public static final int a(CharSequence charSequence) {
        return charSequence.length() - 1;
    }
}
