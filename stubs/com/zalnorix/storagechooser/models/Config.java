// Stand-in for the storage chooser library's settings. The app fills every field; the stand-in
// reads a (fragment manager), o ("file": pick files, otherwise folders), t (filter by extension)
// with s (the extensions), and b (show free space in the title).
package com.zalnorix.storagechooser.models;

import android.app.FragmentManager;

import java.util.List;

public class Config {
    public FragmentManager a;
    public boolean b, c, e, f, g, h, i, j, k, l, m, n, t;
    public float d;
    public String o;
    public String p;
    public String r;
    public int[] q;
    public List<String> s;
}
