// Stand-in for Minecraft's math helper.
package net.minecraft;

public final class class_3532 {
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
    public static int method_15386(float value) { return (int) Math.ceil(value); }
}
