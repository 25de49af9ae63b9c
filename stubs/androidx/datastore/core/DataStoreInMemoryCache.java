// Stand-in for DataStore's androidx.datastore.core.DataStoreInMemoryCache: keeps the data it is given.
package androidx.datastore.core;

public class DataStoreInMemoryCache<T> {
    private Data<T> current;

    public Data<T> tryUpdate(Data<T> newData) {
        current = newData;
        return current;
    }
}
