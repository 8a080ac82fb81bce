// Stand-in for ShareSDK's OnekeyShare (sharing is not rebuilt): show() shares to a SinaWeibo
// platform only in name: it lets the customize callback adjust the parameters, toasts the title and
// link, and reports the share as complete.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String url;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        Platform platform = new SinaWeibo();
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, new Platform.ShareParams());
        }
        String link = titleUrl != null ? titleUrl : url;
        Toast.makeText(context, title + " " + link, Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
