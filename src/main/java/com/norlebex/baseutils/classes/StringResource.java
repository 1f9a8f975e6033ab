/*
 * Represents display text either as an Android string resource id or as a literal string. Both
 * forms are Parcelable, so they can travel inside intent extras, as FragmentData's title does.
 * resolve turns either form into text with a Context: an id is looked up through getString, and a
 * literal is returned unchanged. Only the two nested subclasses are handled; any other subclass
 * makes resolve throw.
 */
package com.norlebex.baseutils.classes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class StringResource implements Parcelable {
    public StringResource() {
    }

    /**
     * The nested subclasses reach the no-argument constructor through this one by calling
     * super(null).
     */
    public StringResource(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ById extends StringResource {
        public static final Creator<ById> CREATOR = new ByIdCreator();
        /**
         * Only the id is stored, so the text follows whichever context later resolves it.
         */
        public final int resId;

        public static final class ByIdCreator implements Creator<ById> {
            public ByIdCreator() {
            }

            @Override
            public final ById createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back the single int that writeToParcel writes.
                return new ById(parcel.readInt());
            }

            @Override
            public final ById[] newArray(int size) {
                return new ById[size];
            }
        }

        public ById(@StringRes int resId) {
            super(null);
            this.resId = resId;
        }

        public final int getResId() {
            return this.resId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.resId);
        }
    }

    public static final class ByString extends StringResource {
        public static final Creator<ByString> CREATOR = new ByStringCreator();
        public final String string;

        public static final class ByStringCreator implements Creator<ByString> {
            public ByStringCreator() {
            }

            @Override
            public final ByString createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Mirrors writeString below. A null read from the parcel is rejected by the
                // constructor's null check.
                return new ByString(parcel.readString());
            }

            @Override
            public final ByString[] newArray(int size) {
                return new ByString[size];
            }
        }

        public ByString(String string) {
            super(null);
            Intrinsics.checkNotNullParameter(string, "string");
            // The literal must be non-null, which keeps resolve from returning null for this case.
            this.string = string;
        }

        public final String getString() {
            return this.string;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.string);
        }
    }

    /**
     * Chooses the branch by runtime type. new ById(id) returns ctx.getString(id) in that context's
     * configuration, and new ByString("Hi") returns "Hi" whatever the context.
     */
    public final String resolve(Context ctx) {
        String str;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (this instanceof ById) {
            // getString throws Resources.NotFoundException when the id is unknown to the context's
            // resources.
            str = ctx.getString(((ById) this).getResId());
        } else if (this instanceof ByString) {
            str = ((ByString) this).getString();
        } else {
            // Reached only by a subclass other than ById and ByString.
            throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(str, "when (this) {\n        is\u2026 ByString -> string\n    }");
        return str;
    }
}
