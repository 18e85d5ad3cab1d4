/*
 * Serves the wallet switch of the app configuration, read from the backend's main-tab settings on
 * each getConfig call. FACTORY lets ComponentProvider create and keep one instance per
 * application, and Config and WalletConfig are immutable holders read through getters.
 */
package appconfig;

import android.content.Context;

import backend.BackendServer;
import component.ComponentFactory;

/** The app's configuration, as the server hands it out. */
public final class AppConfigComponent {
    public static final ComponentFactory<AppConfigComponent> FACTORY = new ComponentFactory<AppConfigComponent>() {
        @Override
        public AppConfigComponent create(Context context) {
            return new AppConfigComponent();
        }
    };

    /**
     * Builds a fresh Config on every call and caches nothing, so a caller always sees the server's
     * current walletEnabled value.
     */
    public Config getConfig() {
        return new Config(new WalletConfig(BackendServer.get().mainTabs.walletEnabled));
    }

    public static final class Config {
        private final WalletConfig walletConfig;

        Config(WalletConfig walletConfig) {
            this.walletConfig = walletConfig;
        }

        public WalletConfig getWalletConfig() {
            return walletConfig;
        }
    }

    public static final class WalletConfig {
        private final boolean enabled;

        WalletConfig(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
