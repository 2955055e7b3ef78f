/*
 * Turns an ImageOptions.Builder into a Glide drawable request and starts it into the builder's
 * ImageView. loadInto first finds a context from the host and returns quietly if that context is
 * null or belongs to a destroyed or finishing activity. It then picks a RequestManager that
 * matches the host type and loads the source with a LoadListener. It applies at most one
 * transformation, chosen by the transform type, and adds placeholder and error drawables for
 * positive resource ids. The final call to into needs a non-null ImageView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Builds a Glide request for the given {@link ImageOptions.Builder} and starts it into its ImageView.
 */
public final class RequestStarter {
    /** Finds the appropriate way to build and start the request. */
    public final void loadInto(ImageOptions.Builder param) {
        // This first pass only finds a context for the liveness check; a second pass below picks
        // the RequestManager.
        Object host = param.host;
        RequestBuilder<Drawable> request = null;
        Context context;
        // An androidx Fragment that is not attached gives a null context, so the load is skipped.
        if (host instanceof Fragment) {
            context = ((Fragment) host).getContext();
        } else if (host instanceof android.app.Fragment) {
            context = ((android.app.Fragment) host).getActivity();
        } else if (host instanceof View) {
            View view = (View) host;
            if (view != null) {
                // Unwraps until an Activity or the innermost base context is reached.
                for (context = view.getContext(); context instanceof ContextWrapper;
                        context = ((ContextWrapper) context).getBaseContext()) {
                    // Stopping at the activity lets the liveness check see it. Otherwise
                    // unwrapping runs down to the innermost base context, which counts as alive.
                    if (context instanceof Activity) {
                        break;
                    }
                }
            } else {
                context = null;
            }
        } else if (host instanceof Context) {
            // An Activity host lands here, because it is a Context, and is then checked for being
            // destroyed or finishing.
            context = (Context) host;
        } else {
            context = null;
        }

        boolean alive;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            alive = !activity.isDestroyed() && !activity.isFinishing();
        } else {
            // Any context that is not an activity counts as alive; only null stops the load.
            alive = context != null;
        }
        if (!alive) {
            return;
        }

        RequestManager target;
        Context hostContext;
        // Activity hosts load through the application context, so Glide ties the request to the
        // application lifecycle. The activity still supplies the resources and theme.
        if (param.host instanceof Activity) {
            Context appContext = ((Activity) param.host).getApplicationContext();
            target = Glide.with(appContext);
            hostContext = (Activity) param.host;
        } else if (param.host instanceof Fragment) {
            Fragment fragment = (Fragment) param.host;
            target = Glide.with(fragment);
            hostContext = ((Fragment) param.host).getContext();
        } else if (param.host instanceof android.app.Fragment) {
            Context activity = ((android.app.Fragment) param.host).getActivity();
            if (activity == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            Context appContext = activity.getApplicationContext();
            target = Glide.with(appContext);
            hostContext = ((android.app.Fragment) param.host).getActivity();
        } else if (param.host instanceof View) {
            // The nearest fragment that owns the view, else its activity, else the application.
            target = Glide.with((View) param.host);
            hostContext = ((View) param.host).getContext();
        } else {
            // Hosts of any other type already gave a null context and were rejected above; this
            // return keeps the same rule.
            if (!(param.host instanceof Context)) {
                return;
            }
            Context hostAsContext = (Context) param.host;
            target = Glide.with(hostAsContext);
            hostContext = (Context) param.host;
        }

        Object model = param.source;
        if (model != null) {
            // A null source builds no request, so the method returns and not even the placeholder
            // is shown.
            request = target.asDrawable().load(model).listener(new LoadListener());
        }

        if (request == null) {
            return;
        }

        RequestBuilder<Drawable> fullRequest = request.priority(Priority.NORMAL);
        final int transformType = param.getTransformType();
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        // Only types 1 to 7 add a transformation. Any other value, for example 0, leaves the list
        // empty and the request untransformed. Type 5 uses the builder's radius with a margin of
        // 0.
        switch (transformType) {
            case 1:
                transformations.add(new CropSquareTransformation());
                break;
            case 2:
                transformations.add(new CropCircleTransformation());
                break;
            case 3:
                transformations.add(new GrayscaleTransformation());
                break;
            case 4:
                transformations.add(new BlurTransformation());
                break;
            case 5:
                transformations.add(new RoundedCornersTransformation(param.radius, 0));
                break;
            case 6:
                transformations.add(new RoundedCornersWithStroke(0F, 0F));
                break;
            case 7:
                transformations.add(new CircleWithStrokeTransformation(0));
                break;
        }

        // The empty case is skipped because MultiTransformation rejects an empty collection.
        if (!transformations.isEmpty()) {
            fullRequest = fullRequest.apply(new RequestOptions().transform(new MultiTransformation<>(transformations)));
        }

        final int placeHolderResId = param.placeholder;
        // A resource id of zero or below means none. The drawable is resolved with the host
        // context's resources and theme.
        if (placeHolderResId > 0) {
            fullRequest = fullRequest.placeholder(
                    ResourcesCompat.getDrawable(hostContext.getResources(), placeHolderResId, hostContext.getTheme()));
        }

        final int errorResId = param.error;
        // Same rule as the placeholder: only a positive id adds an error drawable.
        if (errorResId > 0) {
            fullRequest = fullRequest.error(
                    ResourcesCompat.getDrawable(hostContext.getResources(), errorResId, hostContext.getTheme()));
        }

        final ImageView imageView = param.imageView;
        // Throws NullPointerException when the builder has no ImageView, after every earlier step
        // has run.
        Preconditions.checkNotNull(imageView);

        // Glide applies the scale type of the view unless a transformation was already set, and
        // picks a bitmap or drawable target for the transcode class.
        fullRequest.into(imageView);
    }

}
