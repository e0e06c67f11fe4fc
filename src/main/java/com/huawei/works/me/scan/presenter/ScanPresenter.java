package com.huawei.works.me.scan.presenter;

/**
 * The scan screen's presenter: keeps the zoom the decoder asks the camera for.
 */
public class ScanPresenter {
    private double zoomValue = 1.0;

    public void setZoomValue(double zoomValue) {
        this.zoomValue = zoomValue;
    }

    public double getZoomValue() {
        return zoomValue;
    }
}
