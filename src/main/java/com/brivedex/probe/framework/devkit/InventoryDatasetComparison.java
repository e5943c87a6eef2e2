/*
 * Splits the entity ids of two datasets into those present in both, only in the previous one, and
 * only in the current one. All the work happens once, in the constructor. Elements are matched by
 * id alone, so a changed element with the same id counts as common.
 */
package com.brivedex.probe.framework.devkit;

import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

import java.util.LinkedHashMap;
import java.util.Map;

public class InventoryDatasetComparison {
    private final LinkedHashMap<EntityId, Element> commonItems;
    private final LinkedHashMap<EntityId, Element> previousOnlyItems;
    private final LinkedHashMap<EntityId, Element> currentOnlyItems;
    private final boolean elementsListMatching;

    public InventoryDatasetComparison(InventoryDataset previous, InventoryDataset current) {
        this.commonItems = new LinkedHashMap<>();
        this.previousOnlyItems = new LinkedHashMap<>();
        this.currentOnlyItems = new LinkedHashMap<>();
        boolean listMatch = true;
        // These are the datasets' live maps; the comparison reads them but copies entries into its
        // own maps.
        LinkedHashMap<EntityId, Element> currentMap = current.getItems();
        LinkedHashMap<EntityId, Element> previousMap = previous.getItems();
        for (Map.Entry<EntityId, Element> currentEntry : currentMap.entrySet()) {
            if (previousMap.containsKey(currentEntry.getKey())) {
                // For common ids the current dataset's element is kept, not the previous one.
                this.commonItems.put(currentEntry.getKey(), currentEntry.getValue());
            } else {
                listMatch = false;
                this.currentOnlyItems.put(currentEntry.getKey(), currentEntry.getValue());
            }
        }

        // For previous {A,B} and current {B,C} this gives common {B}, currentOnly {C},
        // previousOnly {A}, and matching false; two empty datasets match.
        for (Map.Entry<EntityId, Element> previousEntry : previousMap.entrySet()) {
            if (!currentMap.containsKey(previousEntry.getKey())) {
                listMatch = false;
                this.previousOnlyItems.put(previousEntry.getKey(), previousEntry.getValue());
            }
        }

        this.elementsListMatching = listMatch;
    }

    public LinkedHashMap<EntityId, Element> getCommonItems() {
        return this.commonItems;
    }

    public LinkedHashMap<EntityId, Element> getPreviousOnlyItems() {
        return this.previousOnlyItems;
    }

    public LinkedHashMap<EntityId, Element> getCurrentOnlyItems() {
        return this.currentOnlyItems;
    }

    public boolean isElementsListMatching() {
        return this.elementsListMatching;
    }
}
