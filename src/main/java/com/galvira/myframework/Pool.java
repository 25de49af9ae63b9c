package com.galvira.myframework;

import java.util.ArrayList;

/**
 * Keeps freed objects for reuse, so a steady stream of touches does not allocate a new event each
 * time. Objects beyond maxSize are left to the garbage collector.
 */
public class Pool<T> {

    public interface PoolObjectFactory<T> {
        T createObject();
    }

    private final ArrayList<T> freeObjects;
    private final PoolObjectFactory<T> factory;
    private final int maxSize;

    public Pool(PoolObjectFactory<T> factory, int maxSize) {
        this.factory = factory;
        this.maxSize = maxSize;
        this.freeObjects = new ArrayList<>(maxSize);
    }

    public T newObject() {
        // An empty pool makes a fresh object; otherwise the last freed one is handed out again
        // with whatever values it held.
        if (freeObjects.isEmpty()) {
            return factory.createObject();
        }
        // Last in, first out: the most recently freed object is reused first.
        return freeObjects.remove(freeObjects.size() - 1);
    }

    /**
     * An object must be freed only once. A second free stores it twice, and two newObject calls
     * would then return the same object.
     */
    public void free(T object) {
        if (freeObjects.size() < maxSize) {
            freeObjects.add(object);
        }
    }
}
