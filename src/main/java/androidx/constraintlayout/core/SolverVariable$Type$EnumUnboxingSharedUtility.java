package androidx.constraintlayout.core;

/**
 * Ordinal of an unboxed enum value: values are numbered from 1, and 0 stands for null.
 */
public final class SolverVariable$Type$EnumUnboxingSharedUtility {
    public static int ordinal(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }
}
