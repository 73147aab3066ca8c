/*
 * Plain holder for one storage entry's display strings.
 */
package com.zalnorix.storagechooser.models;

public class Storages {
    public String freeSpace;
    public String path;
    public String name;
    public String description;
}
