// Stand-in for the RMS SDK's callback that asks the app to open a rights-protected file with its tools.
package com.example.aadrms;

public interface OpenFileCallback {
    void openRMSFileByTools(String filePath);
}
