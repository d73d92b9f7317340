/*
 * Appends one URL-encoded key=value pair after another form body's bytes, keeping that body's
 * content type. Both contentLength and writeTo rebuild the whole content through content(), so
 * each call runs the delegate's writeTo again.
 */
package body;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

/**
 * A form request body with one more key/value pair: the original body, then "&key=value" (no "&"
 * when the original body is empty), URL-encoded.
 */
public final class KeyValueRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final String key;
    public final String value;

    public KeyValueRequestBody(RequestBody delegate, String key, String value) {
        this.delegate = delegate;
        this.key = key;
        this.value = value;
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return content().size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Buffer buffer = content();
        sink.write(buffer, buffer.size());
    }

    private Buffer content() throws IOException {
        Buffer buffer = new Buffer();
        this.delegate.writeTo(buffer);
        // For example, a delegate writing a=1 with key b and value "x y" gives a=1&b=x+y; an empty
        // delegate gives just b=x+y.
        if (buffer.size() > 0) {
            buffer.writeUtf8("&");
        }
        buffer.writeUtf8(URLEncoder.encode(this.key, "UTF-8"));
        buffer.writeUtf8("=");
        // A null value still writes the key, giving b= with nothing after it.
        buffer.writeUtf8(this.value == null ? "" : URLEncoder.encode(this.value, "UTF-8"));
        return buffer;
    }
}
