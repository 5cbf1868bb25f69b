package com.mivorio.dev877865.app1032035;

import android.widget.AdapterView;

/**
 * Marker base for list screens: adds item-click handling to MivorioActivity and declares nothing
 * else.
 */
public abstract class ActionBarListActivity extends MivorioActivity implements AdapterView.OnItemClickListener
{
}
