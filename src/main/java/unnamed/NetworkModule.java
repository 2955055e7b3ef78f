/*
 * Builds and hands out the networking objects: one OkHttp client, a Retrofit instance over it, and
 * three Retrofit API proxies. Each is made by a ServiceProvider whose id selects the binding,
 * wrapped by CachedProviders.of. A provider's get pulls its dependencies from the sibling provider
 * fields, so an API proxy asks for Retrofit and Retrofit asks for the client. The repository
 * methods create a new repository per call and fill its mApi from the matching provider. provide
 * and injectSplashActivity are the entry points that use those methods, and toApiServer lets a
 * system property send three API hosts to another server.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.privinia.ai.android.base.BaseApplication;
import com.privinia.ai.android.common.repository.CommonRepository;
import com.privinia.android.module.home.repository.HomeRepository;
import com.privinia.android.module.home.ui.activity.SplashActivity;
import com.privinia.android.module.user.repository.UserRepository;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule extends ApplicationComponent implements SplashActivityGeneratedInjector, MainActivityGeneratedInjector {
    public InstanceProvider<Retrofit> retrofitProvider;
    public InstanceProvider<OkHttpClient> okHttpClientProvider;
    public InstanceProvider<ChatApi> homeApiProvider;
    public InstanceProvider<CommonApi> commonApiProvider;
    public InstanceProvider<UserApi> userApiProvider;
    public final NetworkModule self = this;
    /**
     * The four module fields are touched only through getClass() in ServiceProvider.get, which
     * throws NullPointerException when a module is null; no other member of them is used here.
     */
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
        // Each ServiceProvider reads its sibling fields only inside get, so all five provider
        // fields must be assigned before the first get call, and this constructor assigns every
        // one of them.
        this.okHttpClientProvider = CachedProviders.of(new ServiceProvider<>(this, 2));
        this.retrofitProvider = CachedProviders.of(new ServiceProvider<>(this, 1));
        this.homeApiProvider = CachedProviders.of(new ServiceProvider<>(this, 0));
        this.commonApiProvider = CachedProviders.of(new ServiceProvider<>(this, 3));
        this.userApiProvider = CachedProviders.of(new ServiceProvider<>(this, 4));
    }

    @Override
    public final ImmutableSet getFlagSet() {
        // No flags are contributed, so the set is always empty.
        return ImmutableSet.of();
    }

    @Override
    public final ChildComponentBuilder componentBuilder() {
        // self is the same object as this, so the child builder receives this module.
        return new ChildComponentBuilder(this.self);
    }

    @Override
    public final void inject() {
    }

    /**
     * A new repository is made on every call, while whether calls share one API proxy depends on
     * what CachedProviders.of returns.
     */
    public final CommonRepository commonRepository() {
        CommonRepository repository = new CommonRepository();
        repository.mApi = commonApiProvider.get();
        return repository;
    }

    public final HomeRepository homeRepository() {
        HomeRepository repository = new HomeRepository();
        repository.mApi = homeApiProvider.get();
        return repository;
    }

    public final UserRepository userRepository() {
        UserRepository repository = new UserRepository();
        repository.mApi = userApiProvider.get();
        return repository;
    }

    /** A binding by its type: what a ViewModel's constructor asks for. */
    public final Object provide(Class<?> type) {
        // Matching is by exact class identity, so a subclass of a repository type falls through to
        // the exception, as does any other type, such as String.class.
        if (type == CommonRepository.class) return commonRepository();
        if (type == HomeRepository.class) return homeRepository();
        if (type == UserRepository.class) return userRepository();
        throw new IllegalArgumentException("no binding for " + type);
    }

    @Override
    public final void injectSplashActivity(SplashActivity activity) {
        // The two repositories are created separately, each wired to its own API provider.
        activity.repository = homeRepository();
        activity.commonRepository = commonRepository();
    }

    /**
     * Nothing is injected into MainActivity.
     */
    @Override
    public final void injectMainActivity(com.privinia.android.module.home.ui.activity.MainActivity activity) {
    }

    /** The System property api.server (e.g. http://127.0.0.1:8080) points the API hosts at that server. */
    static okhttp3.Response toApiServer(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // If the property is unset, or is a value HttpUrl.parse cannot read (it returns null
        // then), the request passes through unchanged.
        String server = System.getProperty("api.server");
        HttpUrl to = server == null ? null : HttpUrl.parse(server);
        // Only requests to one of the three listed hosts are rewritten. Scheme, host and port come
        // from the property, while path, query and headers are kept, because the new URL and
        // request are built from the originals.
        if (to != null && Arrays.asList("api.service.example", "api.app.example", "backend.example").contains(request.url().host())) {
            request = request.newBuilder()
                    .url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
        }
        return chain.proceed(request);
    }

    public static final class ServiceProvider<T> implements InstanceProvider<T> {
        /**
         * id picks the binding that get builds; an id outside 0 to 4 fails only when get is
         * called, with an AssertionError.
         */
        public final int id;

        public ServiceProvider(NetworkModule module, int id) {
            this.module = module;
            this.id = id;
        }

        public final NetworkModule module;

        @Override
        public final T get() {
            Retrofit retrofit;
            OkHttpClient client;
            NetworkModule module = this.module;
            int id = this.id;
            // Each id builds one binding: 0 home API, 1 Retrofit, 2 OkHttp client, 3 common API, 4 user API.
            switch (id) {
                case 0:
                    SystemPropertyUtils homeModule = module.homeModule;
                    // Asking for Retrofit here can in turn ask the client provider, so one API
                    // request can build the whole chain.
                    Retrofit _retrofit = module.retrofitProvider.get();
                    homeModule.getClass();
                    // checkNotNullParameter throws when the value is null and names the parameter
                    // in its message; the same checks guard the other cases.
                    Intrinsics.checkNotNullParameter(_retrofit, "retrofit");
                    Object homeApi = _retrofit.create(ChatApi.class);
                    Intrinsics.checkNotNullExpressionValue(homeApi, "retrofit.create(HomeApiService::class.java)");
                    return (T) homeApi;
                case 1:
                    OkHttpModule httpModule = module.okHttpModule;
                    client = module.okHttpClientProvider.get();
                    httpModule.getClass();
                    Intrinsics.checkNotNullParameter(client, "okHttpClient");
                    // A default Gson converts the bodies, and relative endpoint paths resolve
                    // against the fixed base URL set below, whose host is one of the names
                    // toApiServer can redirect.
                    Gson gson = new Gson();
                    // Calls return Call, awaited with Retrofit's own Call.await().
                    return (T) new Retrofit.Builder()
                            .client(client)
                            .baseUrl("https://backend.example")
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                case 2:
                    module.okHttpModule.getClass();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // The connect and read timeouts set here are replaced by the later 15-second
                    // connect and 20-second read values, since the builder keeps the last value
                    // set; the write timeout stays at 10 seconds.
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.writeTimeout(10, TimeUnit.SECONDS);
                    builder.readTimeout(10, TimeUnit.SECONDS);
                    builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
                    builder.readTimeout(20000, TimeUnit.MILLISECONDS);
                    // Application interceptors run in the order they are added, so the host
                    // rewrite happens before the other three interceptors see the request.
                    builder.addInterceptor(NetworkModule::toApiServer);
                    builder.addInterceptor(new BaseInterceptor());
                    builder.addInterceptor(new ChainInterceptor());
                    builder.addInterceptor(new com.privinia.ai.android.common.di.ParameterSecurityInterceptor());
                    builder.retryOnConnectionFailure(true);
                    Context appContext = BaseApplication.application;

                    Context context = BaseApplication.context;
                    File file;
                    // The cache goes under the external cache directory when external storage
                    // reports "mounted", and under the internal cache directory otherwise.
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
                    // The response cache is capped at 10 × 1024 × 1024 = 10,485,760 bytes.
                    builder.cache(new Cache(okhttpDirFile, 10L * 1024 * 1024));
                    return (T) builder.build();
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
                    throw new AssertionError(id);
            }
        }
    }
}
