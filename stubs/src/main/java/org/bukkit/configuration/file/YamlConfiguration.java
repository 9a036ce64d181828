// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    // A file that is missing or cannot be read gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        if (file.exists()) {
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                return loadConfiguration(reader);
            } catch (Exception e) {
                System.out.println("Cannot load " + file + ": " + e);
            }
        }
        return new YamlConfiguration();
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        Map<String, Object> loaded = new Yaml().load(reader);
        if (loaded != null) {
            config.map.putAll(loaded);
        }
        return config;
    }

    /**
     * Unlike Bukkit, which creates the file's missing parent folders before writing, this stub
     * does not, so a missing folder makes FileWriter throw.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            new Yaml(options).dump(map, writer);
        }
    }
}
