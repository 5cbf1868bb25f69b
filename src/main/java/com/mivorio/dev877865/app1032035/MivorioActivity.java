package com.mivorio.dev877865.app1032035;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Base of every screen: sets the content view, shows the theme's action bar with Up to the first
 * parent screen that exists, reports the screen to AppServices on start and calls
 * onDelayedAdLoad once the screen is showing.
 */
public abstract class MivorioActivity extends Activity {

    /**
     * Tells whether an activity can go up: one of the classes that it names as parents exists.
     */
    public static class ParentReachability {
        public boolean isReachable(MivorioActivity activity, String style) {
            return findParentClass(activity) != null;
        }
    }

    protected abstract boolean isDetailActivity();

    protected abstract boolean isParentReachable();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract boolean isToolbarEnabled();

    protected abstract void setContentView();

    public abstract String[] getParentClassNamesArray();

    /** The first class named by getParentClassNamesArray that exists, or null. */
    static Class<?> findParentClass(MivorioActivity activity) {
        for (String name : activity.getParentClassNamesArray()) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                // try the next name
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            if (isToolbarEnabled()) {
                actionBar.show();
                actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppServices.reportScreen(getActivityTypeForAnalytics(), getActivityTitleForAnalytics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted, so that it runs once the screen is showing.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                onDelayedAdLoad();
            }
        });
    }

    /** Called once the screen is showing; screens load their ads here. */
    public void onDelayedAdLoad() {
    }

    protected void setToolbarTitle(int titleId) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.setTitle(titleId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && isParentReachable()) {
            Intent intent = new Intent(this, findParentClass(this));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
