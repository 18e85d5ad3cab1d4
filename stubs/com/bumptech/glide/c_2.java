package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's way to a request, under the name the files call: c(context) stands for
 * the request manager retriever, f(context) for its request manager, o(model) for a download.
 */
public final class c_2 {
    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 c(Context context) {
        return new c_2(context.getApplicationContext());
    }

    public c_2 f(Context context) {
        return new c_2(context);
    }

    public n_2 o(Object model) {
        return new n_2(context, model);
    }
}
