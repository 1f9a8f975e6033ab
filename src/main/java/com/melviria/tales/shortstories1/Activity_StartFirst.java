/*
 * Splash screen that waits about a second after first gaining window focus, then decides how to
 * continue. It either opens Activity_Main directly or hands off to an external unlocker app's
 * licence activity. checkLicence weighs the unlocker's installed version code and the stored
 * install time. It ends in launchMain, the upgrade dialog, or a startActivityForResult.
 * onActivityResult records an unlock for one specific return code and then always calls
 * launchMain. The launched flag ensures Activity_Main is started at most once, however many of
 * these paths fire.
 */
package com.melviria.tales.shortstories1;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityChecks;
import unnamed.Delays;
import unnamed.Logger;
import unnamed.PackageVersions;
import unnamed.UnlockStore;

/**
* Checks the unlocker licence before opening the main activity.
*/
public class Activity_StartFirst extends AppCompatActivity
{
	public static final String TAG = "Activity_StartFirst";

	/**
	 * Set by launchMain so that a second call, from the dialog or from a result, never starts the
	 * main activity twice.
	 */
	public boolean launched = false;
	public boolean focusHandled = false;

	/**
	 * The dialog is not cancelable, so the flow only moves on through Continue or Upgrade.
	 */
	public final void showUpgradeDialog()
	{
		// Get the Unlocker
		final AlertDialog.Builder builder = new AlertDialog.Builder(
						new ContextThemeWrapper(this, R.style.AppTheme_Dialog_light));
		builder.setIcon(R.drawable.ic_key);
		builder.setTitle(R.string.str_startfirst_title);
		builder.setMessage(R.string.str_startfirst_message);
		builder.setCancelable(false);
		builder.setPositiveButton(
						R.string.str_startfirst_continue,
						(d, w) -> this.onContinueClicked(d, w));
		builder.setNegativeButton(
						R.string.str_startfirst_upgrade,
						(d, w) -> onUpgradeClicked(Activity_StartFirst.this, d, w));

		final AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void onContinueClicked(
					@NonNull final DialogInterface dialog,
					int which)
	{
		launchMain();
		dialog.dismiss();
	}

	/**
	 * A null version code marks the unlocker as absent, whatever the package check said. A version
	 * below 5 resets the unlock state and shows the upgrade dialog, and that dialog's buttons
	 * decide what happens next. An absent unlocker resets the unlock state and goes straight to
	 * the main list.
	 */
	public final void checkLicence()
	{
		boolean isInstalled = UnlockStore.isPackageInstalled(
						getApplicationContext(),
						"com.example.tales.shortstories1unlocker");

		final Integer extraCounter = PackageVersions.getVersionCode(
						Activity_StartFirst.this,
						"com.example.tales.shortstories1unlocker");

		if (null == extraCounter)
		{
			isInstalled = false;
		}
		else if (extraCounter < 5)
		{
			showUpgradeDialog();

			UnlockStore.reset(getApplicationContext());
			return;
		}

		if (!isInstalled)
		{
			UnlockStore.reset(getApplicationContext());
			launchMain();
			return;
		}

		final long installedAt = UnlockStore.getInstallTime(getApplicationContext());
		boolean correctInstallDate = false;
		int daysLeft = 0;
		// An install time of 0 skips the date check, so correctInstallDate stays false and the
		// unlocker is started with daysLeft 0.
		if (installedAt != 0)
		{
			// 14 days
			final long _2weeks = 14L * 24 * 60 * 60 * 1000;
			// 28 days
			final long _4weeks = 28L * 24 * 60 * 60 * 1000;

			final long systemTime = System.currentTimeMillis();
			final long timeDiff = systemTime - installedAt;

			// A negative difference means the install time lies in the future relative to the
			// clock, so the unlock state is reset.
			if (timeDiff < 0)
			{
				//something is not ok
				correctInstallDate = false;
				UnlockStore.reset(getApplicationContext());
			}
			else if (timeDiff <= _4weeks)
			{
				if (timeDiff <= _2weeks)
				{
					correctInstallDate = true;
				}
				else
				{
					// We still have some time left
					final long timeLeftFromDoubleTime = _2weeks - (timeDiff - _2weeks);
					final int daysLeftDouble = (int)(timeLeftFromDoubleTime / (24 * 60 * 60 * 1000));
					final int daysLeftInt = daysLeftDouble + 1;
					daysLeft = daysLeftInt;
				}
			}
			else
			{
				// Weird big installation date
				correctInstallDate = false;
				// Beyond 28 days the unlock state is reset and the unlocker is started with
				// daysLeft 0.
				UnlockStore.reset(getApplicationContext());
			}
		}

		if (correctInstallDate)
		{
			launchMain();
		}
		else
		{
			// The unlocker is addressed by an explicit component, and the request code must match
			// the one checked in onActivityResult. If that activity is missing, the failure is
			// only logged and launchMain is not called here.
			try
			{
				final Intent i = new Intent();
				i.setComponent(new ComponentName(
								"com.example.tales.shortstories1unlocker",
								"com.example.tales.shortstories1unlocker.CheckLicence"));
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				i.putExtra("daysLeft", daysLeft);

				startActivityForResult(i, 23525);
				overridePendingTransition(0, 0);
			}
			catch (ActivityNotFoundException e)
			{
				Logger.d(TAG, e.toString());
			}
		}
	}

	/**
	 * The unlock address opens and the splash closes only while the activity is usable; the dialog
	 * is dismissed in either case.
	 */
	public static void onUpgradeClicked(
					@NonNull final Activity_StartFirst activity,
					@NonNull final DialogInterface dialog,
					int which)
	{
		if (ActivityChecks.isUsable(activity))
		{
			UnlockBaseActivity.openUnlockAddress(activity);
			activity.finish();
		}

		dialog.dismiss();
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP is added so the main list starts from a cleared task. finish runs
	 * even when main was already launched, so every call closes the splash.
	 */
	public final void launchMain()
	{
		if (!launched)
		{
			launched = true;

			final Intent i = new Intent();
			i.setClass(this, Activity_Main.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(i);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

			findViewById(R.id.startfirst_progressbar).setVisibility(View.INVISIBLE);
		}

		finish();
	}

	@Override
	public void onActivityResult(
					int requestCode,
					int resultCode,
					@Nullable final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for the licence request with data is inspected. Exactly one
		// fixed return code marks the app unlocked, and every other outcome leaves the stored
		// state unchanged.
		if (23525 == requestCode &&
						RESULT_OK == resultCode &&
						data != null)
		{
			@Nullable
			final Bundle extras = data.getExtras();
			@Nullable
			final String returnCode = extras == null
							? null
							: extras.getString("QQNbe_3RoK8YXRsB7OV4Jom4");

			if ("YaJCM_mqKl1CD0gOTZJMA4FB".equals(returnCode))
			{
				UnlockStore.setUnlocked(getApplicationContext());
			}
			else if (!"Cn59t3lqDCwR_n178Lmn5dcM".equals(returnCode) &&
							!"t6gUTyRS6yaImslo5lPmo3aU".equals(returnCode) &&
							!"ohgC8CbtQd8LWpmMBtXAgCwA".equals(returnCode) &&
							!"urtEDG1AbKadf3uSHYJA4ndb".equals(returnCode) &&
							!"efpreS9vY5j6zbZF2tsWpqkE".equals(returnCode) &&
							!"REa4PxMwJ7bBFyyc6htHp_Og".equals(returnCode) &&
							!"kyQ_BhXPy2GOcO7I4CkAehTQ".equals(returnCode) &&
							!"2jeKgXa1vmpGd7NBLftOOKi0".equals(returnCode))
			{
				"ou6ssrFMeHozOXmAmUB56gH0".equals(returnCode);
			}
		}

		// Runs for any request code and result, so the splash always moves on to the main list
		// after a returned activity.
		launchMain();
	}

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startfirst);
		focusHandled = false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Focus changes can fire many times; focusHandled makes sure checkLicence is scheduled
		// once per creation.
		super.onWindowFocusChanged(hasFocus);

		if (focusHandled)
		{
			return;
		}
		focusHandled = true;

		Delays.runDelayed(
						this,
						1000L,
						this::checkLicence);
	}
}
