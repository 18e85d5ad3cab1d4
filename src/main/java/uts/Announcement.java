package uts;

import android.content.Context;

import component.ComponentFactory;

/** The application's holder of the current UTS (tracking) name: the name of the tab on show. */
public final class Announcement {
    public static final ComponentFactory<Announcement> FACTORY = new ComponentFactory<Announcement>() {
        @Override
        public Announcement create(Context context) {
            return new Announcement();
        }
    };

    public volatile String utsName;
}
