/*
 * Collects inventory elements for one probe run, keyed by entity id in insertion order, along with
 * start and end timestamps for measuring how long the run took. Elements enter through addItem,
 * either one at a time, in bulk, or via the ResourceConfig constructor. They are read back as the
 * live map, the live values view, or a filtered copy by type. The timing fields are independent of
 * the items and feed getDeltaTime.
 */
package com.brivedex.probe.framework.devkit;

import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class InventoryDataset implements IInventoryDataset {
    private final LinkedHashMap<EntityId, Element> items;
    private long startTime;
    private long endTime;

    @Deprecated
    public InventoryDataset() {
        this.items = new LinkedHashMap<>();
        this.endTime = 0L;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * The resource itself is stored as the first item, so a dataset built this way always starts
     * with its configuration keyed by its own id.
     */
    public InventoryDataset(ResourceConfig res) throws NimException, InterruptedException {
        this.items = new LinkedHashMap<>();
        this.endTime = 0L;
        this.startTime = System.currentTimeMillis();
        this.addItem(res);
    }

    /**
     * An element with an id already present replaces the old one but keeps the old insertion
     * position, since LinkedHashMap does not reorder on re-put.
     */
    public Element addItem(Element item) throws NimException, InterruptedException {
        this.items.put(item.getId(), item);
        return item;
    }

    public void addItems(Element[] items) throws NimException, InterruptedException {
        for (Element item : items) {
            this.addItem(item);
        }

    }

    public Element getItem(EntityId id) {
        return this.items.get(id);
    }

    public Collection<Element> getItemsList() {
        return this.items.values();
    }

    /**
     * Includes subclasses and implementors of clazz because it uses isAssignableFrom, and returns
     * a new list in insertion order.
     */
    public <T> List<T> getItemsList(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        for (Element ele : this.getItemsList()) {
            if (clazz.isAssignableFrom(ele.getClass())) {
                objects.add((T)ele);
            }
        }

        return objects;
    }

    /**
     * Returns the backing map itself, so callers such as InventoryDatasetComparison see and can
     * change the dataset's live contents.
     */
    public LinkedHashMap<EntityId, Element> getItems() {
        return this.items;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * With start 1000 and end 0 at time 1500 this gives 500, still running; with end 1800 it gives
     * 800; a start of 0 always gives 0.
     */
    public long getDeltaTime() {
        if (this.startTime == 0L) {
            return 0L;
        } else {
            return this.endTime == 0L ? System.currentTimeMillis() - this.startTime : this.endTime - this.startTime;
        }
    }
}
