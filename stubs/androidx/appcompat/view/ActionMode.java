// Stand-in for appcompat's androidx.appcompat.view.ActionMode (a type only).
package androidx.appcompat.view;

public abstract class ActionMode {
}
