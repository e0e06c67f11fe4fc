package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;

import com.huawei.hwespace.report.network.UploadUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Report upload (job 4): a photo's checksum sent with its upload is its whole SHA-256, in hex.
 */
public class ReportFileHashTest {
    @Test
    public void checksumIsTheFullSha256() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                UploadUtils.getFileSHA256(file.getPath()));
    }
}
