// Stand-in for Minecraft's draw context, its own matrix stack: records draws in screen units.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class class_332 {
    public final List<String> draws = new ArrayList<>();
    private final Deque<float[]> matrices = new ArrayDeque<>(List.of(new float[] {1, 1, 0, 0}));

    public class_332 method_51448() { return this; }
    public void method_22903() { matrices.push(matrices.peek().clone()); }
    public void method_22909() { matrices.pop(); }

    /**
     * Only x and y scaling are kept here, and z is ignored.
     */
    public void method_22905(float x, float y, float z) {
        matrices.peek()[0] *= x;
        matrices.peek()[1] *= y;
    }

    public void method_46416(float x, float y, float z) {
        float[] m = matrices.peek();
        m[2] += m[0] * x;
        m[3] += m[1] * y;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add(String.format("fill %s %s #%08X", at(x1, y1), at(x2, y2), color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        int size = Math.round(16 * matrices.peek()[0]);
        draws.add(String.format("item %s %s %dx%d", stack.item(), at(x, y), size, size));
    }

    /**
     * Draws nothing here, while the game draws the stack's count and durability bar.
     */
    public void method_51431(class_310.Font font, class_1799 stack, int x, int y) { }

    public void method_51433(class_310.Font font, String text, int x, int y, int color, boolean shadow) {
        draws.add(String.format("text %s %s #%06X", text, at(x, y), color));
    }

    private String at(int x, int y) {
        float[] m = matrices.peek();
        return Math.round(m[2] + m[0] * x) + "," + Math.round(m[3] + m[1] * y);
    }
}
