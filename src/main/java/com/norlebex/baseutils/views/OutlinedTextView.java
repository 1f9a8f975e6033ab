/*
 * Draws a text view's glyphs with an outline, in one of two ways: a stroke pass under a fill pass,
 * or a centered shadow drawn several times. Stroke color, size and mode come from XML attributes
 * or later from the setters, which invalidate so the view redraws. onDraw picks the technique from
 * outlineMode. Mode 0 or any unknown value chooses by API level.
 */
package com.norlebex.baseutils.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.norlebex.baseutils.R;

public class OutlinedTextView extends AppCompatTextView {
	/**
	 * One density-independent pixel in pixels, from the system density; for example, density 2.0
	 * gives 2.0 px.
	 */
	public static final float defaultStrokeSize = 1.0f * Resources.getSystem().getDisplayMetrics().density;

	public @ColorInt int strokeColor = Color.BLACK;
	public float strokeSize = defaultStrokeSize;
	public int outlineMode = 0;

	public OutlinedTextView(@NonNull final Context context,
	                                     @Nullable final AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public OutlinedTextView(@NonNull final Context context,
	                                     @Nullable final AttributeSet attrs,
	                                     final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (attrs != null) {
			final TypedArray a = context.getTheme().obtainStyledAttributes(
					attrs,
					R.styleable.OutlinedTextView,
					0, 0);
			try {
				strokeColor = a.getColor(R.styleable.OutlinedTextView_strokeColor, Color.BLACK);
				// Without the attribute, the size stays at its current value, defaultStrokeSize.
				strokeSize = a.getDimension(R.styleable.OutlinedTextView_strokeSize, strokeSize);
				outlineMode = a.getInt(R.styleable.OutlinedTextView_outlineMode, 0);
			} finally {
				// Recycling in finally returns the TypedArray even if one of the reads throws.
				a.recycle();
			}
		}
	}

	@Override
	public void onDraw(@NonNull final Canvas canvas) {
		// 3: plain text, 1: shadow outline, 2: stroked outline, otherwise chosen by API level
		if (3 == outlineMode) {
			super.onDraw(canvas);
		} else if (1 == outlineMode) {
			drawShadowOutline(canvas);
		} else if (2 == outlineMode) {
			drawStrokedText(canvas);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			drawStrokedText(canvas);
		} else {
			drawShadowOutline(canvas);
		}
	}

	@SuppressLint("WrongCall")
	public final void drawShadowOutline(final Canvas canvas) {

		// A zero-offset shadow with radius strokeSize spreads the stroke color evenly around the
		// glyphs as a blurred halo.
		super.setShadowLayer(strokeSize, 0, 0, strokeColor);

		// Each pass stacks another translucent shadow, so five draws make the halo denser than one
		// would.
		for (int i = 0; i < 5; i++)
			super.onDraw(canvas);
	}

	@SuppressLint("WrongCall")
	public final void drawStrokedText(final Canvas canvas) {
		// Clears any shadow left by drawShadowOutline so it does not show under the stroked text.
		super.setShadowLayer(0, 0, 0, Color.TRANSPARENT);

		// The default text color and the current join are saved here because the stroke pass
		// overwrites both and the fill pass restores them.
		final int textColor = getTextColors().getDefaultColor();
		final Paint.Join strokeJoin = getPaint().getStrokeJoin();

		// Sizes at or near zero skip the stroke pass; for example, strokeSize 0 draws only the
		// fill.
		if (strokeSize > 0.01f) {
			// Text stroke
			setTextColor(strokeColor);
			getPaint().setStrokeJoin(Paint.Join.ROUND);
			getPaint().setStrokeWidth(strokeSize);
			getPaint().setStyle(Paint.Style.STROKE);

			super.onDraw(canvas);
		}

		// Text fill
		setTextColor(textColor);
		// The fill is drawn after the stroke, so it covers the inner half of the stroke and only
		// the outer half stays visible as the outline.
		getPaint().setStrokeJoin(strokeJoin);
		getPaint().setStrokeWidth(0);
		getPaint().setStyle(Paint.Style.FILL);

		super.onDraw(canvas);
	}

	public void setStrokeColor(@ColorInt final int strokeColor) {
		this.strokeColor = strokeColor;
		invalidate();
	}

	public void setStrokeSize(final float strokeSize) {
		this.strokeSize = strokeSize;
		invalidate();
	}

}
