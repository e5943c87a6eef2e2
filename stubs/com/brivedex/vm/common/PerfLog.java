/* Stand-in for the SDK class com.brivedex.vm.common.PerfLog, written from this project's calls: logs elapsed times at debug level. */
package com.brivedex.vm.common;

import com.brivedex.pf.common.log.Log;

public class PerfLog {
    public static Timer startTimer(String label) {
        return new Timer(label);
    }

    public static Timer startTimer(String label, boolean flag) {
        return new Timer(label);
    }

    public static class Timer {
        private final String label;
        private final long start = System.nanoTime();

        Timer(String label) {
            this.label = label;
        }

        public void done() {
            Log.debug("PERF " + label + ": " + (System.nanoTime() - start) / 1000000 + " ms");
        }
    }
}
