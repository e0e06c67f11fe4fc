package hwmhttp.g;

/**
 * Entry of the SDK's HTTP downloads: a download request for a URL.
 */
public final class d {
    private d() {
    }

    public static g l(String url) {
        return new g(url);
    }
}
