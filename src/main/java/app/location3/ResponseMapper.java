package app.location3;

import api.service.CacheableResource;

import com.rallazo.domain.NotModifiedException;

import java.io.IOException;

import okhttp3.ResponseBody;

import pn.p_2;
import pn.q_2;
import pn.r_2;

import app.auth6.ErrorHandlerChain;

import retrofit2.HttpException;

import zq.b0_2;

/**
 * Error responses go through ErrorHandlerChain, and a NotModifiedException becomes an empty
 * resource instead of an error.
 */
public abstract class ResponseMapper<T> implements r_2<b0_2<ResponseBody>, CacheableResource<T>> {

    private p_2<CacheableResource<T>> mapResponse(b0_2<ResponseBody> response) {
        if (response.f()) {
            return p_2.b0(() -> parseBody(response));
        }

        return p_2.K(new ErrorHandlerChain().handle(new HttpException(response)));
    }

    private p_2<CacheableResource<T>> mapError(Throwable e) {
        // A not-modified outcome is a normal empty result, not a failure.
        if (e instanceof NotModifiedException) {
            return p_2.g0(CacheableResource.empty());
        } else {
            return p_2.K(e);
        }
    }

    private CacheableResource<T> parseBody(b0_2<ResponseBody> response) {
        String body = extractBody(response);
        return buildResult(response, body);
    }

    @Override
    public q_2<CacheableResource<T>> a(p_2<b0_2<ResponseBody>> upstream) {
        return upstream
                .Q(this::mapResponse)
                .n0(this::mapError);
    }

    /**
     * Keeps the raw body alongside the parsed value, with the ETag header as its version.
     */
    private CacheableResource<T> buildResult(b0_2<ResponseBody> response, String body) {
        T value = parseValue(body);
        String version = extractEtag(response);
        return CacheableResource.create(value, body, version);
    }

    private String extractBody(b0_2<ResponseBody> response) {
        ResponseBody body = response.a();
        String result = "";
        // A null body or a failed read leaves the result empty, so parseValue then receives an
        // empty string.
        try {
            if (body != null) result = body.string();
        } catch (IOException ignored) {

        }
        return result;
    }

    protected abstract T parseValue(String body);

    private String extractEtag(b0_2<ResponseBody> response) {
        return response.e().get("ETag");
    }
}
