// Stand-in for the Minecraft client: a real GLFW window without GL, HUD layers and a frame step.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback.LayeredDrawer;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;
    private final Window window = new Window();
    private final LayeredDrawer hud = new LayeredDrawer();
    public Object field_1755;
    public class_746 field_1724 = new class_746();
    public final Font field_1772 = new Font();

    public class_310() {
        instance = this;
        HudLayerRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(hud));
    }

    public static class_310 method_1551() { return instance; }
    public Window method_22683() { return window; }

    public class_332 frame() {
        GLFW.glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
        class_332 context = new class_332();
        hud.render(context);
        return context;
    }

    public static class Window {
        private final long handle;

        Window() {
            if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW cannot start: no display");
            GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
            handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
        }

        public long method_4490() { return handle; }
        /**
         * Fixed GUI scale of 2 here, while the game's follows the options and window size.
         */
        public double method_4495() { return 2; }
    }

    public static class Font {
        /**
         * Every character is 6 wide here, while the game's font measures each glyph.
         */
        public int method_1727(String text) { return 6 * text.length(); }
    }
}
