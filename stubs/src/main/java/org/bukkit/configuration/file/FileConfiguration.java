// Stand-in for the Bukkit server API: a YAML config of top-level keys, read and written with
// SnakeYAML, with the plug-in's bundled config.yml as defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Concrete here and built from a defaults URL and a file, whereas in Bukkit FileConfiguration is
 * abstract and YamlConfiguration does the loading.
 */
public class FileConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();
    private boolean copyDefaults;

    public FileConfiguration(URL defaultsUrl, File file) {
        try {
            if (defaultsUrl != null) {
                read(defaultsUrl.openStream(), defaults);
            }
            if (file.exists()) {
                read(new FileInputStream(file), values);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void read(InputStream in, Map<String, Object> into) throws IOException {
        try (in) {
            Map<String, Object> loaded = new Yaml().load(in);
            if (loaded != null) {
                into.putAll(loaded);
            }
        }
    }

    public Options options() {
        return options;
    }

    public String getString(String path) {
        // The path is looked up as one top-level key, while Bukkit splits dotted paths into nested
        // sections.
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }

    /** Writes the loaded values, plus the missing default keys when copyDefaults is on. */
    public void save(File file) {
        Map<String, Object> written = new LinkedHashMap<>(values);
        if (copyDefaults) {
            defaults.forEach(written::putIfAbsent);
        }
        file.getParentFile().mkdirs();
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(style).dump(written, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Options {

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
