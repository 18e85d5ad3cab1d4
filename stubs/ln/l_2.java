package ln;

/**
 * Stand-in for Glide's DiskCacheStrategy, under the name the files call: a is NONE, a load that
 * reads nothing from the disk cache.
 */
public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {}
}
