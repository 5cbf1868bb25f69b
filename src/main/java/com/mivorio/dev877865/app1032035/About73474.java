/*
 * Builds an about screen from string resources. The name, title and HTML description are shown
 * only when their strings are non-empty. Each of five link buttons is wired to openUrl and
 * revealed, along with its container, when its address string is non-empty. openUrl sends web
 * addresses through UrlHelper and others through IntentUtils, and reports failures with a short
 * toast. Ads are loaded in onCreate and again in onDelayedAdLoad; the other lifecycle overrides
 * only delegate to MivorioActivity.
 */
package com.mivorio.dev877865.app1032035;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class About73474 extends MivorioActivity
{
	/**
	 * Starts at -1 so onCreate resolves the theme through ThemeResolver only while no value has
	 * been set.
	 */
	int themeStyle = -1;
	/**
	 * Static, so one reachability checker is shared by every instance of this screen.
	 */
	private static MivorioActivity.ParentReachability parentChecker = new MivorioActivity.ParentReachability();
	
	private int unusedState = -1;
	
	@Override
	protected boolean isDetailActivity() { return false; }

	/**
	 * Asks the shared checker with this activity and the fixed argument "material".
	 */
	@Override
	protected boolean isParentReachable() { return parentChecker.isReachable(this, "material"); }

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.About73474_activity_title);
	}
	
	@Override
	protected String getActivityTypeForAnalytics() {
		return "About";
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
		setContentView(R.layout.about_us_main);
	}

    @Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

		AppInitializer.init(this);
		
		if (themeStyle == -1) {
			themeStyle = ThemeResolver.resolveTheme(this);
		}

		setToolbarTitle(R.string.About73474_activity_title);

		// Each lookup is null-checked, so a layout lacking that id is skipped instead of crashing;
		// with an empty string the view keeps its layout visibility.
		TextView nameView = findViewById(R.id.name);
		if (nameView != null) {
			String name = getString(R.string.About73474_name);
			if (!name.equals("")) {
				nameView.setText(name);
				nameView.setVisibility(View.VISIBLE);
			}
		}

		TextView titleView = findViewById(R.id.title);
		if (titleView != null) {
			String title = getString(R.string.About73474_title);
			if (!title.equals("")) {
				titleView.setText(title);
				titleView.setVisibility(View.VISIBLE);
			}
		}

		// The description may contain HTML markup
		TextView descriptionView = findViewById(R.id.description);
		if (descriptionView != null) {
			String description = getString(R.string.About73474_description);
			if (!description.equals("")) {
				// Html.fromHtml turns markup into styled spans, so a description containing
				// <b>bold</b> renders bold instead of showing the tags.
				Spanned descriptionSpanned = Html.fromHtml(description);
				descriptionView.setText(descriptionSpanned);
				descriptionView.setVisibility(View.VISIBLE);
			}
		}
		
		// Any button with a non-empty address makes the container visible; with all five empty it
		// keeps its layout visibility, and without the container no button is wired.
		RelativeLayout buttonLayout = findViewById(R.id.buttonLayout);
		if (buttonLayout != null) {
			ImageView facebookButton = findViewById(R.id.aboutUsFacebook);
			if (facebookButton != null) {
				String facebook = getString(R.string.About73474_facebook);
				if (!facebook.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					facebookButton.setVisibility(View.VISIBLE);
					// The listener captures the local address string read here, so a click opens
					// that value.
					facebookButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							openUrl(facebook);
						}
					});
				}
			}
			
			ImageView twitterButton = findViewById(R.id.aboutUsTwitter);
			if (twitterButton != null) {
				String twitter = getString(R.string.About73474_twitter);
				if (!twitter.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					twitterButton.setVisibility(View.VISIBLE);
					twitterButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							openUrl(twitter);
						}
					});
				}
			}
			
			ImageView linkedInButton = findViewById(R.id.aboutUsLinkedIn);
			if (linkedInButton != null) {
				String linkedIn = getString(R.string.About73474_linkedin);
				if (!linkedIn.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					linkedInButton.setVisibility(View.VISIBLE);
					linkedInButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							openUrl(linkedIn);
						}
					});
				}
			}
			
			ImageView googlePlusButton = findViewById(R.id.aboutUsGooglePlus);
			if (googlePlusButton != null) {
				String googlePlus = getString(R.string.About73474_googleplus);
				if (!googlePlus.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					googlePlusButton.setVisibility(View.VISIBLE);
					googlePlusButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							openUrl(googlePlus);
						}
					});
				}
			}
			
			ImageView webSiteButton = findViewById(R.id.aboutUsWebsite);
			if (webSiteButton != null) {
				String website = getString(R.string.About73474_website);
				if (!website.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					webSiteButton.setVisibility(View.VISIBLE);
					webSiteButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							openUrl(website);
						}
					});
				}
			}
		}

		findViewById(R.id.contentAdLayout);
		AdLoader.loadAds();
    }

	/**
	 * UrlHelper.isWebUrl picks the route: web addresses go to UrlHelper.openWebUrl, whose false
	 * result shows a toast naming the address; anything else goes to IntentUtils, where
	 * ActivityNotFoundException means no installed app handles it.
	 */
	public final void openUrl(String url) {
		if (!UrlHelper.isWebUrl(url)) {
			try {
				IntentUtils.openUrl(this, url);
			}
			catch (ActivityNotFoundException e) {
				Toast.makeText(this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}
		} else {
			boolean ok = UrlHelper.openWebUrl(this, url);
			if (!ok) {
				Toast.makeText(this, getString(R.string.failed_to_open_url, url), Toast.LENGTH_SHORT).show();
				return;
			}
		}
	}
	
	/**
	 * Runs the base handling first, then repeats the ad load done in onCreate.
	 */
	@Override
	public void onDelayedAdLoad()
	{
		super.onDelayedAdLoad();
		
		findViewById(R.id.contentAdLayout);
		AdLoader.loadAds();
		
	}
			
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
                return super.onOptionsItemSelected(item);
				
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Reads the parent class names from the activity_000_classes string array resource.
	 */
	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
}
