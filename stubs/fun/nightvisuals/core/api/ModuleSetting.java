// Stand-in for the NightVisuals core's module setting: a value held under its name.
package fun.nightvisuals.core.api;

public class ModuleSetting<T> {
    private final String name;
    private final Class<T> type;
    private T value;

    public ModuleSetting(String name, String description, T value, T min, T max, Class<T> type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() { return name; }
    public T getValue() { return value; }
    public void setValue(T value) { this.value = value; }
    public void parse(String text) throws ReflectiveOperationException {
        value = type.cast(type.getMethod("valueOf", String.class).invoke(null, text));
    }
}
