// Stand-in for the Paper server's API (not served here).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** A YAML file's values, reached by dotted paths into its nested maps. */
@SuppressWarnings("unchecked")
public class YamlConfiguration {
    Map<String, Object> root = new LinkedHashMap<>();

    /** A missing file loads empty; one that does not parse is reported and loads empty. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.exists()) return config;
        try {
            if (new Yaml().load(Files.readString(file.toPath())) instanceof Map map) config.root = map;
        } catch (IOException | YAMLException e) {
            System.err.println("Cannot load " + file + ": " + e.getMessage());
        }
        return config;
    }

    Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public long getLong(String path) {
        return get(path) instanceof Number number ? number.longValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Any element is added by its toString here; Bukkit keeps only strings and primitive
        // wrappers.
        if (get(path) instanceof List<?> values) values.forEach(value -> list.add(value.toString()));
        return list;
    }

    /**
     * A null value is stored under its key here, where Bukkit removes the key; a non-map value on
     * the path makes the cast throw, where Bukkit makes a section.
     */
    public void set(String path, Object value) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        map.put(keys[keys.length - 1], value);
    }

    /** Writes block-style YAML, making the parent folder. */
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }
}
