/*
 * Wraps Glide in a short chain that loads a drawable resource into an ImageView. with creates the
 * request manager, load starts a request, withDefaultOptions turns off transformations, and into
 * runs the request. The calls must come in that order.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * A thin wrapper over Glide: with(context).load(res).withDefaultOptions().into(view).
 */
public final class ImageLoader {
    private final RequestManager requests;
    /**
     * This stays null until load is called, so calling withDefaultOptions or into before load
     * throws NullPointerException; each call to load replaces the previous request.
     */
    private RequestBuilder<Drawable> request;

    private ImageLoader(@NonNull final RequestManager requests) {
        this.requests = requests;
    }

    @NonNull
    public static ImageLoader with(@NonNull final Context context) {
        return new ImageLoader(Glide.with(context));
    }

    @NonNull
    public ImageLoader load(@DrawableRes final int resId) {
        request = requests.load(resId);
        return this;
    }

    /**
     * Untransformed, so a state list keeps its states (pressed and normal).
     */
    @NonNull
    public ImageLoader withDefaultOptions() {
        request = request.dontTransform();
        return this;
    }

    public void into(@NonNull final ImageView view) {
        request.into(view);
    }
}
