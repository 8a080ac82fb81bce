// Stand-in for ShareSDK's Platform (sharing is not rebuilt): a named share target and its parameters.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    public abstract String getName();

    public static class ShareParams {
        public void setText(String text) {
        }
    }
}
