/*
 * Draws the player's four armor slots as item icons in a row or column, with optional durability
 * numbers, and lets the user drag the group while chat is open. render records the box it drew in
 * the hover fields, and handleTick, run each client tick, hit-tests the mouse against that box
 * from the last frame. The xPos and yPos settings hold the position: dragging writes them and
 * render reads them. The hovering flag, set by the tick, decides whether render draws a highlight.
 */
package fun.armorhud;

import fun.nightvisuals.core.api.ModuleSetting;
import fun.nightvisuals.core.api.NightVisualsModule;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_408;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public class ArmorHudModule implements NightVisualsModule {

    // Drag state
    private boolean dragging = false;
    /**
     * This is the position minus the mouse at the moment the drag began, so the box keeps its grab
     * point instead of snapping its corner to the cursor.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;
    /**
     * This is the previous tick's button state. A drag starts only on a fresh press, not while a
     * button held down from elsewhere enters the box.
     */
    private boolean wasLeftPressed = false;
    private boolean hovering = false;

    // Last rendered bounds for hit-testing
    public int hoverX, hoverY, hoverW, hoverH;

    // Settings
    public final ModuleSetting<Float> scale = new ModuleSetting<>(
        "Scale",
        "Armor HUD scale",
        1.0f,
        0.5f,
        3.0f,
        Float.class
    );

    public final ModuleSetting<Integer> xPos = new ModuleSetting<>(
        "X",
        "Horizontal position",
        2,
        -500,
        5000,
        Integer.class
    );

    public final ModuleSetting<Integer> yPos = new ModuleSetting<>(
        "Y",
        "Vertical position",
        2,
        -500,
        5000,
        Integer.class
    );

    /**
     * The layout is vertical only when this is exactly 1; any other value lays the icons out
     * horizontally.
     */
    public final ModuleSetting<Integer> mode = new ModuleSetting<>(
        "Mode",
        "0 = horizontal, 1 = vertical",
        0,
        0,
        1,
        Integer.class
    );

    public final ModuleSetting<Integer> showDur = new ModuleSetting<>(
        "Durability",
        "Show durability numbers",
        1,
        0,
        1,
        Integer.class
    );

    private boolean enabled = false;

    private final List<ModuleSetting<?>> settings = List.of(
        scale, xPos, yPos, mode, showDur
    );

    @Override
    public String getModuleId() {
        return "armorhud";
    }

    @Override
    public String getDisplayName() {
        return "ArmorHUD";
    }

    @Override
    public String getDescription() {
        return "Displays equipped armor with durability";
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public List<ModuleSetting<?>> getSettings() {
        return settings;
    }

    @Override
    public void onEnable() {
        // Nothing to do
    }

    @Override
    public void onDisable() {
        // Nothing to do
    }

    /**
     * The cursor is read straight from GLFW and divided by guiScale into the same units as the
     * hover box, so at a scale of 2, window pixel 300 becomes 150.
     */
    public void handleTick(class_310 client) {
        if (!isEnabled()) return;

        long window = client.method_22683().method_4490();
        boolean leftPressed = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;

        double guiScale = client.method_22683().method_4495();
        double[] mx = new double[1];
        double[] my = new double[1];
        GLFW.glfwGetCursorPos(window, mx, my);
        int mouseX = (int)(mx[0] / guiScale);
        int mouseY = (int)(my[0] / guiScale);

        // Hovering and dragging work only while the current screen is a class_408; on any other
        // screen both are cleared.
        boolean chatOpen = client.field_1755 instanceof class_408;

        if (chatOpen) {
            hovering = mouseX >= hoverX && mouseX <= hoverX + hoverW
                    && mouseY >= hoverY && mouseY <= hoverY + hoverH;

            if (leftPressed && !wasLeftPressed && hovering) {
                dragging = true;
                // With xPos at 100 and the mouse at 130, the offset is -30. Moving the mouse to
                // 160 then sets xPos to 130.
                dragOffsetX = xPos.getValue() - mouseX;
                dragOffsetY = yPos.getValue() - mouseY;
            }

            // Releasing the button ends the drag. While the button stays held, the drag continues
            // even if the cursor leaves the box.
            if (!leftPressed) dragging = false;

            if (dragging) {
                int newX = mouseX + dragOffsetX;
                int newY = mouseY + dragOffsetY;
                xPos.setValue(class_3532.method_15340(newX, -500, 5000));
                yPos.setValue(class_3532.method_15340(newY, -500, 5000));
            }
        } else {
            hovering = false;
            dragging = false;
        }

        wasLeftPressed = leftPressed;
    }

    /**
     * This returns early when there is no player or no armor, so the hover box from the previous
     * draw stays in place.
     */
    public void render(class_332 context) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null) return;

        float s = scale.getValue();
        int baseX = xPos.getValue();
        int baseY = yPos.getValue();
        boolean vert = mode.getValue() == 1;
        boolean showDurability = showDur.getValue() == 1;

        class_1799[] armor = {
            player.method_6118(class_1304.field_6169),
            player.method_6118(class_1304.field_6174),
            player.method_6118(class_1304.field_6172),
            player.method_6118(class_1304.field_6166)
        };

        // At scale 1.5 a slot is 27 and spacing is 3, giving a step of 30. The casts truncate, so
        // scale 1.25 gives 22 and 2.
        int slotSize = (int)(18 * s);
        int spacing = (int)(2 * s);
        int itemStep = slotSize + spacing;

        int visible = 0;
        for (class_1799 stack : armor) {
            if (!stack.method_7960()) visible++;
        }
        if (visible == 0) return;

        // The spacing after the last icon is dropped: three pieces at scale 1 give 3 * 20 - 2 =
        // 58.
        int totalW = vert ? slotSize : visible * itemStep - spacing;
        int totalH = vert ? visible * itemStep - spacing : slotSize;

        context.method_51448().method_22903();
        context.method_51448().method_22905(s, s, 1.0F);

        // Items draw inside the matrix scaled by s, so the screen position and step are divided by
        // s. With 30 / 1.5 = 20, the item lands back at 30.
        int drawX = class_3532.method_15386(baseX / s);
        int drawY = class_3532.method_15386(baseY / s);
        int drawStep = class_3532.method_15386(itemStep / s);

        hoverX = baseX; hoverY = baseY; hoverW = totalW; hoverH = totalH;

        // The highlight pads the box by 2 on each side and divides by s like the items do, because
        // it draws inside the same scaled matrix.
        if (hovering) {
            context.method_51448().method_22903();
            context.method_51448().method_46416(0.0F, 0.0F, 100.0F);
            context.method_25294(class_3532.method_15386((baseX - 2) / s), class_3532.method_15386((baseY - 2) / s),
                    class_3532.method_15386((baseX + totalW + 2) / s), class_3532.method_15386((baseY + totalH + 2) / s),
                    0x40FFFFFF);
            context.method_51448().method_22909();
        }

        int idx = 0;
        for (class_1799 stack : armor) {
            if (stack.method_7960()) continue;

            int x = vert ? drawX : drawX + idx * drawStep;
            int y = vert ? drawY + idx * drawStep : drawY;
            idx++;

            context.method_51427(stack, x, y);
            context.method_51431(client.field_1772, stack, x, y);

            if (showDurability && stack.method_7963()) {
                int dur = stack.method_7936() - stack.method_7919();
                String durText = String.valueOf(dur);
                // This centers the number under a 16-wide icon by halving the leftover width, and
                // the 17 offset places it just below.
                int textX = x + (16 - client.field_1772.method_1727(durText)) / 2;
                int textY = y + 17;

                // Values above 50, from 21 to 50, and 20 or below each get their own color.
                int color = dur > 50 ? 0xFFFFFF
                          : dur > 20 ? 0xFFAA00
                          : 0xFF5555;
                context.method_51433(client.field_1772, durText, textX, textY, color, true);
            }
        }

        context.method_51448().method_22909();
    }
}
