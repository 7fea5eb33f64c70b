/*
 * Carries one value read from the cache table's id column.
 */
package com.zalterel.base.db;

public class CacheFile {
    public String id;
}
