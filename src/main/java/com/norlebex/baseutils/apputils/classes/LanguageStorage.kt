/*
 * Holds an optional language code and country code, stores them as one JSON string in a private
 * SharedPreferences file, and passes them through Parcels. save writes with commit, which blocks
 * until the value is stored. load reads the same entry back and returns null when nothing has been
 * saved.
 */
package com.norlebex.baseutils.apputils.classes

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.lang.reflect.Type
import com.google.gson.annotations.SerializedName
import unnamed.fromJson
import unnamed.toJson

@Keep
data class LanguageStorage(
    @SerializedName("languageCode")
    val languageCode: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,
) : Parcelable {

    @SuppressLint("ApplySharedPref")
    fun save(ctx: Context) {
        // commit writes synchronously, so a load straight after save sees the new value; the lint
        // warning about commit is suppressed above.
        getPreferences(ctx).edit()
            .putString(KEY, this.toJson(TYPE))
            .commit()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: languageCode first, then
        // countryCode. Either value may be null.
        dest.writeString(this.languageCode)
        dest.writeString(this.countryCode)
    }

    companion object {
        /**
         * KEY names both the preferences file and the entry inside it.
         */
        private const val KEY = "KEY_LANGUAGE_STORAGE_CLASS"
        /**
         * TYPE is the class handed to the JSON helpers, both when writing and when reading.
         */
        private val TYPE: Type = LanguageStorage::class.java

        @JvmField
        val CREATOR: Parcelable.Creator<LanguageStorage> = object : Parcelable.Creator<LanguageStorage> {
            override fun createFromParcel(parcel: Parcel): LanguageStorage {
                return LanguageStorage(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LanguageStorage?> {
                return arrayOfNulls(size)
            }
        }

        private fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(KEY, Context.MODE_PRIVATE)

        fun load(ctx: Context): LanguageStorage? {
            val json = getPreferences(ctx)
                .getString(KEY, null) ?: return null

            return json.fromJson(TYPE)
        }
    }
}
