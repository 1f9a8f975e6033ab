/*
 * Shows an unlock confirmation dialog and opens the unlock address through static helpers usable
 * from any Context, and serves as a LocaleActivity base class. The dialog's OK button dismisses it
 * and then calls the supplied UnlockListener, while Cancel only dismisses it. On each resume the
 * activity checks whether a specific separate package is installed and, when it is not, calls
 * UnlockStore.reset with the application context.
 */
package com.melviria.tales.shortstories1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LocaleActivity;
import unnamed.UnlockStore;

public abstract class UnlockBaseActivity extends LocaleActivity {
    public static void showUnlockDialog(@NonNull final Context context, @NonNull final UnlockListener listener) {
        // Wrapping the context applies the light dialog style whatever theme the caller's context
        // carries.
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme_Dialog_light));
        builder.setTitle(R.string.str_unlockkey_question_title);
        builder.setMessage(R.string.str_unlockkey_question_text);
        builder.setIcon(R.drawable.ic_key);
        // With cancelable off, Back and outside touches leave the dialog open, so only the two
        // buttons close it.
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, (final DialogInterface dialog, final int which) -> {
            onUnlockConfirmed(listener, dialog, which);
        });
        builder.setNegativeButton(android.R.string.cancel, (final DialogInterface dialog, final int which) -> {
            onUnlockCancelled(dialog, which);
        });
        builder.create().show();
    }

    public static void onUnlockConfirmed(final UnlockListener listener, final DialogInterface dialog, final int which) {
        // The dialog is dismissed before the listener runs, so onConfirm sees it already closing.
        dialog.dismiss();
        listener.onConfirm();
    }

    public static void onUnlockCancelled(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    public static void openUnlockAddress(@NonNull final Context context) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(context.getString(R.string.str_unlockkey_address)));
        // setFlags replaces any flags already on the intent; startActivity throws
        // ActivityNotFoundException if nothing can view the URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, not just in onCreate. Removing the package while the
        // app is in the background therefore triggers the reset on return.
        if (false == UnlockStore.isPackageInstalled(getApplicationContext(), "com.example.tales.shortstories1unlocker")) {
            UnlockStore.reset(getApplicationContext());
        }
    }

    /**
     * A single abstract method, so showUnlockDialog callers can pass a lambda or method reference.
     */
    @FunctionalInterface
    public interface UnlockListener {
        void onConfirm();
    }
}
