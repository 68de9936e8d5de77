/*
 * Tests ErrorHandlerChain.handle, which takes a throwable and returns the app's error for it. Each
 * case wraps a real OkHttp response, with the given status and JSON body, in a retrofit2
 * HttpException, the same shape as a failed API call. The cases fix the mapping: 401, 404 and 304
 * go to their own exceptions. A 500 or an unrecognised 400 becomes NonRecoverableException
 * carrying the status. A 400 whose code names a card field becomes that field's
 * CardSubmitException. A socket timeout becomes ConnectionException. A 403 or an unrelated
 * exception comes back as the same object.
 */
package app.auth6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rallazo.domain.AuthenticationException;
import com.rallazo.domain.ConnectionException;
import com.rallazo.domain.NonRecoverableException;
import com.rallazo.domain.NotFoundException;
import com.rallazo.domain.NotModifiedException;
import com.rallazo.domain.model.admc.CardSubmitException;
import java.net.SocketTimeoutException;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

/** How API failures reach the app: each HTTP status and I/O failure becomes the app's own error, in the chain's order. */
public class ErrorHandlerChainTest {

    private final ErrorHandlerChain chain = new ErrorHandlerChain();

    private static HttpException http(int code, String body) {
        // OkHttp's builder requires a request, protocol, code and message, so the URL and message
        // are set only to satisfy it. Response.error also requires a status that is not
        // successful.
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("status " + code).build();
        // The body is what the 400 case reads to find a card error code.
        return new HttpException(Response.error(ResponseBody.create(body, MediaType.get("application/json")), raw));
    }

    @Test
    public void statusCodesBecomeTheAppsErrors() {
        assertTrue(chain.handle(http(401, "{}")) instanceof AuthenticationException);
        assertTrue(chain.handle(http(404, "{}")) instanceof NotFoundException);
        assertTrue(chain.handle(http(304, "{}")) instanceof NotModifiedException);
        Throwable serverError = chain.handle(http(500, "{}"));
        // The cast shows that a 500 becomes a NonRecoverableException that keeps the status.
        assertEquals(Integer.valueOf(500), ((NonRecoverableException) serverError).getErrorCode());
    }

    @Test
    public void aBadRequestNamesTheCardFieldWhenItsBodyDoes() {
        assertTrue(chain.handle(http(400, "{\"code\":\"invalid_expiry_date\"}"))
                instanceof CardSubmitException.InvalidExpiryDateException);
        assertTrue(chain.handle(http(400, "{\"code\":\"invalid_card_number\"}"))
                instanceof CardSubmitException.InvalidCardNumberException);
        // An unknown code in a 400 body falls back to NonRecoverableException with status 400.
        Throwable plain = chain.handle(http(400, "{\"code\":\"other\"}"));
        assertEquals(Integer.valueOf(400), ((NonRecoverableException) plain).getErrorCode());
    }

    @Test
    public void ioFailuresAreConnectionErrorsAndOtherStatusesPassThrough() {
        // A socket timeout becomes ConnectionException.
        assertTrue(chain.handle(new SocketTimeoutException()) instanceof ConnectionException);
        HttpException forbidden = http(403, "{}");
        // assertSame, not instanceof: the 403 and the unrelated exception must come back
        // unchanged, not wrapped.
        assertSame(forbidden, chain.handle(forbidden));
        IllegalStateException other = new IllegalStateException();
        assertSame(other, chain.handle(other));
    }
}
