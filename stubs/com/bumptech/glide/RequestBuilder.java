package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import imageloader.ObsModel;

/**
 * Stand-in for Glide's download request: submit downloads the model's media from the server
 * into the disk cache folder.
 */
public final class RequestBuilder {
    private final Context context;
    private final Object model;
    private DiskCacheStrategy diskCacheStrategy;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
        return this;
    }

    /** The stand-in keeps no memory cache, so there is nothing to skip. */
    public RequestBuilder skipMemoryCache(boolean skip) {
        return this;
    }

    public FutureTarget<File> submit(int width, int height) {
        FutureTarget<File> target = new FutureTarget<>(this::download);
        new Thread(target, "glide-download").start();
        return target;
    }

    private File download() throws Exception {
        ObsModel.VideoThumbnail thumbnail = (ObsModel.VideoThumbnail) model;
        File file = new File(Glide.get(context).getDiskCacheDir(), thumbnail.objectId + "." + thumbnail.revision);
        // Without a strategy a cached file is used; NONE reads nothing from the disk cache.
        if (diskCacheStrategy != DiskCacheStrategy.NONE && file.exists()) {
            return file;
        }
        byte[] data = BackendServer.get().talk.download(thumbnail.objectId);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }
}
