// Stand-in for the storage chooser library: a list dialog that walks the device storage from its
// root, shows folders and the files the config allows, and hands the picked file's path to the
// listener in c.
package com.zalnorix.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import com.zalnorix.storagechooser.models.Config;
import com.zalnorix.storagechooser.utils.DirectoryFilter;
import com.zalnorix.storagechooser.utils.FileUtil;
import com.zalnorix.storagechooser.utils.MemoryUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class StorageChooser {

    public static OnSelectListener c;

    public final Activity activity;
    public final Config config;
    public AlertDialog dialog;
    public File current;

    public StorageChooser(Activity activity, Config config) {
        this.activity = activity;
        this.config = config;
    }

    /** Shows the chooser at the storage root. */
    public void a() {
        show(Environment.getExternalStorageDirectory());
    }

    /** The entries of dir, folders first, then the files the config allows, each sorted by name. */
    public List<File> entries(File dir) {
        List<File> result = new ArrayList<>();
        File[] folders = dir.listFiles(new DirectoryFilter(new FileUtil()));
        if (folders != null) {
            Arrays.sort(folders);
            result.addAll(Arrays.asList(folders));
        }
        if ("file".equals(config.o)) {
            File[] files = dir.listFiles(f -> f.isFile() && allowed(f.getName()));
            if (files != null) {
                Arrays.sort(files);
                result.addAll(Arrays.asList(files));
            }
        }
        return result;
    }

    private boolean allowed(String name) {
        if (!config.t || config.s == null) return true;
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : config.s) {
            if (lower.endsWith("." + extension.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    /** Opens a folder, or picks a file and closes the chooser. */
    public void choose(File entry) {
        if (FileUtil.isDirectory2(entry.getPath())) {
            show(entry);
        } else {
            if (dialog != null) dialog.dismiss();
            if (c != null) c.onSelect(entry.getAbsolutePath());
        }
    }

    private void show(File dir) {
        current = dir;
        List<File> entries = entries(dir);
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entries.get(i).isDirectory() ? entries.get(i).getName() + "/" : entries.get(i).getName();
        }
        String title = dir.getName();
        if (config.b && dir.exists()) {
            MemoryUtil memory = new MemoryUtil();
            title += " (" + memory.formatSize(memory.getAvailableBytes(dir.getPath())) + " free)";
        }
        if (dialog != null) dialog.dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names, (d, which) -> choose(entries.get(which)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnSelectListener {
        void onSelect(String path);
    }
}
