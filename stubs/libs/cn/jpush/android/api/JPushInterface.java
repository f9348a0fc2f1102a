// Stand-in for JPush (cn.jpush.android.api.JPushInterface): the device's push alias, kept in this app's preferences instead of Jiguang's cloud.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Preferences file and key where the alias is kept. */
    public static final String PREFS = "jpush_stand_in";
    public static final String KEY_ALIAS = "alias";

    /**
     * The sequence is ignored and the alias is only saved locally; JPush sends it to its push
     * service.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_ALIAS).apply();
    }
}
