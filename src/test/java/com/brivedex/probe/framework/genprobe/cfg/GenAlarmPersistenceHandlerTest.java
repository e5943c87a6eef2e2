/*
 * Checks that an alarm timestamp written through one handler is read by a second handler on the
 * same properties file, that an unknown key reads as 0, and that a timestamp lower than the stored
 * one is rejected with IllegalStateException.
 */
package com.brivedex.probe.framework.genprobe.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenAlarmPersistenceHandlerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void timestampsSurviveANewHandlerAndNeverDecrease() throws Exception {
        String file = new File(tmp.getRoot(), "alarms.properties").getPath();
        GenAlarmPersistenceHandler first = new GenAlarmPersistenceHandler(file);
        first.preparePropertiesFile();
        first.writeAlarmTimestamp("disk.full", 1000L);

        GenAlarmPersistenceHandler second = new GenAlarmPersistenceHandler(file);
        second.preparePropertiesFile();
        assertEquals(1000L, second.getAlarmTimestamp("disk.full"));
        assertEquals(0L, second.getAlarmTimestamp("other"));
        // 999 is below the stored 1000 and is rejected; writing 1000 again is accepted.
        assertThrows(IllegalStateException.class, () -> second.writeAlarmTimestamp("disk.full", 999L));
        second.writeAlarmTimestamp("disk.full", 1000L);
    }
}
