// Stand-in for WorkManager's androidx.work.impl.WorkRequestHolder (a type only).
package androidx.work.impl;

public class WorkRequestHolder {
}
