package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.List;

/**
 * Builds a Glide request for the given {@link ImageLoadRequest} and starts it into its ImageView.
 */
public final class RequestStarter {
    /** Finds the appropriate way to build and start the request. */
    public final void loadInto(ImageLoadRequest param) {
        // The host is resolved to a context first, only to decide whether loading is allowed at
        // all.
        Object host = param.getHost();
        BaseRequestOptions request = null;
        Context context;
        if (host instanceof Fragment) {
            context = ((Fragment) host).k();
        } else if (host instanceof android.app.Fragment) {
            context = ((android.app.Fragment) host).getActivity();
        } else if (host instanceof View) {
            View view = (View) host;
            if (view != null) {
                // Unwraps until an Activity or the innermost base context is reached.
                for (context = view.getContext(); context instanceof ContextWrapper;
                        context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        break;
                    }
                }
            } else {
                context = null;
            }
        } else if (host instanceof Context) {
            context = (Context) host;
        } else {
            context = null;
        }

        boolean alive;
        // A destroyed or finishing Activity skips the load. Any other context counts as alive when
        // non-null, and an unsupported host gives null and returns.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            alive = !activity.isDestroyed() && !activity.isFinishing();
        } else {
            alive = context != null;
        }
        if (!alive) {
            return;
        }

        RequestManager target;
        Context hostContext;
        // An Activity host gets the request manager of the application context, not one tied to
        // the Activity.
        if (param.getHost() instanceof Activity) {
            Context appContext = ((Activity) param.getHost()).getApplicationContext();
            target = com.bumptech.glide.Glide.getRetriever(appContext).get(appContext);
            hostContext = (Activity) param.getHost();
        } else if (param.getHost() instanceof Fragment) {
            Fragment fragment = (Fragment) param.getHost();
            target = com.bumptech.glide.Glide.getRetriever(fragment.m()).get(fragment);
            hostContext = ((Fragment) param.getHost()).k();
        } else if (param.getHost() instanceof android.app.Fragment) {
            Context activity = ((android.app.Fragment) param.getHost()).getActivity();
            if (activity == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            Context appContext = activity.getApplicationContext();
            target = com.bumptech.glide.Glide.getRetriever(appContext).get(appContext);
            hostContext = ((android.app.Fragment) param.getHost()).getActivity();
        } else if (param.getHost() instanceof View) {
            View view = (View) param.getHost();
            com.bumptech.glide.manager.RequestManagerRetriever retriever =
                    com.bumptech.glide.Glide.getRetriever(view.getContext());
            char[] chars = Util.CHAR_TABLE;
            // Off the main thread, a View host always uses the application-wide manager.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                target = retriever.get(view.getContext().getApplicationContext());
            } else {
                if (view.getContext() == null) {
                    throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                }
                Activity activity = com.bumptech.glide.manager.RequestManagerRetriever.findActivity(view.getContext());
                if (activity == null) {
                    target = retriever.get(view.getContext().getApplicationContext());
                } else if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    CompactMap<View, Fragment> arrayMap = retriever.c;
                    // The map is cleared before filling and again after the lookup, so it holds no
                    // views between calls.
                    arrayMap.clear();
                    com.bumptech.glide.manager.RequestManagerRetriever.findAllSupportFragmentsWithViews(
                            (List) fragmentActivity.H().c.f(), arrayMap);
                    View destView = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from the view to find the nearest fragment that owns it.
                    for (; !view.equals(destView); view = (View) view.getParent()) {
                        fragment = arrayMap.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    arrayMap.clear();
                    if (fragment != null) {
                        target = retriever.get(fragment);
                    } else {
                        target = retriever.get(fragmentActivity);
                    }
                } else {
                    target = retriever.get(view.getContext().getApplicationContext());
                }
            }
            hostContext = ((View) param.getHost()).getContext();
        } else {
            if (!(param.getHost() instanceof Context)) {
                return;
            }
            Context hostAsContext = (Context) param.getHost();
            target = com.bumptech.glide.Glide.getRetriever(hostAsContext).get(hostAsContext);
            hostContext = (Context) param.getHost();
        }

        Object model = param.model;
        // A null model builds no request, and the method returns without touching the ImageView.
        if (model != null) {
            request = new RequestBuilder<>(target.glide, target, Drawable.class, target.context)
                    .load(model).listener(new LoadListener());
        }

        if (request == null) {
            return;
        }

        RequestBuilder fullRequest = (RequestBuilder) request.priority(Priority.NORMAL);
        final int transformType = param.transformType;
        BitmapTransformation[] transformations = new BitmapTransformation[0];
        // Only values 1 to 7 add a transformation, one each. Any other value leaves the request
        // untransformed.
        switch (transformType) {
            case 1:
                transformations = new BitmapTransformation[]{new SquareCropTransformation()};
                break;
            case 2:
                transformations = new BitmapTransformation[]{new CircleCropTransformation()};
                break;
            case 3:
                transformations = new BitmapTransformation[]{new GrayscaleTransformation()};
                break;
            case 4:
                transformations = new BitmapTransformation[]{new BlurTransformation()};
                break;
            case 5:
                transformations = new BitmapTransformation[]{new RoundedCornersTransformation()};
                break;
            case 6:
                transformations = new BitmapTransformation[]{new RoundedCornersWithStroke(0F, 0F)};
                break;
            case 7:
                transformations = new BitmapTransformation[]{new CircleWithStrokeTransformation(0)};
                break;
        }

        if (transformations.length > 0) {
            BaseRequestOptions options = new RequestOptions();
            if (transformations.length > 1) {
                options = options.transform(new MultiTransformation<>(transformations), true);
            } else if (transformations.length == 1) {
                options = options.transform(transformations[0], true);
            } else {
                options.checkNotLocked();
            }

            fullRequest = fullRequest.apply(options);
        }

        final int placeHolderResId = param.placeholderResId;
        // Ids of 0 or below mean no placeholder. Positive ids are resolved against the host's
        // theme when the request is built.
        if (placeHolderResId > 0) {
            Resources.Theme theme = hostContext.getTheme();
            Resources resources = hostContext.getResources();
            ThreadLocal<TypedValue> threadLocal = ThemedResources.TEMP_VALUE;
            fullRequest = (RequestBuilder) fullRequest.placeholder(
                    ThemedResources.Api21.getDrawable(resources, placeHolderResId, theme));
        }

        final int errorResId = param.errorResId;
        // The same rule applies to the error drawable: only positive ids are used.
        if (errorResId > 0) {
            Resources.Theme theme = hostContext.getTheme();
            Resources resources = hostContext.getResources();
            ThreadLocal<TypedValue> threadLocal = ThemedResources.TEMP_VALUE;
            fullRequest = (RequestBuilder) fullRequest.error(
                    ThemedResources.Api21.getDrawable(resources, errorResId, theme));
        }

        final ImageViewTarget target_t;

        Util.assertMainThread();

        final ImageView imageView = param.imageView;
        ApiConfig.checkNotNull(imageView);

        BaseRequestOptions requestOptions;
        // Applies the scale type of the view unless a transformation was already set.
        if (!BaseRequestOptions.isSet(fullRequest.fields, 2048) && fullRequest.isTransformationAllowed
                && imageView.getScaleType() != null) {
            // Scale-type transforms go on a clone, so fullRequest keeps its options. FIT_XY reuses
            // the center-inside transform, and unlisted scale types add nothing.
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = fullRequest.clone().optionalTransform(DownsampleStrategy.c, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    requestOptions = fullRequest.clone().optionalTransform(DownsampleStrategy.b, new CenterInsideTransform());
                    requestOptions.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = fullRequest.clone().optionalTransform(DownsampleStrategy.a, new FitCenterTransform());
                    requestOptions.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_XY:
                    requestOptions = fullRequest.clone().optionalTransform(DownsampleStrategy.b, new CenterInsideTransform());
                    requestOptions.isScaleOnlyOrNoTransform = true;
                    break;
                default:
                    requestOptions = fullRequest;
                    break;
            }
        } else {
            requestOptions = fullRequest;
        }

        Class<?> transcodeClass = fullRequest.transcodeClass;

        // Bitmap transcoding gets a bitmap target, and any Drawable subtype a drawable target.
        // Anything else is rejected before loading.
        if (Bitmap.class.equals(transcodeClass)) {
            target_t = new BitmapImageViewTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }

            target_t = new DrawableImageViewTarget(imageView);
        }
        // Starts the load with requestOptions, which may be the scale-type clone, not
        // fullRequest's own options.
        fullRequest.into(target_t, requestOptions);
    }

}
