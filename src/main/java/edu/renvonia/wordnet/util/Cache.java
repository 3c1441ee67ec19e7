package edu.renvonia.wordnet.util;

/**
 * A cache for objects.
 */
public interface Cache {

    /**
     * Lookup an object in the cache.
     *
     * @return the object corresponding to the specified key, or null
     *   if the object has not been added or has been flushed
     *   from the cache
     */
    public Object get(Object key);

    /**
     * Add an object to the cache.
     */
    public void put(Object key, Object object);

    /**
     * Removes everything from the cache.
     */
    public void clear();
}
