/*
 * Small Kotlin extensions: Gson conversion by an explicit type, error logging for fragments,
 * Parcelable reading that depends on the API level, and the theme's primary text colour.
 */
package unnamed

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * A new Gson is made on each call; passing the Type lets generic types such as List<String> keep
 * their element type.
 */
fun <T> String.fromJson(type: Type): T = Gson().fromJson(this, type)

fun Any.toJson(type: Type): String = Gson().toJson(this, type)

/** Reports an error of this fragment through ErrorReporter. */
fun Fragment.handleError(error: Throwable) =
    ErrorReporter.logError(activity, error) { "ERROR: ${error.message}" }

/**
 * From API 33 (TIRAMISU) the typed getParcelable is used; older versions fall back to the untyped
 * call, whose result is cast to T without a check.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.parcelable(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, type)
    else getParcelable(key)

/** The theme's primary text colour, or null where the theme has none. */
@get:ColorInt
val Resources.Theme.textColorPrimary: Int?
    get() {
        val values = obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        try {
            return if (values.hasValue(0)) values.getColor(0, 0) else null
        } finally {
            // Recycling in finally returns the TypedArray even when reading the colour throws.
            values.recycle()
        }
    }
