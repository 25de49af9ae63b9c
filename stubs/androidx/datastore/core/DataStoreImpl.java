// Stand-in for DataStore's androidx.datastore.core.DataStoreImpl: the members its init task calls.
package androidx.datastore.core;

public class DataStoreImpl<T> {
    public final InterProcessCoordinator coordinator = new InterProcessCoordinator();
    public final DataStoreInMemoryCache<T> inMemoryCache = new DataStoreInMemoryCache<T>();

    /**
     * No file is read here. Both arguments are ignored.
     */
    public static Object _access$readDataOrHandleCorruption(DataStoreImpl store, boolean hasWriteFileLock) {
        return new Data();
    }
}
