/*
 * Reads battery state from the sticky battery-changed broadcast and turns it into display strings.
 * Each getter asks the system for that broadcast again on every call, so nothing is cached. The
 * text methods wrap the raw getters and scale their units, and capacity comes from a hidden
 * platform class loaded by reflection.
 */
package com.garrilix.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.SpannableStringBuilder;

import java.lang.reflect.Method;

public class BatteryUtils {

    /**
     * Registering a null receiver only returns the current sticky broadcast and does not
     * subscribe, so nothing needs unregistering; if no broadcast is available the default is
     * returned.
     */
    private static int getBatteryExtra(final Context context, final String key, final int defaultValue) {
        final Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return defaultValue;
        }
        return intent.getIntExtra(key, defaultValue);
    }

    public static int getVoltage(final Context context) {
        return getBatteryExtra(context, "voltage", -1);
    }

    public static String getVoltageText(final Context context) {
        // The extra is in millivolts, so 4200 becomes "4.2V"; the format follows the default
        // locale, so the decimal mark may be a comma.
        return String.format("%.1fV", getVoltage(context) / 1000D);
    }

    public static int getTemperature(final Context context) {
        return getBatteryExtra(context, "temperature", 0);
    }

    public static String getTemperatureText(final Context context) {
        // The extra is in tenths of a degree, so 325 gives "32.5℃".
        return String.format("%.1f℃", getTemperature(context) / 10D);
    }

    public static int getLevel(final Context context) {
        return getBatteryExtra(context, "level", 0);
    }

    /**
     * 电池剩余时间（按电量估算）
     */
    public static String getRemainingTimeText(final Context context) {
        final int level=getLevel(context);
        // Allows 12 minutes per percent: level 75 gives 900 minutes and so "15小时00分钟", while level
        // 3 gives 36 minutes, drops the hour part and yields "36分钟".
        final int time = level * 12;
        final int hour = time / 60;
        final int minutes = time % 60;

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (hour > 0) {
            if (hour < 10) {
                builder.append("0" + hour + "小时");

            } else {
                builder.append(hour + "小时");

            }
        }
        if (minutes < 10) {
            builder.append("0" + minutes + "分钟");

        } else {
            builder.append(minutes + "分钟");

        }
        return String.valueOf(builder);
    }

    /**
     * 获取电池容量
     */
    public static String getBatteryCapacityText(final Context context, boolean isSimplify) {
        double batteryCapacity = 0;
        try {
            Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object o = powerProfileClass.getConstructor(Context.class).newInstance(context);
            Method getBatteryCapacity = powerProfileClass.getMethod("getBatteryCapacity");
            // If the class, constructor or method is missing or the call throws, capacity stays 0
            // and the result is "0.0mAh", or "0.0" when isSimplify is true.
            batteryCapacity = (double) getBatteryCapacity.invoke(o);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return batteryCapacity+(isSimplify?"":"mAh");
    }

    /**
     * 是否正在通过 USB 或 AC 充电
     */
    public static boolean isPlugged(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return false;
        }
        // Only USB and AC count; any other plug type, or -1 when the extra is absent, gives false.
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        return plugged == BatteryManager.BATTERY_PLUGGED_USB ||
                plugged == BatteryManager.BATTERY_PLUGGED_AC;
    }


}
