package com.bumptech.glide.load.engine;

/**
 * Stand-in for Glide's DiskCacheStrategy: NONE, a load that reads nothing from the disk cache.
 */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {}
}
