package hwmhttp.g;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A resumable file download: from a byte offset (setStartOffset), into a file, telling the progress in percent;
 * emits the file's path when it is complete.
 */
public class DownloadRequest {
    private final String url;

    private long offset;

    DownloadRequest(String url) {
        this.url = url;
    }

    /**
     * Starts the download at this byte of the file.
     */
    public DownloadRequest setStartOffset(long startOffset) {
        this.offset = startOffset;
        return this;
    }

    /**
     * Downloads into path, writing from fileOffset on; listener hears the progress and may stop the
     * download by throwing.
     */
    public Observable<String> saveTo(String path, long fileOffset, ProgressListener listener) {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (offset > 0) {
                    connection.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("download failed: HTTP " + code);
                }
                long start = code == HttpURLConnection.HTTP_PARTIAL ? fileOffset : 0;
                long length = connection.getContentLengthLong();
                long total = length < 0 ? -1 : start + length;
                File parent = new File(path).getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                try (InputStream in = connection.getInputStream();
                        RandomAccessFile out = new RandomAccessFile(path, "rw")) {
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    long done = start;
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                        done += n;
                        listener.onProgress(new Progress(total <= 0 ? 0 : (int) (done * 100 / total)));
                    }
                }
                return path;
            } finally {
                connection.disconnect();
            }
        });
    }

    /**
     * Hears a download's progress.
     */
    public interface ProgressListener {
        void onProgress(Progress progress) throws Exception;
    }

    /**
     * How far a download is, in percent.
     */
    public static class Progress {
        private final int percent;

        Progress(int percent) {
            this.percent = percent;
        }

        public int getPercent() {
            return percent;
        }
    }
}
