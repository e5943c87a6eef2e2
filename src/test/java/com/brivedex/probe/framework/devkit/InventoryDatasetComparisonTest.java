/*
 * Checks that comparing two datasets sorts their elements by entity id into three groups: those in
 * both, those only in the previous dataset, and those only in the current one. The common group
 * must hold the current dataset's own instance, not the previous one's. Element lists count as
 * matching only when both sides hold the same ids, which the test shows by comparing a dataset
 * with itself.
 */
package com.brivedex.probe.framework.devkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

import org.junit.Test;

public class InventoryDatasetComparisonTest {

    /**
     * Every element gets the fixed host "host" and the given id as both entity id and name. Ids
     * built the same way in the assertions therefore compare equal.
     */
    private static Element element(InventoryDataset ds, String id) throws Exception {
        return Element.addInstance(ds, ElementDef.Factory.defineElementType("Disk"), new EntityId("host", id), id);
    }

    @Test
    public void splitsIntoCommonPreviousOnlyAndCurrentOnly() throws Exception {
        InventoryDataset previous = new InventoryDataset();
        InventoryDataset current = new InventoryDataset();
        element(previous, "a");
        element(previous, "b");
        Element currentB = element(current, "b");
        element(current, "c");

        InventoryDatasetComparison cmp = new InventoryDatasetComparison(previous, current);

        assertEquals(1, cmp.getCommonItems().size());
        assertSame(currentB, cmp.getCommonItems().get(new EntityId("host", "b")));
        assertTrue(cmp.getPreviousOnlyItems().containsKey(new EntityId("host", "a")));
        assertTrue(cmp.getCurrentOnlyItems().containsKey(new EntityId("host", "c")));
        assertFalse(cmp.isElementsListMatching());
        assertTrue(new InventoryDatasetComparison(current, current).isElementsListMatching());
    }
}
