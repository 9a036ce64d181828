// Stand-in for the server's API: only what the plug-in calls.
// Async tasks run on threads of their own; the server waits for them when it stops.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Thread> threads = new ArrayList<>();

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task);
        threads.add(thread);
        thread.start();
    }

    public void join() throws InterruptedException {
        for (Thread thread : threads) {
            thread.join();
        }
    }
}
