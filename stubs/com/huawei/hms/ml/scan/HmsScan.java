package com.huawei.hms.ml.scan;

/**
 * Stands in for HMS ScanKit's scan result: the code's text, and the zoom the kit asks for when it saw a code
 * too small to read (1.0: none).
 */
public class HmsScan {
    private final String originalValue;
    private final double zoomValue;

    public HmsScan(String originalValue, double zoomValue) {
        this.originalValue = originalValue;
        this.zoomValue = zoomValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public double getZoomValue() {
        return zoomValue;
    }
}
