package com.brarilix.app.data;

/**
 * An image of a server-driven card: the same image model, URL and background colour, as the
 * server-driven views use.
 */
public class BasicImage extends com.brarilix.app.ui.android_blb.dataModel.BasicImage {
}
