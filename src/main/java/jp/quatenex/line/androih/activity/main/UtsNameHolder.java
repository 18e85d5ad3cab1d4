/*
 * Groups an Announcement, a ThemeStore and the shared TabSettings instance, and copies a UTS name
 * from a UtsNameProvider into the Announcement's utsName field. The static factory builds one from
 * the Announcement and ThemeStore components resolved for a given Context.
 */
package jp.quatenex.line.androih.activity.main;

import android.content.Context;

import component.ComponentFactory;
import component.Components;
import tab.TabSettings;
import theme.ThemeStore;
import uts.Announcement;

public final class UtsNameHolder {

    public final Announcement utsNameStore;

    public final ThemeStore themeStore;

    public final TabSettings tabSettings;

    /**
     * Overwrites whatever utsName the Announcement held. A null from the provider is assigned as
     * is.
     */
    public final void applyUtsName(UtsNameProvider holder) {
        this.utsNameStore.utsName = holder.getUtsName();
    }

    public UtsNameHolder(
            Announcement utsNameStore,
            ThemeStore themeStore
    )
    {
        this.utsNameStore = utsNameStore;
        this.themeStore = themeStore;
        // TabSettings comes from its singleton rather than from a parameter, so the factory
        // resolves only two components.
        this.tabSettings = TabSettings.getInstance();
    }

    public static final class UtsNameFactory extends ComponentFactory
    {
        @Override
        public final Object create(Context ctx)
        {
            return new UtsNameHolder(
                    Components.get(ctx, Announcement.FACTORY),
                    Components.get(ctx, ThemeStore.FACTORY)
            );
        }
    }
    public static final UtsNameFactory factory = new UtsNameFactory();
}
