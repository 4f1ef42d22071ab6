/*
 * Hooks the armor HUD module into the client. Initialization creates one module, registers it with
 * the shared module registry, attaches a HUD layer after the crosshair that draws it, and
 * registers an end-of-tick callback that runs its drag handling. Both callbacks check isEnabled,
 * so a disabled module neither draws nor drags. getModule returns null until onInitializeClient
 * has run.
 */
package fun.armorhud;

import fun.nightvisuals.core.module.ModuleRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.minecraft.class_2960;

public class ArmorHUD implements ClientModInitializer {

    public static final class_2960 ARMOR_LAYER =
            class_2960.method_60655("armorhud", "armor_overlay");

    private static ArmorHudModule module;

    @Override
    public void onInitializeClient() {
        module = new ArmorHudModule();
        ModuleRegistry.register(module);

        // Render via Fabric HUD layer API
        HudLayerRegistrationCallback.EVENT.register(layeredDrawer ->
            layeredDrawer.attachLayerAfter(
                IdentifiedLayer.CROSSHAIR,
                ARMOR_LAYER,
                (context, tickCounter) -> {
                    // This is checked on every frame, so toggling the module takes effect without
                    // registering the layer again.
                    if (module.isEnabled()) {
                        module.render(context);
                    }
                }
            )
        );

        // Tick drag logic on each client tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (module.isEnabled()) {
                module.handleTick(client);
            }
        });
    }

    public static ArmorHudModule getModule() {
        return module;
    }
}
