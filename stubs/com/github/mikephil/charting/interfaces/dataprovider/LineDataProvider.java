// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.interfaces.dataprovider;

/** What a fill formatter is given about its chart (the charts here draw no fill, so nothing). */
public interface LineDataProvider {
}
