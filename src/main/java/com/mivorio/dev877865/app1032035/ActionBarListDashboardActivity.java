/*
 * Dashboard screen base that adds list item-click handling and nothing else.
 */
package com.mivorio.dev877865.app1032035;

import android.widget.AdapterView;

public abstract class ActionBarListDashboardActivity extends DashboardActivity implements AdapterView.OnItemClickListener
{
}
