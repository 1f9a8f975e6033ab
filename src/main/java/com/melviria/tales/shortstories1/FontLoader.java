/*
 * Kotlin Function0 that builds the app typeface from a font asset; MyApplication wraps it in a
 * lazy value. invoke never throws, because any Throwable falls back to Typeface.DEFAULT. That
 * includes a call made before MyApplication.onCreate has set the context.
 */
package com.melviria.tales.shortstories1;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
* Loads the app font from the assets, falling back to the default typeface.
*/
public final class FontLoader extends Lambda<Typeface> implements Function0<Typeface>
{
	@NonNull
	public static final FontLoader instance = new FontLoader();

	@Override
	@NonNull
	public final Typeface invoke()
	{
		Typeface typeface;
		try
		{
			typeface = Typeface.createFromAsset(
							MyApplication.companion.getAppContext().getAssets(),
							"fonts/MouseMemoirs-Regular.ttf");
		}
		catch (Throwable error)
		{
			typeface = Typeface.DEFAULT;
		}

		return typeface;
	}

	public FontLoader()
	{
		// The 0 passed to Lambda is the function's arity, matching Function0.
		super(0);
	}
}
