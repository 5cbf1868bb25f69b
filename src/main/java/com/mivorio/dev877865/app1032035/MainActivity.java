/*
 * Shows the entries of the string array main_entries in a plain list and, on a tap, opens what the
 * entry's position selects. The activity is its own item-click listener. Positions 0 and 1 start
 * the About73474 and Website778740 screens. Positions 2 to 9 each hand this activity to the
 * runIntent of a new Pdf object.
 */
package com.mivorio.dev877865.app1032035;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start: lists the app's screens and documents, and opens the one tapped.
 */
public class MainActivity extends ActionBarListDashboardActivity {

    /**
     * Reported with the screen type on start; the lifecycle test expects "screen Dashboard:
     * Mivorio".
     */
    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.app_name);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Dashboard";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.main_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that the layout main_list, with its view of id list, is in
        // place for the lookup below.
        super.onCreate(savedInstanceState);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.main_entries)));
        // Taps arrive in onItemClick below, with the tapped row's position.
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of main_entries, e.g. a tap on row 0 starts About73474. A
        // position above 9 matches no case and does nothing.
        switch (position) {
            case 0: startActivity(new Intent(this, About73474.class)); break;
            case 1: startActivity(new Intent(this, Website778740.class)); break;
            // The document entries start nothing here; each Pdf object's runIntent is given this
            // activity.
            case 2: new Pdf68325().runIntent(this); break;
            case 3: new Pdf68326().runIntent(this); break;
            case 4: new Pdf68426().runIntent(this); break;
            case 5: new Pdf68427().runIntent(this); break;
            case 6: new Pdf68428().runIntent(this); break;
            case 7: new Pdf68429().runIntent(this); break;
            case 8: new Pdf68430().runIntent(this); break;
            case 9: new Pdf68431().runIntent(this); break;
        }
    }
}
