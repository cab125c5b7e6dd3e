// Stand-in for the Pgyer update SDK's new-version info (com.pgyersdk.javabean.AppBean): only the
// download address the app reads.
package com.pgyersdk.javabean;

public class AppBean {
    private final String downloadURL;

    public AppBean(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
