package com.melviria.tales.shortstories1;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import unnamed.LambdaBase;
import unnamed.NoArgFunction;

/**
* Loads the app font from the assets, falling back to the default typeface.
*/
public final class FontLoader extends LambdaBase<Typeface> implements NoArgFunction<Typeface>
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
		super(0);
	}
}
