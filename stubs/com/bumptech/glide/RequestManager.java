package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's RequestManager: the way from a context to a download request.
 */
public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder download(Object model) {
        return new RequestBuilder(context, model);
    }
}
