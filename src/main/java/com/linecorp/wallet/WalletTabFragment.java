package com.linecorp.wallet;

import java.util.Set;

/** The wallet tab. */
public final class WalletTabFragment {
    public static final class Eligibility {
        /** Whether the wallet tab serves the account's region. */
        public static boolean isEligible(String region, Set<String> walletRegions) {
            return walletRegions.contains(region);
        }
    }
}
