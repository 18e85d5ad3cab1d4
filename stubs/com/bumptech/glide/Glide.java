package com.bumptech.glide;

import android.content.Context;

import java.io.File;

import component.ComponentKey;
import component.ComponentProvider;

/**
 * Stand-in for the Glide image loader: one loader per application with a disk cache folder.
 */
public final class Glide {
    private static final ComponentKey<Glide> KEY = new ComponentKey<Glide>() {
        @Override
        public Glide create(Context context) {
            return new Glide(context);
        }
    };

    private final File diskCacheDir;

    private Glide(Context context) {
        this.diskCacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    public static Glide get(Context context) {
        return ComponentProvider.get(context, KEY);
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context.getApplicationContext());
    }

    public File getDiskCacheDir() {
        diskCacheDir.mkdirs();
        return diskCacheDir;
    }

    /** Empties the disk cache. Blocks, so it must not run on the main thread. */
    public void clearDiskCache() {
        File[] files = diskCacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
