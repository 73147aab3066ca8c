/*
 * Shows user files in image views and reloads each one when its file is modified on disk. add
 * loads the file at once, then starts a FileObserver on the file's path whose MODIFY events post a
 * reload to the main activity's UI thread. stop ends every observer started so far and forgets
 * them. userFileModel must be injected before add is called.
 */
package com.brarilix.app.ui.viewprocessor;

import android.app.Activity;
import android.os.FileObserver;
import android.widget.ImageView;

import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.common.IUserFileType;
import com.fenbelix.core.utils.ViewUtility;
import com.fenbelix.core.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserFileViewHelper
{
    @Inject
    public UserFileModel userFileModel;

    private List<FileObserver> observers = new ArrayList<>();

    public void add(final ImageView view, final IUserFileType type)
    {
        ViewUtility.loadFileIntoView(view, userFileModel.getFile(type));

        FileObserver fileObserver = new FileObserver(userFileModel.getFile(type).getPath())
        {
            @Override
            public void onEvent(int event, String path)
            {
                // Only modify events trigger a reload. The callback runs off the UI thread, so the
                // view update is posted to the main activity.
                if (event == FileObserver.MODIFY)
                {
                    ((Activity) Utility.getMainActivity(view.getContext())).runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ViewUtility.loadFileIntoView(view, userFileModel.getFile(type));
                        }
                    });
                }
            }
        };

        fileObserver.startWatching();
        // Keeping the observer in the list holds a reference to it and lets stop end it later.
        observers.add(fileObserver);
    }

    public void stop()
    {
        for (FileObserver fileObserver : observers)
        {
            fileObserver.stopWatching();
        }

        observers.clear();
    }
}
