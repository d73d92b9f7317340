package result

/** One finished prefetch download; CSHPreFetcher counts them to know when all URLs are done. */
class DownloadResult
