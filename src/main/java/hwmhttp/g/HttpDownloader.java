package hwmhttp.g;

/**
 * Entry of the SDK's HTTP downloads: a download request for a URL.
 */
public final class HttpDownloader {
    private HttpDownloader() {
    }

    public static DownloadRequest download(String url) {
        return new DownloadRequest(url);
    }
}
