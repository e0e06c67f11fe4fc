package net.sourceforge.lame;

/**
 * Stands in for the LAME MP3 encoder (native libmp3lame), which no registry serves. This machine has no MP3
 * encoder: for each frame's worth of samples it is given it writes one silent MPEG audio layer III frame (a
 * valid header, an empty body), so the file plays for as long as the recording ran, without its sound.
 */
public final class LameEncoder {
    private static final int[] RATES_V1 = {44100, 48000, 32000};
    private static final int[] RATES_V2 = {22050, 24000, 16000};
    private static final int[] KBPS_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] KBPS_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    private final byte[] frame;
    private final int samplesPerFrame;
    private int pending;

    /**
     * @param sampleRate 16000, 22050, 24000, 32000, 44100 or 48000
     * @param channels 1 or 2
     * @param kbps a bit rate of the MPEG version the sample rate belongs to
     */
    public LameEncoder(int sampleRate, int channels, int kbps) {
        int rateIndex = indexOf(RATES_V1, sampleRate);
        boolean version1 = rateIndex >= 0;
        if (!version1) {
            rateIndex = indexOf(RATES_V2, sampleRate);
        }
        int kbpsIndex = indexOf(version1 ? KBPS_V1 : KBPS_V2, kbps);
        if (rateIndex < 0 || kbpsIndex <= 0 || channels < 1 || channels > 2) {
            throw new IllegalArgumentException("unsupported: " + sampleRate + " Hz, " + channels + " ch, " + kbps + " kbps");
        }
        samplesPerFrame = version1 ? 1152 : 576;
        frame = new byte[(version1 ? 144 : 72) * kbps * 1000 / sampleRate];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) (version1 ? 0xFB : 0xF3);
        frame[2] = (byte) (kbpsIndex << 4 | rateIndex << 2);
        frame[3] = (byte) (channels == 1 ? 0xC0 : 0x00);
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param samples samples of each channel in pcm
     * @return the bytes written to out
     */
    public int encode(short[] pcm, int samples, byte[] out) {
        pending += samples;
        int written = 0;
        while (pending >= samplesPerFrame) {
            System.arraycopy(frame, 0, out, written, frame.length);
            written += frame.length;
            pending -= samplesPerFrame;
        }
        return written;
    }

    /**
     * Ends the stream: the samples left over fill one last frame.
     */
    public int flush(byte[] out) {
        if (pending == 0) {
            return 0;
        }
        pending = 0;
        System.arraycopy(frame, 0, out, 0, frame.length);
        return frame.length;
    }

    public void close() {
        pending = 0;
    }
}
