// Stand-in for the server's API: only what the plug-in calls.
// Each @EventHandler method is called for the events of its parameter's type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Consumer<Object>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            System.out.println("Could not pass event to " + method + ": " + e.getCause());
                        }
                    }
                });
            }
        }
    }

    public void callEvent(Object event) {
        // Handlers run in registration order; Bukkit orders them by EventPriority and skips
        // cancelled events for ignoreCancelled handlers.
        handlers.forEach(handler -> handler.accept(event));
    }
}
