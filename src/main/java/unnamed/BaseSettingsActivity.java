/*
 * Base class for settings screens. A subclass supplies a title and a fragment class, and onCreate
 * sets the title and places a new instance of that fragment as the whole content view. open starts
 * any such subclass from a context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the settings fragment that a subclass names, under the title it gives.
 */
public abstract class BaseSettingsActivity extends AppCompatActivity {
    public static void open(@NonNull final Context context, @NonNull final Class<? extends BaseSettingsActivity> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    @Nullable
    public abstract CharSequence getTitle(@NonNull Context context);

    @NonNull
    public abstract Class<? extends BaseSettingsFragment> getFragmentClass();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTitle(Context) is this class's own abstract method, separate from
        // Activity.getTitle(), and it receives this activity as its context.
        setTitle(getTitle(this));
        if (savedInstanceState == null) {
            // Runs on first creation only, because a restore brings the fragment back by itself.
            // The fragment factory creates the fragment by class name, so it needs a public
            // no-argument constructor.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, getSupportFragmentManager().getFragmentFactory()
                            .instantiate(getClassLoader(), getFragmentClass().getName()))
                    .commit();
        }
    }
}
