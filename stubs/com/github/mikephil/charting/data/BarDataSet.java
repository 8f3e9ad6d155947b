/*
 * The colours are stored but never read back or used for drawing here, unlike the library.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's BarDataSet: labelled entries and their colours. */
public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int[] colors;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
