/*
 * Shows the story whose ordinal arrives under KEY_STORY_NR and lets the user page through it with
 * a ViewPager. For each page, the fragment class and its arguments come from StoryCatalog, looked
 * up by currentStory and the page position. onCreate must set currentStory before attaching the
 * adapter, because the adapter reads it on every getCount and getItem.
 */
package com.melviria.tales.shortstories1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Locale;

import unnamed.Dimensions;
import unnamed.FullscreenImagePageFragment;
import unnamed.LanguageSettings;
import unnamed.LeftBigImagePageFragment;
import unnamed.LeftImagePageFragment;
import unnamed.LocaleActivity;
import unnamed.RightBigImagePageFragment;
import unnamed.RightImagePageFragment;

/**
* Lets the user swipe within the selected story.
*/
public class Activity_StoryPager extends LocaleActivity
{
	public StoryCatalog.StoryId currentStory;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_story_pager);

		final Intent intent = getIntent();
		final int storyNr;
		final Bundle bundle = intent.getExtras();
		// Both a missing bundle and a missing key fall back to STORY_01. An ordinal outside the
		// enum's range throws at the values() lookup below.
		if (bundle != null)
		{
			storyNr = bundle.getInt("KEY_STORY_NR", StoryCatalog.StoryId.STORY_01.ordinal());
		}
		else
		{
			storyNr = StoryCatalog.StoryId.STORY_01.ordinal();
		}

		currentStory = StoryCatalog.StoryId.values()[storyNr];

		final ViewPager pager = findViewById(R.id.story_pager);
		final PagerAdapter pagerAdapter = new StoryPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);

		// Converts an 8 dp gap between pages to pixels.
		pager.setPageMargin(Dimensions.dpToPx(8.0f, this));
	}

	@NonNull
	@Override
	public Locale localeFor(@NonNull final Context baseContext)
	{
		return LanguageSettings.getLanguageLocale(baseContext);
	}

	/**
	 * An inner, non-static class so that it can read the activity's currentStory.
	 */
	public class StoryPagerAdapter extends FragmentStatePagerAdapter
	{
		public StoryPagerAdapter(final FragmentManager fm)
		{
			// With this behaviour only the visible fragment is resumed, and the state adapter
			// discards off-screen fragments but keeps their saved state.
			super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@NonNull
		@Override
		public Fragment getItem(final int position)
		{
			// Reads four per-page values by field index and position. Three are passed on as
			// fragment arguments, and the fourth selects the fragment class.
			final int imageId = StoryCatalog.getValue(currentStory, 6, position);
			final int textId = StoryCatalog.getValue(currentStory, 7, position);
			final int orientationFlag = StoryCatalog.getValue(currentStory, 8, position);
			final int typeOfView = StoryCatalog.getValue(currentStory, 5, position);

			final Fragment pageFragment;
			final Bundle args = new Bundle();
			args.putInt("KEY_IMAGE_ID", imageId);
			args.putInt("KEY_TEXT_ID", textId);
			args.putInt("KEY_ORIENTATION_FLAG", orientationFlag);

			// The page type selects the fragment layout
			if (1 == typeOfView)
			{
				pageFragment = new FullscreenImagePageFragment();
			}
			else if (2 == typeOfView)
			{
				pageFragment = new LeftImagePageFragment();
			}
			else if (3 == typeOfView)
			{
				pageFragment = new LeftBigImagePageFragment();
			}
			else if (4 == typeOfView)
			{
				pageFragment = new RightImagePageFragment();
			}
			else if (5 == typeOfView)
			{
				pageFragment = new RightBigImagePageFragment();
			}
			else
			{
				// Any page type outside 1 to 5, for example 0, ends paging with this exception.
				throw new RuntimeException("Invalid page type!");
			}

			pageFragment.setArguments(args);
			return pageFragment;
		}

		@Override
		public int getCount()
		{
			// The page count comes from catalogue field 4, so the per-page fields must cover
			// positions 0 up to this count minus one.
			return StoryCatalog.getValue(currentStory, 4);
		}
	}
}
