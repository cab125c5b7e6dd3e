// Stand-in for a ShareSDK sign-in platform (cn.sharesdk.framework.Platform). showUser authorises at
// once, on the calling thread, as one local user of the platform with a stable id, and calls
// onComplete; there is no consent screen, no cancel and no error. Sharing is not provided.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.db = new PlatformDb("local-" + name.toLowerCase() + "-user-0001", "微信用户", "");
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** account: ignored (null means the signed-in user, the only one here). */
    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("openid", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("headimgurl", db.getUserIcon());
        listener.onComplete(this, 0, res);
    }

    public PlatformDb getDb() {
        return db;
    }
}
