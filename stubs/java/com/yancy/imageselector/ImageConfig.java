// Stand-in for the image selector's settings (com.yancy.imageselector.ImageConfig). The camera and
// crop settings are accepted but not acted on (see ImageSelectorActivity).
package com.yancy.imageselector;

import java.util.ArrayList;

public class ImageConfig {
    final ImageLoader loader;
    final int steepToolBarColor, titleBgColor, titleSubmitTextColor, titleTextColor;
    final boolean multiSelect;
    final int maxSize;
    final ArrayList<String> pathList;
    final String filePath;

    private ImageConfig(Builder b) {
        loader = b.loader;
        steepToolBarColor = b.steepToolBarColor;
        titleBgColor = b.titleBgColor;
        titleSubmitTextColor = b.titleSubmitTextColor;
        titleTextColor = b.titleTextColor;
        multiSelect = b.multiSelect;
        maxSize = b.maxSize;
        pathList = b.pathList;
        filePath = b.filePath;
    }

    public static class Builder {
        private final ImageLoader loader;
        private int steepToolBarColor = 0xFF333333, titleBgColor = 0xFF333333;
        private int titleSubmitTextColor = 0xFFFFFFFF, titleTextColor = 0xFFFFFFFF;
        private boolean multiSelect = true;
        private int maxSize = 9;
        private ArrayList<String> pathList = new ArrayList<String>();
        private String filePath = "/ImageSelector/Pictures";

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        /** Accepted, not done. */
        public Builder crop() {
            return this;
        }

        /** Accepted, not done. */
        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder singleSelect() {
            multiSelect = false;
            return this;
        }

        public Builder mutiSelectMaxSize(int max) {
            multiSelect = true;
            maxSize = max;
            return this;
        }

        /** Accepted, not done. */
        public Builder showCamera() {
            return this;
        }

        /** Paths shown ticked when the picker opens. */
        public Builder pathList(ArrayList<String> paths) {
            pathList = paths;
            return this;
        }

        /** Folder under the external storage directory whose images are listed. */
        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
