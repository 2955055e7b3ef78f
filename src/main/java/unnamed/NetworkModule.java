package unnamed;

import android.content.Context;
import android.os.Environment;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.privinia.ai.android.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Network bindings: each is a ServiceProvider keyed by id and wrapped by CachedProviders.of.
 */
public final class NetworkModule extends ApplicationComponent {
    public InstanceProvider<RetrofitClient> retrofitProvider;
    public InstanceProvider<OkHttpClient> okHttpClientProvider;
    public InstanceProvider<ChatApi> homeApiProvider;
    public InstanceProvider<CommonApi> commonApiProvider;
    public InstanceProvider<UserApi> userApiProvider;
    public final NetworkModule self = this;
    public final SystemPropertyUtils homeModule;
    public final OkHttpModule okHttpModule;
    public final SystemPropertyUtils commonModule;
    public final ApiConfig userModule;

    public NetworkModule(SystemPropertyUtils commonModule,
                         SystemPropertyUtils homeModule,
                         OkHttpModule okHttpModule,
                         ApiConfig userModule) {
        this.homeModule = homeModule;
        this.okHttpModule = okHttpModule;
        this.commonModule = commonModule;
        this.userModule = userModule;
        // Providers look each other up only inside get, so the order of creation here does not
        // matter; dependencies resolve at first use.
        this.okHttpClientProvider = CachedProviders.of(new ServiceProvider<>(this, 2));
        this.retrofitProvider = CachedProviders.of(new ServiceProvider<>(this, 1));
        this.homeApiProvider = CachedProviders.of(new ServiceProvider<>(this, 0));
        this.commonApiProvider = CachedProviders.of(new ServiceProvider<>(this, 3));
        this.userApiProvider = CachedProviders.of(new ServiceProvider<>(this, 4));
    }

    @Override
    public final ImmutableSet getFlagSet() {
        // This component contributes no flags; the set is always empty.
        return ImmutableSet.of();
    }

    @Override
    public final ChildComponentBuilder componentBuilder() {
        return new ChildComponentBuilder(this.self);
    }

    @Override
    public final void inject() {
    }

    public static final class ServiceProvider<T> implements InstanceProvider<T> {
        public final int id;

        public ServiceProvider(NetworkModule module, int id) {
            this.module = module;
            this.id = id;
        }

        public final NetworkModule module;

        @Override
        public final T get() {
            RetrofitClient retrofit;
            OkHttpClient client;
            NetworkModule module = this.module;
            int id = this.id;
            // Each id builds one binding: 0 home API, 1 Retrofit, 2 OkHttp client, 3 common API, 4 user API.
            switch (id) {
                case 0:
                    SystemPropertyUtils privacyModule = module.homeModule;
                    // Resolving the home API builds the Retrofit client and, through it, the
                    // OkHttp client.
                    RetrofitClient _retrofit = module.retrofitProvider.get();
                    // getClass() throws NullPointerException when the module is null, so it serves
                    // as a null check.
                    privacyModule.getClass();
                    Intrinsics.checkNotNullParameter(_retrofit, "retrofit");
                    Object homeApi = _retrofit.create(ChatApi.class);
                    Intrinsics.checkNotNullExpressionValue(homeApi, "retrofit.create(HomeApiService::class.java)");
                    return (T) homeApi;
                case 1:
                    OkHttpModule httpModule = module.okHttpModule;
                    client = module.okHttpClientProvider.get();
                    httpModule.getClass();
                    Intrinsics.checkNotNullParameter(client, "okHttpClient");
                    RetrofitPlatform platform = RetrofitPlatform.current;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList adapterFactories = new ArrayList<>();
                    ParsedUrl.COMPANION.getClass();
                    ParsedUrl baseUrl = ParsedUrl.Companion.parse("https://backend.example");
                    List<String> segments = baseUrl.pathSegments;
                    // Relative endpoint paths resolve against the base URL, so it must end in a
                    // slash; "/api/" splits into ["api", ""], and that empty last segment passes.
                    if (!"".equals(segments.get(segments.size() - 1))) {
                        String message = "baseUrl must end in /: " + baseUrl;
                        throw new IllegalArgumentException(message);
                    }
                    Gson gson = new Gson();
                    converterFactories.add(new JsonConverterFactory(gson));
                    adapterFactories.add(new com.jakewharton.retrofit2.adapter.kotlin.coroutines.b(0));
                    Executor executor = platform.callbackExecutor();
                    ArrayList allAdapterFactories = new ArrayList<>(adapterFactories);
                    ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(executor);
                    // java8 is 1 or 0 and also counts the optional platform converter in the
                    // capacity below.
                    int java8 = platform.supportsJava8 ? 1 : 0;
                    // The executor adapter always goes after the user adapters, preceded by the
                    // future adapter on Java 8 platforms.
                    allAdapterFactories.addAll(java8 != 0 ? Arrays.asList(new CallAdapter.Factory[]{FutureCallAdapterFactory.INSTANCE, executorFactory}) : Collections.singletonList(executorFactory));
                    // e.g. one JSON converter, plus the built-in one, plus one Java 8 converter
                    // gives capacity 3.
                    int capacity = converterFactories.size() + 1 + java8;
                    ArrayList allConverterFactories = new ArrayList<>(capacity);
                    // Retrofit tries converter factories in list order, so the built-in one claims
                    // its types before the JSON converter sees them.
                    allConverterFactories.add(new BuiltInConverterFactory());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(java8 != 0 ? Collections.singletonList(PlatformConverterFactory.INSTANCE) : Collections.emptyList());
                    List converters = Collections.unmodifiableList(allConverterFactories);
                    List adapters = Collections.unmodifiableList(allAdapterFactories);
                    return (T) new RetrofitClient(client, baseUrl, converters, adapters);
                case 2:
                    module.okHttpModule.getClass();
                    OkHttpClient.a builder = new OkHttpClient.a();
                    builder.a(10, TimeUnit.SECONDS);
                    builder.f(10, TimeUnit.SECONDS);
                    builder.c(10, TimeUnit.SECONDS);
                    builder.a(15000, TimeUnit.MILLISECONDS);
                    builder.c(20000, TimeUnit.MILLISECONDS);
                    builder.c.add(new BaseInterceptor());
                    builder.c.add(new ChainInterceptor());
                    builder.c.add(new com.privinia.ai.android.common.di.ParameterSecurityInterceptor());
                    builder.f = true;
                    Context appContext = BaseApplication.application;

                    Context context = BaseApplication.context;
                    File file;
                    // External cache is used only when storage is mounted; otherwise the internal
                    // cache directory is used.
                    if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
                        file = context.getExternalCacheDir();
                    } else {
                        file = context.getCacheDir();
                    }
                    String path = "";
                    if (file != null) {
                        path = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "file.path");
                    }
                    path = path + "/okhttp/";
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File okhttpDirFile = new File(path);
                    builder.k = new DiskCache(okhttpDirFile);
                    return (T) new OkHttpClient(builder);
                case 3:
                    SystemPropertyUtils cmModule = module.commonModule;
                    retrofit = module.retrofitProvider.get();
                    cmModule.getClass();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object commonApi = retrofit.create(CommonApi.class);
                    Intrinsics.checkNotNullExpressionValue(commonApi, "retrofit.create(CommonApiService::class.java)");
                    return (T) commonApi;
                case 4:
                    ApiConfig config = module.userModule;
                    retrofit = module.retrofitProvider.get();
                    config.getClass();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object userApi = retrofit.create(UserApi.class);
                    Intrinsics.checkNotNullExpressionValue(userApi, "retrofit.create(UserApiService::class.java)");
                    return (T) userApi;
                default:
                    // Only ids 0 to 4 are wired; any other id fails immediately.
                    throw new AssertionError(id);
            }
        }
    }
}
