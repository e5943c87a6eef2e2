/*
 * Contract for a timed set of inventory elements: elements are added one at a time or in bulk,
 * looked up by entity id, and listed in full or filtered to one class, with start and end times
 * bracketing the collection run.
 */
package com.brivedex.probe.framework.devkit.interfaces;

import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

import java.util.Collection;
import java.util.List;

public interface IInventoryDataset {

    public Element addItem(Element ele) throws NimException, InterruptedException;

    public void addItems(Element[] eles) throws NimException, InterruptedException;

    public Element getItem(EntityId eleId);    

    public long getStartTime();

    public void setStartTime(long startTime);

    public long getEndTime();

    public void setEndTime(long endTime);

    public long getDeltaTime();

    public Collection<Element> getItemsList();

    public <T> List<T> getItemsList(Class<T> clazz);    
}
