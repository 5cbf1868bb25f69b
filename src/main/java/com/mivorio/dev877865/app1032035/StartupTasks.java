package com.mivorio.dev877865.app1032035;

/**
 * Work done once when the app starts.
 */
final class StartupTasks {

    private StartupTasks() {
    }

    static void run() {
        // Foreground changes counted by the application reach AppVisibility.
        MivorioApplication.foregroundListener = new MivorioApplication.ForegroundListener() {
            @Override
            public void onForegroundChanged(boolean isForeground) {
                MivorioApplication.dispatchForegroundState(isForeground);
            }
        };
    }
}
