// Stand-in for Forge 1.18.2: a config's keys, defaults, valid values and comments, loaded from a TOML file with night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {

    private final Map<List<String>, String> comments;
    private final List<ConfigValue<?>> values;
    private UnmodifiableConfig config;

    private ForgeConfigSpec(Map<List<String>, String> comments, List<ConfigValue<?>> values) {
        this.comments = comments;
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    /**
     * Host: reads file, made with the defaults if missing; a missing, wrongly typed or
     * out-of-range value is put back to its default, the comments are set, and the file is saved.
     */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build();
        loaded.load();
        // Keys that the spec does not define stay in the file here; Forge removes them when it
        // corrects a config.
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(loaded.get(value.path))) {
                loaded.set(value.path, value.defaultValue);
            }
        }
        comments.forEach(loaded::setComment);
        loaded.save();
        // The file is closed here and never watched, so later edits go unseen; Forge watches it
        // and reloads it when it changes.
        loaded.close();
        this.config = loaded;
    }

    public static class Builder {

        private final List<String> currentPath = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /** The comment of the next section or value. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            // A dotted path stays one key here; Forge splits it at the dots into nested sections.
            currentPath.add(path);
            takeComment(List.copyOf(currentPath));
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) {
                throw new IllegalArgumentException("Attempted to pop when already at the root");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) {
            // Nothing about the range is added to the comment here; Forge adds a Range line to a
            // ranged value's comment.
            return define(path, defaultValue, value -> value instanceof Integer number && number >= min && number <= max);
        }

        public ConfigValue<Boolean> define(String path, boolean defaultValue) {
            return define(path, defaultValue, value -> value instanceof Boolean);
        }

        private <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.add(path);
            takeComment(fullPath);
            ConfigValue<T> value = new ConfigValue<>(List.copyOf(fullPath), defaultValue, validator);
            values.add(value);
            return value;
        }

        private void takeComment(List<String> path) {
            if (comment != null) {
                comments.put(path, comment);
                comment = null;
            }
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new LinkedHashMap<>(comments), List.copyOf(values));
        }
    }

    public static class ConfigValue<T> {

        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private ForgeConfigSpec spec;

        private ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return spec.config.get(path);
        }
    }
}
