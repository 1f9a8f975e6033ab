/*
 * Shows a list of strings as one formatted HTML text, with a progress bar visible while the text
 * is built. Callers create the fragment through newInstance or createArguments, which put a
 * ShowTextsData into the arguments Bundle. data is read lazily from that Bundle on first use, and
 * a missing or unreadable entry throws. The view binding exists only between onCreateView and
 * onDestroyView, so every view access goes through a nullable reference.
 */
package com.norlebex.baseutils.apputils.showtexts

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FragmentShowTextsBinding
import unnamed.TextFormatter
import unnamed.handleError
import unnamed.parcelable
import unnamed.textColorPrimary

class ShowTextsFragment : Fragment() {
    private var binding: FragmentShowTextsBinding? = null

    /**
     * A read failure goes to handleError and then ends in the same RuntimeException as a missing
     * entry, so the fragment cannot run without its arguments.
     */
    private val data: ShowTextsData by lazy {
        runCatching {
            arguments?.parcelable(KEY_SHOW_TEXTS_DATA, ShowTextsData::class.java)
        }.onFailure {
            handleError(it)
        }.getOrNull() ?: throw RuntimeException("ShowTextsData data needs to be set!")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentShowTextsBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onDestroyView() {
        // Clearing the binding releases the destroyed view's objects, and the null-safe calls
        // below then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.progressBar?.isVisible = true

            // The colour falls back from data, to the theme's textColorPrimary, and then to
            // Color.BLACK. For example, textTitleColor = null with no theme value gives
            // Color.BLACK.
            val titleColor =
                data.textTitleColor ?: view.context.theme.textColorPrimary ?: Color.BLACK

            val formattedText: Spanned =
                TextFormatter.toHtmlSpannable(
                    data.texts
                        .joinToString("\n"),
                    titleColor
                )

            binding?.textView?.text = formattedText
            binding?.progressBar?.isVisible = false
        }
    }

    companion object {
        private const val KEY_SHOW_TEXTS_DATA = "KEY_SHOW_TEXTS_DATA"

        fun newInstance(data: ShowTextsData): ShowTextsFragment {
            return ShowTextsFragment().apply {
                arguments = createArguments(data)
            }
        }

        fun createArguments(data: ShowTextsData): Bundle {
            return bundleOf(KEY_SHOW_TEXTS_DATA to data)
        }
    }

    /**
     * titleResId and themeId default to 0, and this fragment does not read them.
     */
    data class ShowTextsData(
        @StringRes val titleResId: Int = 0,
        @ColorInt val textTitleColor: Int? = null,
        @StyleRes val themeId: Int = 0,
        val texts: List<String> = listOf()
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The field order here must match createFromParcel exactly, because a Parcel is read
            // back in the order it was written.
            dest.writeInt(titleResId)
            // A leading 0 marks a missing colour, a leading 1 is followed by the colour
            if (textTitleColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(textTitleColor)
            }
            dest.writeInt(themeId)
            dest.writeStringList(texts)
        }

        companion object CREATOR : Parcelable.Creator<ShowTextsData> {
            override fun createFromParcel(parcel: Parcel) = ShowTextsData(
                titleResId = parcel.readInt(),
                textTitleColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                themeId = parcel.readInt(),
                texts = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ShowTextsData?>(size)
        }
    }
}
