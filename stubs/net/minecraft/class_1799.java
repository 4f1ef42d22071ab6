// Stand-in for Minecraft's item stack: an item name with its durability.
package net.minecraft;

public record class_1799(String item, int maxDamage, int damage) {
    public static final class_1799 EMPTY = new class_1799("air", 0, 0);

    public boolean method_7960() { return equals(EMPTY); }
    public boolean method_7963() { return maxDamage > 0; }
    public int method_7936() { return maxDamage; }
    public int method_7919() { return damage; }
}
