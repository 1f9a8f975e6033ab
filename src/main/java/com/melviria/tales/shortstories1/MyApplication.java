/*
 * Application class that supplies the stored language locale, publishes the application context in
 * a static field and installs a log-level filter. Companion and the static getters give two routes
 * to the same context and to one shared font lazy. The font can load only after onCreate has
 * stored appContext.
 */
package com.melviria.tales.shortstories1;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.BuildInfo;
import unnamed.LanguageSettings;
import unnamed.LocaleApplication;
import unnamed.Logger;

public final class MyApplication extends LocaleApplication
{
	public static Context appContext;

	@Override
	public Locale localeFor(@NonNull final Context baseContext)
	{
		return LanguageSettings.getLanguageLocale(baseContext);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		appContext = getApplicationContext();

		// Debuggable builds log every level. Other builds drop verbose, debug and info, and keep
		// warn, error, assert and any other level.
		final class LogFilter extends Lambda implements Function1
		{
			public LogFilter()
			{
				super(1);
			}

			@NonNull
			public final Boolean isAllowed(final int level)
			{
				if (BuildInfo.isDebuggable(MyApplication.this))
				{
					return true;
				}

				if (level == Log.VERBOSE || level == Log.DEBUG || level == Log.INFO)
				{
					return false;
				}

				return true;
			}

			@Override
			public Object invoke(final Object level)
			{
				// The logger passes the level boxed, so it is unboxed here; a value that is not a
				// Number raises ClassCastException.
				return isAllowed(((Number)level).intValue());
			}
		}

		Logger.Companion.setFilter(new LogFilter());
	}

	public static final class Companion
	{
		public Companion() {}

		public final Context getAppContext()
		{
			return appContext;
		}

		@NonNull
		public final Typeface getFont()
		{
			return fontLazy.getValue();
		}
	}

	@NonNull
	public static final Companion companion = new Companion();

	/**
	 * Kotlin's default lazy is synchronized, so the font is built on the first getFont and then
	 * cached, including a fallback to DEFAULT.
	 */
	public static final Lazy<Typeface> fontLazy = LazyKt.lazy(FontLoader.instance);

	public static final Context getAppContext()
	{
		return companion.getAppContext();
	}

	@NonNull
	public static final Typeface getFont()
	{
		return companion.getFont();
	}
}
