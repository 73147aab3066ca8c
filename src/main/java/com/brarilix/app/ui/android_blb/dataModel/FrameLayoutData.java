/*
 * Marker type for a frame layout; it adds nothing to the view-group settings it inherits.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class FrameLayoutData extends ViewGroupData {

}
