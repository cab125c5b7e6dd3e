// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), used here only for WeChat sign-in. It hands
// out one local Platform per name; nothing is shared and no network is used.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    /**
     * Empty here, unlike ShareSDK, which initialises itself here.
     */
    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            p = new Platform(name);
            platforms.put(name, p);
        }
        return p;
    }
}
