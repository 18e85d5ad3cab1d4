package com.linecorp.wallet;

import android.content.Context;

import java.util.Set;
import java.util.function.Supplier;

import backend.BackendServer;
import badgestore.BadgeStore;
import component.ComponentFactory;

/**
 * Decides whether the wallet tab's badge applies (the wallet config, the account's region and
 * wallet setting, the account being a target) and owns the wallet badge's store.
 */
public final class WalletBadgeChecker {
    public static final ComponentFactory<WalletBadgeChecker> FACTORY = new ComponentFactory<WalletBadgeChecker>() {
        @Override
        public WalletBadgeChecker create(Context context) {
            return new WalletBadgeChecker(context);
        }
    };

    public final Context context;

    public final BadgeStore badgeStore;

    public final ProfileProvider profileProvider = () -> new Profile(BackendServer.get().mainTabs.region);

    public final Supplier<Settings> settingsProvider = () -> new Settings(Set.copyOf(BackendServer.get().mainTabs.walletRegions));

    private WalletBadgeChecker(Context context) {
        this.context = context;
        this.badgeStore = new BadgeStore(context, "wallet");
    }

    /** Whether the server counts this account among the wallet badge's targets. */
    public boolean isTarget() {
        return BackendServer.get().mainTabs.walletTarget;
    }

    public interface ProfileProvider {
        Profile getProfile();
    }

    public static final class Profile {
        public final String region;

        Profile(String region) {
            this.region = region;
        }
    }

    public static final class Settings {
        private final Set<String> walletRegions;

        Settings(Set<String> walletRegions) {
            this.walletRegions = walletRegions;
        }

        /** The regions the wallet tab serves. */
        public Set<String> getWalletSetting() {
            return walletRegions;
        }
    }
}
