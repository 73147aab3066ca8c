/*
 * Asks for one file to be sent to the server, along with an extra string; both are fixed at
 * construction, and either may be null.
 */
package com.brarilix.app.events;

import java.io.File;

/*
    Events for sync files to server.
 */
public class FileSyncRequestEvent
{
    private File   mFile;

    private String mExtra;

    public FileSyncRequestEvent(final File file, final String extra)
    {
        mFile = file;
        mExtra = extra;

    }

    public String getExtra()
    {
        return mExtra;
    }

    public File getFile()
    {
        return mFile;
    }
}
