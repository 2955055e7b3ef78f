package unnamed;

/**
 * What a call gives back: the raw response and its body. The second type names the kind of the
 * response's extra info.
 */
public final class InterceptorChain<T, I> {
    public final HttpResponse result;
    public final T body;

    public InterceptorChain(HttpResponse result, T body) {
        this.result = result;
        this.body = body;
    }
}
