// Stand-in for the NightVisuals core's module registry.
package fun.nightvisuals.core.module;

import fun.nightvisuals.core.api.NightVisualsModule;
import java.util.ArrayList;
import java.util.List;

public final class ModuleRegistry {
    private static final List<NightVisualsModule> MODULES = new ArrayList<>();

    public static void register(NightVisualsModule module) { MODULES.add(module); }
    public static List<NightVisualsModule> getModules() { return MODULES; }
}
