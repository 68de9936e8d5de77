/*
 * RxJava transformer that turns raw Retrofit responses into CacheableResource values. For a
 * successful response it reads the body as text, has the subclass's parseValue build T from it,
 * and packs T with the raw text and the ETag header. An unsuccessful response becomes whatever
 * error ErrorHandlerChain returns for an HttpException. A NotModifiedException anywhere in the
 * chain ends the stream with one empty resource instead of an error.
 */
package app.location3;

import api.service.CacheableResource;

import com.rallazo.domain.NotModifiedException;

import java.io.IOException;

import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import app.auth6.ErrorHandlerChain;

import retrofit2.HttpException;

import retrofit2.Response;

public abstract class ResponseMapper<T> implements ObservableTransformer<Response<ResponseBody>, CacheableResource<T>> {

    private Observable<CacheableResource<T>> mapResponse(Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // fromCallable delays reading and parsing until subscription, and any exception they
            // throw becomes an error event that mapError then sees.
            return Observable.fromCallable(() -> parseBody(response));
        }

        // The Throwable returned by handle is what goes downstream. If it is a
        // NotModifiedException, mapError turns it into an empty resource.
        return Observable.error(new ErrorHandlerChain().handle(new HttpException(response)));
    }

    private Observable<CacheableResource<T>> mapError(Throwable e) {
        if (e instanceof NotModifiedException) {
            return Observable.just(CacheableResource.empty());
        } else {
            return Observable.error(e);
        }
    }

    private CacheableResource<T> parseBody(Response<ResponseBody> response) {
        String body = extractBody(response);
        return buildResult(response, body);
    }

    @Override
    public ObservableSource<CacheableResource<T>> apply(Observable<Response<ResponseBody>> upstream) {
        return upstream
                .flatMap(this::mapResponse)
                .onErrorResumeNext(this::mapError);
    }

    private CacheableResource<T> buildResult(Response<ResponseBody> response, String body) {
        T value = parseValue(body);
        // If the header is absent, OkHttp's get returns null, so the version stored in the
        // resource can be null.
        String version = extractEtag(response);
        return CacheableResource.create(value, body, version);
    }

    private String extractBody(Response<ResponseBody> response) {
        ResponseBody body = response.body();
        String result = "";
        // A null body leaves the result empty, so parseValue then receives an empty string.
        // A failed read is reported as an error.
        try {
            if (body != null) result = body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Subclasses turn the body text into T. Anything this throws reaches subscribers as an error
     * through fromCallable.
     */
    protected abstract T parseValue(String body);

    private String extractEtag(Response<ResponseBody> response) {
        return response.headers().get("ETag");
    }
}
