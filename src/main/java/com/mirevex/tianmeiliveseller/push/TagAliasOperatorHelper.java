/*
 * Applies a push alias change: a caller fills a TagAliasBean, then passes it with a sequence
 * number to handleAction on the shared instance. JPush is called only for beans marked as alias
 * actions that carry a known action.
 */
package com.mirevex.tianmeiliveseller.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Runs JPush alias operations: action 2 sets the alias, action 3 deletes it.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * Public counter shared by callers; handleAction uses only the sequence it is given, never
     * this field.
     */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A bean not marked as an alias action is ignored, so setting only the action and alias
        // does nothing until setAliasAction(true).
        if (!tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
            // Any other action, including the default 0 of a bean whose action was never set, does
            // nothing.
            default:
                break;
        }
    }

    public static class TagAliasBean {
        int action;
        String alias;
        boolean isAliasAction;

        public void setAction(int action) {
            this.action = action;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setAliasAction(boolean aliasAction) {
            isAliasAction = aliasAction;
        }
    }
}
