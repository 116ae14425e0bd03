/*
 * Supplies fixed settings to PPYSocial: both API keys, the global SNS region and automatic
 * language. It also sets the registration timing value and enables the leaderboard and skipping
 * registration.
 */
package com.midavel.run3d;

import com.jalvedex.social.PPYSNSRegion;
import com.jalvedex.social.PPYSocial;

final class SocialConfig extends PPYSocial.Config {
    final GameActivity activity;

    SocialConfig(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getApiKey() {
        return "YOUR_PAPAYA_API_KEY";
    }

    @Override
    public final String getChinaApiKey() {
        return "YOUR_PAPAYA_CHINA_API_KEY";
    }

    @Override
    public final PPYSNSRegion getSNSRegion() {
        return PPYSNSRegion.GLOBAL;
    }

    @Override
    public final String getPreferredLanguage() {
        return "auto";
    }

    @Override
    public final int timeToShowRegistration() {
        return 0;
    }

    @Override
    public final boolean isLeaderboardVisible() {
        return true;
    }

    @Override
    public final boolean isSkipEnabledInRegistration() {
        return true;
    }
}
