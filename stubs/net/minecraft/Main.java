// Stand-in for the host: Fabric Loader, the NightVisuals core's on switch and the game loop.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import fun.nightvisuals.core.api.ModuleSetting;
import fun.nightvisuals.core.api.NightVisualsModule;
import fun.nightvisuals.core.module.ModuleRegistry;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import org.lwjgl.glfw.GLFW;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = start(args);
        long window = client.method_22683().method_4490();
        GLFW.glfwSetKeyCallback(window, (handle, key, scancode, action, mods) -> {
            if (action == GLFW.GLFW_PRESS && key == GLFW.GLFW_KEY_T) client.field_1755 = new class_408();
            if (action == GLFW.GLFW_PRESS && key == GLFW.GLFW_KEY_ESCAPE) client.field_1755 = null;
        });
        List<String> last = null;
        while (!GLFW.glfwWindowShouldClose(window)) {
            List<String> draws = client.frame().draws;
            if (!draws.equals(last)) System.out.println("frame:\n" + String.join("\n", draws));
            last = draws;
            Thread.sleep(50);
        }
    }

    public static class_310 start(String... args) throws Exception {
        try (Reader json = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            // Only plain string entrypoints load here, while Fabric Loader also accepts objects
            // naming an adapter and a value.
            for (JsonElement entrypoint : JsonParser.parseReader(json).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                        .onInitializeClient();
            }
        }
        class_310 client = new class_310();
        for (NightVisualsModule module : ModuleRegistry.getModules()) {
            module.setEnabled(true);
            module.onEnable();
            for (ModuleSetting<?> setting : module.getSettings()) {
                for (String arg : args) {
                    if (arg.startsWith(setting.getName() + "=")) setting.parse(arg.substring(arg.indexOf('=') + 1));
                }
            }
        }
        int slot = 0;
        for (String arg : args) {
            String[] piece = arg.split(":");
            if (piece.length == 3) client.field_1724.armor.put(class_1304.values()[slot],
                    new class_1799(piece[0], Integer.parseInt(piece[1]), Integer.parseInt(piece[2])));
            if (!arg.contains("=")) slot++;
        }
        return client;
    }
}
