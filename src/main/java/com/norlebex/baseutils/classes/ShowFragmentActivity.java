/*
 * Hosts one fragment described by a parcelable FragmentData carried in the launching intent.
 * Companion.newIntent, or the static createIntent, stores the data under a fixed extra key. The
 * activity reads that data lazily, applies the locale and theme before super.onCreate, and builds
 * a full-screen container in code. It then sets up the action bar and creates the fragment through
 * its public no-argument constructor. FragmentDataBuilder fills in defaults for the optional
 * fields, and finishing always plays a custom transition.
 */
package com.norlebex.baseutils.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Constructor;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norlebex.baseutils.R;

import unnamed.ErrorReporter;
import unnamed.IntentExtras;
import unnamed.LocaleHelper;

public final class ShowFragmentActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onCreate, so it is null before onCreate runs.
     */
    public FragmentContainerView fragmentContainer;

    /**
     * Deferred so the intent extra is read only on first use. onCreate is the first caller, and
     * the same object is reused afterwards.
     */
    public final Lazy<FragmentData> fragmentDataLazy;

    public ShowFragmentActivity() {
        super();
        // Reads the FragmentData passed in the intent; it must be present.
        final class FragmentDataLoader extends Lambda<FragmentData> implements Function0<FragmentData> {
            public FragmentDataLoader() {
                super(0);
            }

            @Override
            public final FragmentData invoke() {
                Intent intent = ShowFragmentActivity.this.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                Parcelable parcelable = IntentExtras.getParcelable(intent, "KEY_FRAGMENT_DATA", FragmentData.class);
                // A missing extra, or one of another type, becomes null here so the check below
                // throws.
                FragmentData data = parcelable instanceof FragmentData ? (FragmentData) parcelable : null;
                if (data == null) {
                    throw new IllegalStateException("FragmentData needs to be present");
                }
                return data;
            }
        }
        // Kotlin's lazy runs the loader once and caches the result, so each getFragmentData call
        // returns the same instance.
        this.fragmentDataLazy = LazyKt.lazy(new FragmentDataLoader());
    }

    /**
     * Static entry point for Java callers; it only delegates to Companion.newIntent.
     */
    public static final Intent createIntent(Context context, FragmentData data) {
        return Companion.newIntent(context, data);
    }

    public final FragmentData getFragmentData() {
        return this.fragmentDataLazy.getValue();
    }

    /**
     * Creates the fragment on a fresh start, or after a restore in which no fragment with the tag
     * survived. When the FragmentManager has already restored the tagged fragment, that instance
     * is kept, so recreation never stacks a second copy.
     */
    public final void addFragment(final Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // Flushes queued transactions first so that findFragmentByTag sees fragments that were
        // committed but not yet executed.
        fragmentManager.executePendingTransactions();
        // With savedInstanceState null, the fragment is always created. With a saved state and the
        // tag found, nothing happens. With a saved state and the tag missing, the fragment is
        // created again.
        if (savedInstanceState == null || fragmentManager.findFragmentByTag(getFragmentData().getTag()) == null) {
            // Creation failures are reported and no fragment is added.
            Fragment fragmentInstance = null;
            Throwable creationError = null;
            try {
                // getConstructor needs a public no-argument constructor. Without one it throws
                // NoSuchMethodException, which lands in the catch below like any exception thrown
                // by the constructor itself.
                Constructor<? extends Fragment> constructor = getFragmentData().getFragmentClass().getConstructor();
                Intrinsics.checkNotNullExpressionValue(constructor, "fragmentData.clazz.getConstructor()");
                fragmentInstance = constructor.newInstance();
            } catch (Throwable t) {
                creationError = t;
            }
            if (creationError != null) {
                ErrorReporter.logError(this, creationError, FragmentErrorMessage.instance);
            }
            if (fragmentInstance == null) {
                return;
            }
            // Arguments are attached before the transaction is committed, because a fragment's
            // arguments cannot be changed once its state has been saved.
            fragmentInstance.setArguments(getFragmentData().getArguments());
            // The tag given here is what findFragmentByTag looks for after the activity is
            // recreated.
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragmentInstance, getFragmentData().getTag()).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the framework builds the window and
        // action bar with it. The locale is applied at the same early point.
        FragmentData fragmentData = getFragmentData();
        if (fragmentData.getLocale() != null) {
            LocaleHelper.applyLocale(this, fragmentData.getLocale());
        }
        // A themeRes of 0 means no override, so the activity keeps its declared theme.
        if (getFragmentData().getThemeRes() != 0) {
            super.setTheme(getFragmentData().getThemeRes());
        }
        super.onCreate(savedInstanceState);
        // The container is given the fixed id used by the transaction, so the FragmentManager can
        // also place restored fragments into it.
        FragmentContainerView container = new FragmentContainerView(this);
        container.setId(R.id.fragment_container);
        this.fragmentContainer = container;
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The action bar is null when the theme has none; the title and up button are then
        // skipped.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            StringResource title = getFragmentData().getTitle();
            if (title != null) {
                // The title is resolved with the activity context, after the locale has been
                // applied. Without a title, the default one stays.
                supportActionBar.setTitle(title.resolve(this));
            }
            // The up button leads to onSupportNavigateUp, which closes the activity instead of
            // opening a parent.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        addFragment(savedInstanceState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returning true marks up navigation as handled.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set right after finishing, so every call to finish, including the one
        // from the up button, uses these animations.
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an explicit intent for this activity. The data goes under the same key the lazy
         * loader reads back; a null context or null data is rejected.
         */
        public final Intent newIntent(Context ctx, FragmentData data) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(data, "data");
            Intent intent = new Intent();
            intent.setClass(ctx, ShowFragmentActivity.class);
            intent.putExtra("KEY_FRAGMENT_DATA", data);
            return intent;
        }
    }

    /**
     * Immutable description of the fragment to show. The order of fields in the parcel is the
     * contract between writeToParcel and the creator.
     */
    public static final class FragmentData implements Parcelable {
        public static final Parcelable.Creator<FragmentData> CREATOR = new FragmentDataCreator();
        public final Bundle arguments;
        public final Class<? extends Fragment> fragmentClass;
        public final Locale locale;
        public final String tag;
        public final StringResource title;
        public final int themeRes;

        public static final class FragmentDataCreator implements Parcelable.Creator<FragmentData> {
            @Override
            public final FragmentData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the fields in exactly the order writeToParcel writes them. The class
                // loader lets the title come back as the right StringResource subclass, and the
                // trailing null selects the marker constructor.
                return new FragmentData((Class) parcel.readSerializable(), parcel.readString(),
                        parcel.readParcelable(FragmentData.class.getClassLoader()), parcel.readInt(),
                        (Locale) parcel.readSerializable(), parcel.readBundle(FragmentData.class.getClassLoader()),
                        null);
            }

            @Override
            public final FragmentData[] newArray(int size) {
                return new FragmentData[size];
            }
        }

        /**
         * Performs no null checks itself; the builder enforces a non-null class, tag and
         * arguments.
         */
        public FragmentData(Class<? extends Fragment> fragmentClass, String tag, StringResource title, @StyleRes int themeRes, Locale locale, Bundle arguments) {
            this.fragmentClass = fragmentClass;
            this.tag = tag;
            this.title = title;
            this.themeRes = themeRes;
            this.locale = locale;
            this.arguments = arguments;
        }

        public FragmentData(Class fragmentClass, String tag, StringResource title, @StyleRes int themeRes, Locale locale, Bundle arguments, DefaultConstructorMarker marker) {
            this(fragmentClass, tag, title, themeRes, locale, arguments);
        }

        public final Class<? extends Fragment> getFragmentClass() {
            return this.fragmentClass;
        }

        public final String getTag() {
            return this.tag;
        }

        public final StringResource getTitle() {
            return this.title;
        }

        public final int getThemeRes() {
            return this.themeRes;
        }

        public final Locale getLocale() {
            return this.locale;
        }

        public final Bundle getArguments() {
            return this.arguments;
        }

        public static final class FragmentDataBuilder {
            public Bundle arguments;
            public final Class<? extends Fragment> clazz;
            public Locale locale;
            public final String tag;
            public StringResource title;
            public int themeRes;

            // Bits of the mask select the defaults for title, theme, locale and arguments.
            public FragmentDataBuilder(Class clazz, String tag, StringResource title, int themeRes, Locale locale, Bundle arguments, int mask, DefaultConstructorMarker marker) {
                // Bits 1 and 2 are never checked, so clazz and tag always pass through. Each set
                // bit among 4, 8, 16 and 32 replaces its value with a default: null, 0, null and a
                // new empty Bundle.
                this(clazz, tag, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? 0 : themeRes,
                        (mask & 16) != 0 ? null : locale, (mask & 32) != 0 ? new Bundle() : arguments);
            }

            public FragmentDataBuilder(Class<? extends Fragment> clazz, String tag) {
                // 60 is 4 + 8 + 16 + 32, so title, theme, locale and arguments all take their
                // defaults. That gives a null title, theme 0, a null locale and an empty Bundle.
                this(clazz, tag, null, 0, null, null, 60, null);
            }

            public FragmentDataBuilder(Class<? extends Fragment> clazz, String tag, StringResource title, @StyleRes int themeRes, Locale locale, Bundle arguments) {
                Intrinsics.checkNotNullParameter(clazz, "clazz");
                Intrinsics.checkNotNullParameter(tag, "tag");
                // Arguments must be non-null, so data built through the builder always carries a
                // Bundle.
                Intrinsics.checkNotNullParameter(arguments, "arguments");
                this.clazz = clazz;
                this.tag = tag;
                this.title = title;
                this.themeRes = themeRes;
                this.locale = locale;
                this.arguments = arguments;
            }

            public final FragmentDataBuilder setTitleRes(@StringRes int titleRes) {
                // Stores only the id; the text is looked up when the activity resolves the title.
                this.title = new StringResource.ById(titleRes);
                return this;
            }

            public final FragmentDataBuilder setLocale(Locale locale) {
                Intrinsics.checkNotNullParameter(locale, "locale");
                this.locale = locale;
                return this;
            }

            public final FragmentData build() {
                // The builder's current values are read at this moment. The arguments Bundle is
                // passed by reference, so changes made to it before the data is parceled are
                // carried along.
                return new FragmentData(this.clazz, this.tag, this.title, this.themeRes, this.locale, this.arguments, null);
            }
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The class and the locale go through Java serialization; the title goes through its
            // own Parcelable CREATOR.
            out.writeSerializable(this.fragmentClass);
            out.writeString(this.tag);
            out.writeParcelable(this.title, flags);
            out.writeInt(this.themeRes);
            out.writeSerializable(this.locale);
            out.writeBundle(this.arguments);
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors.
            return 0;
        }
    }
}
