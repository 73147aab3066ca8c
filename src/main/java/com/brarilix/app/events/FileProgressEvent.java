/*
 * Reports progress for a named file as a long value; both fields are public and are set by the
 * constructor.
 */
package com.brarilix.app.events;

public class FileProgressEvent {

    public String name;

    public long progress;


    public FileProgressEvent(String name, long progress) {
        this.name = name;
        this.progress = progress;
    }


    public String getName() {
        return name;
    }

    public long getProgress() {
        return progress;
    }
}
