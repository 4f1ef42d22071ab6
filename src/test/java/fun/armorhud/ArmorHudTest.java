/*
 * Checks the armor HUD end to end. The host starts once with armor arguments; each test then
 * changes settings, worn armor, the chat screen or the real mouse, renders frames and compares the
 * recorded draw strings. The client, module and window are shared statics, so reset restores the
 * settings, screen, cursor and armor before every test. Draw strings give the kind, subject and
 * screen position, then a size or colour. The GUI scale of 2 makes each cursor position twice its
 * GUI position.
 */
package fun.armorhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static net.minecraft.class_1799.EMPTY;

import fun.nightvisuals.core.module.ModuleRegistry;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class ArmorHudTest {
    static class_310 client;
    static ArmorHudModule module;
    static long window;

    @BeforeAll
    static void start() throws Exception {
        // Each name:max:damage argument fills the next slot, head first. The lone dash fills none
        // but still advances, which leaves the chest slot empty.
        client = Main.start("helmet:363:0", "-", "leggings:495:470", "boots:429:380");
        module = ArmorHUD.getModule();
        window = client.method_22683().method_4490();
    }

    @BeforeEach
    void reset() {
        client.field_1755 = null;
        module.setEnabled(true);
        module.scale.setValue(1f);
        module.mode.setValue(0);
        module.showDur.setValue(1);
        module.xPos.setValue(2);
        module.yPos.setValue(2);
        GLFW.glfwSetCursorPos(window, 20, 20); // GUI 10,10, over the HUD
        wear(new class_1799("helmet", 363, 0), EMPTY, new class_1799("leggings", 495, 470), new class_1799("boots", 429, 380));
    }

    static void wear(class_1799... pieces) {
        // Pieces are taken by slot ordinal, head first, so exactly four must be given.
        for (class_1304 slot : class_1304.values()) client.field_1724.armor.put(slot, pieces[slot.ordinal()]);
    }

    static List<String> frames(String kinds) throws InterruptedException {
        List<String> draws = null;
        // Keeps only the last of four frames taken 30 ms apart, so a change has passed through
        // ticks before the check. The pattern must match a draw's whole first word, so an empty
        // pattern returns nothing.
        for (int i = 0; i < 4; i++, Thread.sleep(30)) draws = client.frame().draws;
        return draws.stream().filter(draw -> draw.split(" ")[0].matches(kinds)).toList();
    }

    static void drag(Robot robot, int fromX, int fromY, int toX, int toY) throws InterruptedException {
        GLFW.glfwSetCursorPos(window, fromX, fromY);
        // A frame after each step lets a tick see the press, the move and the release separately.
        frames("");
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        frames("");
        GLFW.glfwSetCursorPos(window, toX, toY);
        frames("");
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        frames("");
    }

    @Test
    void startRegistersModuleThatDrawsWornArmorOnlyWhileOn() throws Exception {
        assertEquals(List.of(module), ModuleRegistry.getModules());
        // Durability is max minus damage, e.g. 495-470=25, centred under its item at
        // 22+(16-12)/2=24. The empty chest leaves no gap.
        assertEquals(List.of("item helmet 2,2 16x16", "text 363 1,19 #FFFFFF", "item leggings 22,2 16x16",
                "text 25 24,19 #FFAA00", "item boots 42,2 16x16", "text 49 44,19 #FFAA00"), frames(".*"));
        module.setEnabled(false);
        assertEquals(List.of(), frames(".*"));
    }

    @Test
    void dragWithRealMouseMovesHudOnlyInChat() throws Exception {
        Robot robot = new Robot();
        client.field_1755 = new class_408();
        drag(robot, 20, 20, 60, 40); // GUI 10,10 to 30,20
        // Moving the released cursor away must leave the position alone.
        GLFW.glfwSetCursorPos(window, 100, 100);
        frames("");
        // The 20,10 GUI drag moves the HUD from 2,2 to 22,12.
        assertEquals(List.of(22, 12), List.of(module.xPos.getValue(), module.yPos.getValue()));
        client.field_1755 = null;
        // With chat closed, a drag starting on the HUD's new spot must not move it.
        drag(robot, 60, 40, 100, 100);
        assertEquals(List.of(22, 12), List.of(module.xPos.getValue(), module.yPos.getValue()));
    }

    @Test
    void layoutsVerticalScaledWithHighlightAndEmpty() throws Exception {
        module.mode.setValue(1);
        assertEquals(List.of("item helmet 2,2 16x16", "item leggings 2,22 16x16", "item boots 2,42 16x16"), frames("item"));
        module.mode.setValue(0);
        module.scale.setValue(2f);
        client.field_1755 = new class_408();
        // At scale 2 the 20-unit spacing becomes 40 and items are 32 wide. The fill appears once
        // chat is open.
        assertEquals(List.of("fill 0,0 120,40 #40FFFFFF", "item helmet 2,2 32x32", "item leggings 42,2 32x32",
                "item boots 82,2 32x32"), frames("fill|item"));
        wear(EMPTY, EMPTY, EMPTY, EMPTY);
        // Chat is still open here, yet with nothing worn not even the fill is drawn.
        assertEquals(List.of(), frames(".*"));
    }

    @Test
    void durabilityNumbersColouredByRemaining() throws Exception {
        wear(new class_1799("helmet", 99, 48), new class_1799("chestplate", 99, 49),
                new class_1799("leggings", 99, 78), new class_1799("boots", 99, 79));
        // Remaining 51 of 99 stays white, 50 and 21 turn orange, and 20 turns red.
        assertEquals(List.of("text 51 4,19 #FFFFFF", "text 50 24,19 #FFAA00", "text 21 44,19 #FFAA00",
                "text 20 64,19 #FF5555"), frames("text"));
        module.showDur.setValue(0);
        assertEquals(List.of(), frames("text"));
        wear(new class_1799("carved_pumpkin", 0, 0), EMPTY, EMPTY, EMPTY);
        // A stack without max damage is still drawn. showDur is still 0, so no text is expected.
        assertEquals(List.of("item carved_pumpkin 2,2 16x16"), frames("item|text"));
    }
}
