package me.galvito.linkwarps.managers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file "<name>.yml" in the given folder. It is read when created and on reload(), and
 * written only by save().
 */
public class DataFile {

    private final File file;
    private YamlConfiguration config;

    public DataFile(String name, String folder) {
        this.file = new File(folder, name + ".yml");
        reload();
    }

    public void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    public void save() {
        file.getParentFile().mkdirs();
        try {
            config.save(file);
        } catch (IOException e) {
            System.out.println("Could not save " + file + ": " + e.getMessage());
        }
    }

    public boolean contains(String path) {
        return config.contains(path);
    }

    public String getString(String path) {
        return config.getString(path);
    }

    public int getInt(String path) {
        return config.getInt(path);
    }

    public double getDouble(String path) {
        return config.getDouble(path);
    }

    public void set(String path, Object value) {
        config.set(path, value);
    }

    // The keys under the path, none when the section is absent (no warp set yet)
    public Set<String> getKeys(String path, boolean deep) {
        ConfigurationSection section = config.getConfigurationSection(path);
        return section == null ? Collections.emptySet() : section.getKeys(deep);
    }
}
