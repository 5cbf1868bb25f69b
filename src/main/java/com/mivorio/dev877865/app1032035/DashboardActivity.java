package com.mivorio.dev877865.app1032035;

/**
 * A top screen: it has no parent to go up to and is not a detail screen.
 */
public abstract class DashboardActivity extends MivorioActivity {

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return new String[0];
    }
}
