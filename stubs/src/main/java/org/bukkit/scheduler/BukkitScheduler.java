package org.bukkit.scheduler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's BukkitScheduler: a queue of tasks for the stand-in server's main
 * thread, and a count of the tasks, there or on other threads, that are not done yet.
 */
public class BukkitScheduler {
    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private final AtomicInteger pending = new AtomicInteger();

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        pending.incrementAndGet();
        new Thread(() -> {
            try {
                task.run();
            } finally {
                pending.decrementAndGet();
            }
        }).start();
    }

    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        pending.incrementAndGet();
        queue.add(task);
    }

    public boolean isIdle() {
        return pending.get() == 0;
    }

    /** On the main thread: runs the next queued task, waiting for it at most that long. */
    public void runNext(long millis) throws InterruptedException {
        Runnable task = queue.poll(millis, TimeUnit.MILLISECONDS);
        if (task == null) {
            return;
        }
        try {
            task.run();
        } finally {
            pending.decrementAndGet();
        }
    }
}
