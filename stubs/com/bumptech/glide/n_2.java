package com.bumptech.glide;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import imageloader.ObsModel;

/**
 * Stand-in for Glide's download request, under the name the files call: h sets the disk cache
 * strategy, E the memory cache skip, and h0 submits the download of the model's media from the
 * server into the disk cache folder.
 */
public final class n_2 {
    private final Context context;
    private final Object model;
    private ln.l_2 diskCacheStrategy;

    n_2(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public n_2 h(ln.l_2 diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
        return this;
    }

    /** The stand-in keeps no memory cache, so there is nothing to skip. */
    public n_2 E(boolean skipMemoryCache) {
        return this;
    }

    public bo.f_2 h0(int width, int height) {
        bo.f_2 target = new bo.f_2(this::download);
        new Thread(target, "glide-download").start();
        return target;
    }

    private Object download() throws Exception {
        ObsModel.VideoThumbnail thumbnail = (ObsModel.VideoThumbnail) model;
        File file = new File(Glide.get(context).getDiskCacheDir(), thumbnail.objectId + "." + thumbnail.revision);
        // Without a strategy a cached file is used; l_2.a reads nothing from the disk cache.
        if (diskCacheStrategy != ln.l_2.a && file.exists()) {
            return file;
        }
        byte[] data = BackendServer.get().talk.download(thumbnail.objectId);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }
}
