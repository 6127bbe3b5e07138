package com.velvaro.sys.sdk.utils;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * Looks up the app's styleable resources by name at run time, through the R class of the app's
 * package, so that library code can read its attributes without compiling against that R.
 */
public class ResourceUtils {

    /**
     * The styleable array of that name, or null when the app declares none.
     */
    public static int[] getStyleableArrayId(Context context, String name) {
        try {
            return (int[]) styleable(context).getField(name).get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The index of the attribute of that name in its styleable array (aapt's field
     * Styleable_name), or 0 when there is none.
     */
    public static int getStyleableId(Context context, String name) {
        try {
            for (Field field : styleable(context).getFields()) {
                if (field.getType() == int.class && field.getName().endsWith("_" + name)) {
                    return field.getInt(null);
                }
            }
        } catch (Exception e) {
            // No R.styleable in the app's package.
        }
        return 0;
    }

    private static Class<?> styleable(Context context) throws ClassNotFoundException {
        return Class.forName(context.getPackageName() + ".R$styleable");
    }
}
