package com.brivedex.probe.framework.genprobe.tools;

import com.brivedex.pf.common.log.Log;

/**
 * 
 * Counts created and finalized instances.
 *
 */
public class InstanceCounter {

	public static long newCounter;
	public static long finalizeCounter;

	public InstanceCounter() {
		synchronized (InstanceCounter.class) {
			newCounter++;
		}
	}

	/**
	 * This runs only when the collector reclaims the object. Unreachable instances therefore stay
	 * in the open count until they are finalized.
	 */
	@Override
	public void finalize() throws Throwable {
		synchronized (InstanceCounter.class) {
			finalizeCounter++;
		}
		super.finalize();
	}
	
	public static long getOpenCount() {
		return newCounter - finalizeCounter;
	}	
	
	public static String getOverviewString() {
		return String.format("PERF: Counter - ???:    new=%s   finalize=%s   open=%s", newCounter, finalizeCounter, getOpenCount());		
	}
	
	/**
	 * Suggests to the JVM to run a garbage collection and pending finalizations, waiting before and after.
	 */
	public static void suggestGC() {
		// Blocks the calling thread for about 22 seconds in total.
		try {			
			Thread.sleep(2000);
			System.gc();
			System.runFinalization();			
			Thread.sleep(20000);
		} catch (InterruptedException ex) {
			Log.error("logElementCounterOverview failed:", ex);
			Thread.currentThread().interrupt();
		}
		    
	}
	
	
	
}
