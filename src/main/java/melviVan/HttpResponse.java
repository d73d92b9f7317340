package melviVan;

import java.net.HttpURLConnection;

/**
 * An opened HTTP connection and the attempt it belongs to.
 */
public final class HttpResponse {
    public final int attempt;
    public final HttpURLConnection connection;

    public HttpResponse(int attempt, HttpURLConnection connection) {
        this.attempt = attempt;
        this.connection = connection;
    }
}
