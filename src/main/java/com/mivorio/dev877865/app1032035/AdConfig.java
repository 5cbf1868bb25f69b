package com.mivorio.dev877865.app1032035;

/**
 * Ad settings that screens read before they load ads.
 */
public final class AdConfig {

    private AdConfig() {
    }

    public static final class Settings {
        public static int value;

        private Settings() {
        }
    }
}
