/*
 * Keeps the Glide request targets tied to one lifecycle and forwards that lifecycle's start, stop
 * and destroy callbacks to each of them. Targets join through addTarget and leave through
 * removeTarget or clear.
 */
package app.lifecycle.targets;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.util.Util;

public final class TargetTracker implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so each target is held weakly and its entry disappears once nothing
     * else references it. Membership uses the target's equals and hashCode.
     */
    public final Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap<>());

    public void clear() {
        targets.clear();
    }

    public List<Target<?>> getTargets() {
        // Returns a copy, so changing the list leaves the tracked set as it is.
        return Util.getSnapshot(targets);
    }

    public void addTarget(Target<?> target) {
        targets.add(target);
    }

    public void removeTarget(Target<?> target) {
        targets.remove(target);
    }

    // Callbacks iterate over a copy so targets may be added or removed meanwhile.
    @Override
    public void onDestroy() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStop();
        }
    }
}
