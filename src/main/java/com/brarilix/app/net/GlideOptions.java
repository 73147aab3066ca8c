package com.brarilix.app.net;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of the app's Glide requests ({@link GlideRequests} keeps its options as
 * this type).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
