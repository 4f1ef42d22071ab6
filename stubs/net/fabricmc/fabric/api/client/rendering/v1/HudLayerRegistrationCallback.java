// Stand-in for Fabric API's HUD layer registration event and the layered drawer it hands out.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public interface HudLayerRegistrationCallback {
    Event<HudLayerRegistrationCallback> EVENT = new Event<>();

    void register(LayeredDrawer layeredDrawer);

    interface Layer { void render(class_332 context, float tickDelta); }

    class LayeredDrawer {
        private final List<class_2960> ids = new ArrayList<>(List.of(IdentifiedLayer.CROSSHAIR));
        private final List<Layer> layers = new ArrayList<>(List.of((context, tickDelta) -> { }));

        public void attachLayerAfter(class_2960 afterId, class_2960 id, Layer layer) {
            int at = ids.indexOf(afterId) + 1;
            ids.add(at, id);
            layers.add(at, layer);
        }

        /**
         * Tick delta is fixed at 1.0 here, while the game passes each frame's partial tick.
         */
        public void render(class_332 context) { layers.forEach(layer -> layer.render(context, 1.0F)); }
    }
}
