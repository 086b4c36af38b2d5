/*
 * Main screen after sign-in, with a toolbar, a navigation drawer and two sport cards. onCreate
 * asks Play for app-update info and passes a successful result to a MultiCallbackHandler, and
 * onResume asks again each time with an ActionDispatcher. Drawer items either open the FAQ or pro
 * screen in place of this task, confirm logout in a dialog, open the privacy page, or share the
 * store link. Back first closes an open drawer and otherwise asks the user to confirm exit.
 */
package com.belrelix.dreamteamgenerator.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.handlers.ActionDispatcher;
import app.handlers.CancelDialogListener;
import app.handlers.ClickActionHandler;
import app.handlers.MultiCallbackHandler;
import app.handlers.MultiDialogClickListener;
import app.handlers.MultiViewClickListener;
import app.handlers.SignOutClickListener;
import app.handlers.TabCancelDialogListener;

import com.google.android.material.navigation.NavigationView;
import com.belrelix.dreamteamgenerator.R;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class TabActivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {
	/**
	 * Assigned in onCreate; onBackPressed relies on it being set.
	 */
	public DrawerLayout drawerLayout;
	/**
	 * Created in onCreate and reused by onResume, which always runs afterwards.
	 */
	public AppUpdateManager appUpdateManager;
	public NavigationView navigationView;
	public Toolbar toolbar;
	public static final int defaultFlag;

	static {
		defaultFlag = 0;
	}

	@Override
	public void onBackPressed() {
		// While the drawer is open, Back only closes it, so the exit dialog appears only when the
		// drawer is already closed.
		if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
			this.drawerLayout.closeDrawer(GravityCompat.START);
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
		builder.setMessage("Are you sure you want to exit?");
		// Not cancelable, so Back or an outside touch cannot dismiss the dialog and the user must
		// press Yes or No.
		builder.setCancelable(false);
		MultiDialogClickListener multiDialogClickListener = new MultiDialogClickListener(this);
		builder.setPositiveButton("Yes", multiDialogClickListener);
		builder.setNegativeButton("No", TabCancelDialogListener.INSTANCE);
		builder.create().show();
		return;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_drawer_home);
		appUpdateManager = AppUpdateManagerFactory.create(this);
		Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
		MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(this);
		// MAIN_THREAD delivers the update info on the UI thread; only success is listened for.
		appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, multiCallbackHandler);
		toolbar = (Toolbar) findViewById(R.id.main_app_bar);
		setSupportActionBar(toolbar);
		// setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
		// here.
		getSupportActionBar().setTitle("Select Sports");
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		this.drawerLayout = drawerLayout;
		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		this.navigationView = navigationView;
		navigationView.setNavigationItemSelectedListener(this);
		// The toggle links the toolbar's drawer icon to drawerLayout, and the two strings describe
		// its open and closed states.
		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawerLayout.addDrawerListener(actionBarDrawerToggle);
		// Sync the drawer indicator with the current drawer state
		actionBarDrawerToggle.syncState();
		// bundle is null only on a first launch, not on recreation. Only then is the first menu
		// item checked and sent through the same switch as a tap, so its action runs at startup.
		if (bundle == null) {
			MenuItem item = this.navigationView.getMenu().getItem(0);
			item.setChecked(true);
			onNavigationItemSelected(item);
		}
		CardView cricketCardView = (CardView) findViewById(R.id.cricket_card);
		// The cricket and football cards get separate listener types, each bound to this activity.
		cricketCardView.setOnClickListener(new ClickActionHandler(this));
		CardView footballCardView = (CardView) findViewById(R.id.football_card);
		footballCardView.setOnClickListener(new MultiViewClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Update info is fetched again every time the screen returns to the foreground, and this
		// time it goes to a different handler than in onCreate.
		Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
		ActionDispatcher actionDispatcher = new ActionDispatcher(this);
		appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, actionDispatcher);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		// Ids that match no case do nothing but still return true.
		switch (menuItem.getItemId()) {
		case R.id.nav_how_it_works:
			Intent faqIntent = new Intent(this, FaqActivity.class);
			// The FAQ and pro screens replace the task and this activity finishes, so Back from
			// them does not return here.
			faqIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.startActivity(faqIntent);
			this.finish();
			break;
		// Logout is not carried out here; the dialog's Yes button gets a SignOutClickListener
		// bound to this activity.
		case R.id.nav_logout:
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme);
			alertDialog.setMessage("Are you sure you want to logout?");
			alertDialog.setCancelable(false);
			SignOutClickListener dialogClickListener = new SignOutClickListener(this);
			alertDialog.setPositiveButton("Yes", dialogClickListener);
			alertDialog.setNegativeButton("No", CancelDialogListener.INSTANCE);
			alertDialog.create().show();
			break;
		case R.id.nav_privacy:
			Intent intentPrivacy = new Intent(Intent.ACTION_VIEW);
			intentPrivacy.setData(Uri.parse("https://www.sportsapp.example/p/privacy-policy.html"));
			this.startActivity(intentPrivacy);
			break;
		case R.id.nav_pro:
			Intent intentPro = new Intent(this, ProVersionActivity.class);
			intentPro.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.startActivity(intentPro);
			this.finish();
			break;
		case R.id.nav_share_id:
			// Any exception raised while starting the share chooser is swallowed, and the screen
			// stays as it was.
			try {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Dream Team Maker");
				String shareMessage = "https://play.google.com/store/apps/details?id=com.example.dreamteamgenerator&hl=en \n\n";
				sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
				this.startActivity(Intent.createChooser(sendIntent, "choose one"));
			} catch (Exception exception) {
			}
			break;
		}
		// Returning true marks the tapped item as selected in the drawer.
		return true;
	}
}
