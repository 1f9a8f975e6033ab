/*
 * Shows every story as a vertical list and sends each tap either to the story pager or to the
 * unlock dialog. onCreate applies the activity setup and the stored language before binding the
 * layout. It then wires the language and support buttons and fills StoryAdapter with one StoryItem
 * per StoryCatalog.StoryId. The adapter reads the unlock state once when it is built, while
 * openStory reads UnlockStore again on every tap. setLanguage stores the new code and restarts the
 * activity, so localeFor returns the new locale when the activity is recreated.
 */
package com.melviria.tales.shortstories1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityChecks;
import unnamed.ActivityInitializer;
import unnamed.ActivityMainBinding;
import unnamed.ActivityRestarter;
import unnamed.ActivitySetup;
import unnamed.ImageLoader;
import unnamed.LanguageSettings;
import unnamed.UnlockStore;

import com.melviria.tales.shortstories1.settings.SettingsFragment;

/**
* App's main activity.
*/
public class Activity_Main extends UnlockBaseActivity
{
	/**
	 * Holds one story's catalogue values, read once when the item is built, so binding a row never
	 * queries StoryCatalog again.
	 */
	public static class StoryItem
	{
		@NonNull
		public final StoryCatalog.StoryId story;
		@DrawableRes
		public final int imageRes;
		@StringRes
		public final int titleRes;
		public final boolean isPro;
		@DrawableRes
		public final int ageImageRes;

		/**
		 * Reads four integer fields of the story from StoryCatalog by index; isPro is true only
		 * when field 1 equals exactly 1, so any other value counts as free.
		 */
		public StoryItem(@NonNull final StoryCatalog.StoryId id)
		{
			story = id;
			imageRes = StoryCatalog.getValue(story, 3);
			titleRes = StoryCatalog.getValue(story, 2);
			isPro = StoryCatalog.getValue(story, 1) == 1;
			ageImageRes = StoryCatalog.getValue(story, 9);
		}
	}

	/**
	* Story list item.
	*/
	public static class StoryViewHolder extends RecyclerView.ViewHolder
	{
		public final View itemView;

		@NonNull
		public final AppCompatImageView imageView;
		@NonNull
		public final AppCompatImageView ageImageView;
		@NonNull
		public final AppCompatImageView proImageView;
		@NonNull
		public final AppCompatImageView frameImageView;
		@NonNull
		public final AppCompatTextView titleView;

		public final View clickLayout;

		/**
		 * Every lookup expects act_main_item to contain these ids; the NonNull annotations hold
		 * only as long as that layout keeps them.
		 */
		public StoryViewHolder(
						@NonNull final View itemView,
						@NonNull final Typeface typeface)
		{
			super(itemView);

			this.itemView = itemView;

			this.imageView = itemView.findViewById(R.id.img);
			this.ageImageView = itemView.findViewById(R.id.imgAge);
			this.clickLayout = itemView.findViewById(R.id.clickLayout);
			this.proImageView = itemView.findViewById(R.id.imgPro);
			this.frameImageView = itemView.findViewById(R.id.imgFrame);
			this.titleView = itemView.findViewById(R.id.title);

			this.titleView.setTypeface(typeface);
		}
	}

	public static class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		@NonNull
		public final Activity_Main activity;
		@NonNull
		public final List<StoryItem> stories;
		@NonNull
		public final Typeface typeface;
		@NonNull
		public final LayoutInflater inflater;
		/**
		 * Captured once in the constructor, so the pro badges show the unlock state from when the
		 * list was built until a new adapter is created.
		 */
		public final boolean unlocked;

		public StoryAdapter(
						@NonNull final Activity_Main activity,
						@NonNull final List<StoryItem> stories,
						@NonNull final Typeface typeface)
		{
			this.activity = activity;
			this.stories = stories;
			this.typeface = typeface;
			this.inflater = LayoutInflater.from(activity);
			this.unlocked = UnlockStore.isUnlocked(activity);
		}

		@Override
		public void onBindViewHolder(
						@NonNull final RecyclerView.ViewHolder holder,
						final int position)
		{
			final StoryItem story = stories.get(position);
			// The cast holds because onCreateViewHolder always returns a StoryViewHolder.
			final StoryViewHolder storyHolder = (StoryViewHolder)holder;

			// The badge appears only for a pro story while the user has not unlocked; GONE rather
			// than INVISIBLE means the badge keeps no space when hidden.
			final boolean showProBadge = story.isPro && !unlocked;
			storyHolder.proImageView.setVisibility(showProBadge ? View.VISIBLE : View.GONE);
			// Set on every bind because holders are recycled; without this, a reused row would
			// still open the story it showed before.
			storyHolder.clickLayout.setOnClickListener(v -> this.onStoryClicked(story, v));

			// All three images are loaded on every bind, so a recycled row's previous images are
			// replaced.
			ImageLoader.with(activity)
							.load(story.imageRes)
							.withDefaultOptions()
							.into(storyHolder.imageView);

			ImageLoader.with(activity)
							.load(story.ageImageRes)
							.withDefaultOptions()
							.into(storyHolder.ageImageView);

			ImageLoader.with(activity)
							.load(R.drawable.img_film_onepic)
							.withDefaultOptions()
							.into(storyHolder.frameImageView);

			storyHolder.titleView.setText(story.titleRes);
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(
						@NonNull final ViewGroup parent,
						final int viewType)
		{
			// attachToRoot is false because RecyclerView attaches the row itself; passing parent
			// still applies the layout params from the XML.
			final View view = inflater.inflate(R.layout.act_main_item, parent, false);
			return new StoryViewHolder(view, typeface);
		}

		@Override
		public int getItemCount()
		{
			return stories.size();
		}

		private void onStoryClicked(
						@NonNull final StoryItem story,
						@NonNull final View v)
		{
			activity.openStory(story.story);
		}
	}

	/**
	 * Adds one item per enum constant in declaration order, so a story's list position equals its
	 * ordinal.
	 */
	@NonNull
	public static List<StoryItem> buildStories()
	{
		final List<StoryItem> list = new ArrayList<>();

		for (@NonNull final StoryCatalog.StoryId id : StoryCatalog.StoryId.values())
		{
			list.add(new StoryItem(id));
		}

		return list;
	}

	public ActivityMainBinding binding;
	public StoryAdapter adapter;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivitySetup.apply(this);

		// The stored language is applied before setContentView, so the layout inflates with
		// strings in that language.
		ActivityInitializer.init(this, null, LanguageSettings.getLanguage(this), null);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

		// Font
		binding.textTitle.setTypeface(MyApplication.getFont());
		binding.textSubtitle.setTypeface(MyApplication.getFont());

		binding.btnEnglish.setOnClickListener(this::onEnglishClick);
		binding.btnHungarian.setOnClickListener(this::onHungarianClick);
		binding.btnSupport.setOnClickListener(this::onSupportClick);

		// The first call to MyApplication.getFont triggers the lazy font load; the title views
		// above already made that call.
		this.adapter = new StoryAdapter(this, buildStories(), MyApplication.getFont());
		final LinearLayoutManager layoutManager =
						new LinearLayoutManager(getApplicationContext());

		binding.storyList.setLayoutManager(layoutManager);
		binding.storyList.setItemAnimator(new DefaultItemAnimator());
		binding.storyList.setAdapter(adapter);
	}


	private void onEnglishClick(final View v)
	{
		setLanguage("en");
	}

	private void onHungarianClick(final View v)
	{
		setLanguage("hu");
	}

	private void onSupportClick(final View v)
	{
		SettingsFragment.launchSettings(this);
	}

	@Override
	@NonNull
	public Locale localeFor(@NonNull final Context baseContext)
	{
		return LanguageSettings.getLanguageLocale(baseContext);
	}

	/**
	 * A pro story with no unlock opens the unlock dialog, which calls back into leaveIfNoAccess.
	 * Any other story starts the pager with the ordinal under KEY_STORY_NR. Activity_StoryPager
	 * turns that ordinal back into a StoryId via values()[ordinal].
	 */
	public void openStory(@NonNull final StoryCatalog.StoryId story)
	{
		final boolean isProVersion = StoryCatalog.getValue(story, 1) == 1;
		final boolean unlockedUser = UnlockStore.isUnlocked(this);

		if (isProVersion && !unlockedUser)
		{
			showUnlockDialog(this, this::leaveIfNoAccess);
		}
		else
		{
			final Intent i = new Intent(this, Activity_StoryPager.class);
			final Bundle b = new Bundle();
			b.putInt("KEY_STORY_NR", story.ordinal());
			i.putExtras(b);

			this.startActivity(i);
		}
	}

	/**
	 * The language is stored even when the activity is no longer usable; the restart happens only
	 * when it is usable.
	 */
	public final void setLanguage(@NonNull final String langCode)
	{
		LanguageSettings.setLanguage(this, langCode);

		if (ActivityChecks.isUsable(this))
		{
			ActivityRestarter.restart(this);
		}
	}

	/**
	 * Callback of the unlock dialog: it does nothing once the activity is unusable, otherwise it
	 * opens the unlock address and closes the list.
	 */
	private void leaveIfNoAccess()
	{
		if (!ActivityChecks.isUsable(this))
		{
			return;
		}

		openUnlockAddress(this);
		finish();
	}
}
