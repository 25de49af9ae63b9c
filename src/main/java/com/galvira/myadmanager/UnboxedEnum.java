package com.galvira.myadmanager;

/**
 * Ordinal of an unboxed enum value: values are numbered from 1, and 0 stands for null.
 */
public final class UnboxedEnum {
    /**
     * For example, 3 gives 2, and 0 throws NullPointerException through throw null.
     */
    public static int ordinal(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }
}
