// Stand-in for WorkManager's generated androidx.work.impl.WorkDatabase_Impl (a type only).
package androidx.work.impl;

public class WorkDatabase_Impl extends WorkDatabase {
}
