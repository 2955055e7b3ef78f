/*
 * Collects unrelated helpers behind one class, and they share no state. It builds strings and
 * StringBuilders, applies ranges to a Guava RangeSet in bulk, and walks multisets and multimaps.
 * It also looks up coroutine services through ServiceLoader. As an instance, it supplies a flag
 * that is probed once per call to get(), and it forwards store-region updates to
 * SsCronetHttpClient. spliterator is the only helper that calls another: it builds on
 * newSpliterator.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.util.GlideSuppliers;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.SsCronetHttpClient;
import com.bytedance.frameworks.baselib.network.http.storeregion.StoreRegionManager;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.privinia.ai.android.base.bean.Rest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Spliterator;
import java.util.concurrent.CancellationException;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.ObjIntConsumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class CompatUtils implements GlideSuppliers.GlideSupplier,
        StoreRegionManager.StoreRegionCallback {

    /**
     * Returns normally only for null; any other value, whatever its type, throws
     * ClassCastException.
     */
    public static void requireNullCast(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws NullPointerException on every call whatever the arguments, because the thrown
     * reference is null; the overloads below behave the same way.
     */
    public static void throwNull(Object value, int first, int second, int third) {
        throw null;
    }

    /**
     * Appends in argument order to the caller's builder; a null string is appended as the text
     * "null".
     */
    public static void appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }

    /**
     * s1 seeds the StringBuilder constructor, so a null s1 throws NullPointerException, while a
     * null s2 becomes "null"; the concat overloads below share this rule.
     */
    public static String concat(String s1, String s2) {
        return new StringBuilder(s1).append(s2).toString();
    }

    /**
     * The main dispatcher factories that the coroutines libraries register as services. Any
     * Throwable from loading them is rethrown as ServiceConfigurationError.
     */
    public static Iterator dispatcherFactories() {
        try {
            // ServiceLoader finds providers lazily, so this catch covers only creating the loader
            // and iterator; provider errors surface later from hasNext or next.
            return ServiceLoader.load(MainDispatcherFactory.class, CompatUtils.class.getClassLoader()).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static void throwNull(Object value) {
        throw null;
    }

    public static void addAll(RangeSet rangeGroup, Iterable iterable) {
        // Each element is cast to Range, so an element of another type throws ClassCastException
        // partway through, after the ranges before it were already added.
        for (Range range : (Iterable<Range>) iterable) {
            rangeGroup.add(range);
        }
    }

    public static void notifyResult(ArrayList list, boolean flag, ListResultCallback callback) {
        // A null callback quietly drops the result.
        if (callback == null) {
            return;
        }
        callback.onResult(list, flag);
    }

    public static boolean enclosesAll(RangeSet rangeGroup, Iterable iterable) {
        // Stops at the first range that is not enclosed; an empty iterable yields true.
        for (Range range : (Iterable<Range>) iterable) {
            if (!rangeGroup.encloses(range)) {
                return false;
            }
        }
        return true;
    }

    public static void forEach(Multimap<Object, Object> map, BiConsumer consumer) {
        // The consumer is checked up front, so a null consumer fails even for an empty map.
        Objects.requireNonNull(consumer);
        // A key with several values reaches the consumer once per value, each time paired with
        // that value.
        map.entries().forEach(entry -> consumer.accept(entry.getKey(), entry.getValue()));
    }

    /** Each element is given as many times as it is counted. */
    public static void forEach(Multiset<Object> multiset, Consumer consumer) {
        Objects.requireNonNull(consumer);
        multiset.entrySet().forEach(entry -> {
            for (int i = 0; i < entry.getCount(); i++) {
                consumer.accept(entry.getElement());
            }
        });
    }

    /**
     * Unlike forEach, each distinct element is given once together with its count.
     */
    public static void forEachEntry(Multiset<Object> multiset, ObjIntConsumer consumer) {
        Objects.requireNonNull(consumer);
        multiset.entrySet().forEach(entry -> consumer.accept(entry.getElement(), entry.getCount()));
    }

    public static void removeAll(RangeSet rangeGroup, Iterable iterable) {
        // Ranges are removed in iteration order; a range not in the set removes nothing.
        for (Range range : (Iterable<Range>) iterable) {
            rangeGroup.remove(range);
        }
    }

    /** Each element as many times as it is counted. */
    public static Spliterator spliterator(Multiset<Object> multiset) {
        // For a multiset holding a twice and b once, the result yields a, a, b; multiset.size()
        // counts occurrences, which is 3 here.
        Spliterator<Multiset.Entry<Object>> spliterator = multiset.entrySet().spliterator();
        Function<Multiset.Entry<Object>, Spliterator<Object>> copies =
                entry -> Collections.nCopies(entry.getCount(), entry.getElement()).spliterator();
        return newSpliterator(null, spliterator, copies, spliterator.characteristics(), multiset.size());
    }

    /**
     * Multiplies before dividing, with integer division: value 3, numerator 2, denominator 4, base
     * 10 gives 3*2=6, 6/4=1, 10-1=9; a zero denominator throws ArithmeticException.
     */
    public static int subtractScaled(int value, int numerator, int denominator, int base) {
        return base - value * numerator / denominator;
    }

    public static int lengthPlus(String s1, int extra) {
        // String.valueOf turns a null s1 into "null", so lengthPlus(null, 1) returns 5.
        return String.valueOf(s1).length() + extra;
    }

    public static Rest restFromCancellation(CancellationException e, Rest.Companion companion, CancellationException cause,
            String s1) {
        String message = e.getMessage();
        // Passes cause, s1 and the message of e to Rest.Companion.fail, in that order.
        return Rest.Companion.fail(cause, s1, message);
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        // The label RecyclerView adds to its exception messages.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager()
                + ", context:" + view.getContext());
        // The label is also left appended in the caller's builder; the returned string is the
        // builder's whole content.
        return builder.toString();
    }

    public static String concat(String s1, int value) {
        return new StringBuilder(s1).append(value).toString();
    }

    public static String concat(String s1, int value, String s2) {
        return new StringBuilder(s1).append(value).append(s2).toString();
    }

    public static String concat(String s1, long value) {
        return new StringBuilder(s1).append(value).toString();
    }

    /**
     * Uses +, so unlike concat a null s1 becomes "null" instead of throwing.
     */
    public static String plus(String s1, String s2) {
        return s1 + s2;
    }

    public static String concat(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    public static String appendAndBuild(StringBuilder builder, int value, String s1) {
        builder.append(value);
        builder.append(s1);
        // Returns everything in the builder, including what the caller put there earlier, not only
        // the two appended values.
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String s1, String s2) {
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }

    public static StringBuilder builderOf(String s1) {
        // Starts from an empty builder, so a null s1 is appended as "null"; the overloads that
        // pass s1 to the constructor throw on null instead.
        return new StringBuilder().append(s1);
    }

    public static StringBuilder builderOf(String s1, int value1, String s2, int value2, String s3) {
        return new StringBuilder(s1).append(value1).append(s2).append(value2).append(s3);
    }

    public static StringBuilder builderOf(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder builderOf(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }

    public static StringBuilder builderOf(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * The exception handlers that the coroutines libraries register as services. Same failure
     * mapping as dispatcherFactories: any Throwable becomes ServiceConfigurationError.
     */
    public static Iterator exceptionHandlers() {
        try {
            return ServiceLoader.load(CoroutineExceptionHandler.class, CompatUtils.class.getClassLoader()).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static void throwNull(int first, int second, Class type) {
        throw null;
    }

    /**
     * The elements of prefix, if given, then those of the spliterators that function makes of each
     * element of from. characteristics and estimatedSize are hints that the stream works out itself.
     */
    public static Spliterator newSpliterator(Spliterator prefix, Spliterator from, Function function,
            int characteristics, long estimatedSize) {
        // Sequential and lazy: function runs on each element of from only when the result is
        // traversed, and its spliterators are drained in order.
        Stream rest = StreamSupport.stream(from, false)
                .flatMap(element -> StreamSupport.stream((Spliterator) function.apply(element), false));
        // The prefix elements come before any element from from.
        return (prefix == null ? rest : Stream.concat(StreamSupport.stream(prefix, false), rest)).spliterator();
    }

    /**
     * On API 34, a failed copy of a bitmap to a hardware config means gainmap decoding needs a workaround.
     */
    @Override
    public Object get() {
        int sdk = Build.VERSION.SDK_INT;
        boolean needsWorkaround = false;
        // The probe runs only on API 34; every other level returns false without creating a
        // bitmap.
        if (sdk == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
            // The 1x1 source is recycled right after the copy, whether or not the copy succeeded.
            bitmap.recycle();
            if (hardwareCopy == null) {
                needsWorkaround = true;
            }
            if (Log.isLoggable("GainmapWorkaroundCalc", Log.DEBUG)) {
                Log.d("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }
            if (hardwareCopy != null) {
                // A successful copy is recycled too, so the probe keeps neither bitmap.
                hardwareCopy.recycle();
            }
        }
        return needsWorkaround;
    }

    @Override
    public void notifyStoreRegionUpdatedForCronet(String s1, String s2, String s3, String s4, String s5, String s6,
            String s7, String s8, String s9, String s10) {
        // All ten strings are forwarded unchanged and in the same order.
        SsCronetHttpClient.notifyStoreRegionUpdated(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10);
    }
}
