/*
 * Builds a Fetcher for the given data and image request options.
 */
package image.fetch;

import app.image.ImageRequest;

public interface FetcherFactory {
    Fetcher create(Object data, ImageRequest options);
}
