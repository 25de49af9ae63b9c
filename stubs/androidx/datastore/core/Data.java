// Stand-in for DataStore's androidx.datastore.core.Data (a type only).
package androidx.datastore.core;

public class Data<T> {
}
