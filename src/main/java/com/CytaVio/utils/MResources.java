/*
 * Looks up resource IDs by name at run time in the running app's own package. A name that doesn't
 * exist yields 0 rather than an exception.
 */
package com.CytaVio.utils;

import android.content.Context;

/**
 * Resource IDs looked up by name in the app's package.
 */
public class MResources {
    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getColorId(Context context, String name) {
        return getIdentifier(context, name, "color");
    }

    /**
     * type is the resource type's name, such as layout, id or color.
     */
    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
