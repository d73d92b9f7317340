// Stand-in for Coil's fetch.FetchResult (a sealed Kotlin class that Java can't extend), under the
// word name this app's code gives it: what a fetcher hands back, an encoded source or a drawable.
package image.fetch;

public abstract class FetchResult {
}
