package com.LordaTia.WorldCupSirenHorn;

/**
 * One tile of Start's grid: the app's display name and the drawable id of its icon.
 */
public class Apps {

    private String appName;
    private int image;

    public Apps(String appName, int image) {
        this.appName = appName;
        this.image = image;
    }

    public String getAppName() {
        return appName;
    }

    public int getImage() {
        return image;
    }
}
