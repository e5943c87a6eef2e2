package com.brivedex.probe.framework.genprobe.cfg;

import com.brivedex.pf.common.Utils;
import com.brivedex.pf.common.log.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

/**
 * This class handles persistence of alarm update timestamps, so that the last timestamp
 * received for an alarm survives a probe restart.
 */
public class GenAlarmPersistenceHandler {


    /**
     * This is the default name of the persistence file
     */
    private static final String DEFAULT_LOCATION = "alarmPersistence.properties";

    /**
     * The path and name of the persistence file
     */
    String persistenceFile;

    /**
     * This is a Properties object that is used to store alarm timestamps
     */
    final Properties alarmProperties = new Properties();

    /**
     * Creates a handler that uses the default persistence file
     */
    public GenAlarmPersistenceHandler(){
      // A relative name is resolved against the process working directory.
      this(DEFAULT_LOCATION);
    }

    /**
     * @param fileLocation the name and path of the persistence file; the default is used when blank
     */
    public GenAlarmPersistenceHandler(String fileLocation){

        // A blank location falls back to the default file name rather than failing.
        if (Utils.isBlank(fileLocation)){
            this.persistenceFile = DEFAULT_LOCATION;
        }else{
            this.persistenceFile = fileLocation;
        }

    }

    /**
     * Reads the persistene file and prepares it for use
     */
    public void preparePropertiesFile(){

        // Entries read here are added to any already in memory, and a key present in both takes
        // the file's value. On failure the error is only logged, so the handler keeps working with
        // whatever was loaded, and alarms seen before a restart may be sent again.
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            File file = getPersistenceFile();
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            alarmProperties.load(bufferedReader);
        } catch (IOException e) {
            Log.fatal("Creating/Loading alarm persistence store failed. Alarms that exist across restarts may be resent", e);
        }finally {
            try {
                // Closing the BufferedReader also closes the FileReader beneath it, so the second
                // close has no further effect.
                if (bufferedReader != null){
                    bufferedReader.close();
                }
                if (fileReader != null){
                    fileReader.close();
                }
            } catch (IOException e) {
                Log.warn("Closing alarm persistence file failed.", e);
            }
        }
    }

    /**
     * Get the File object that represents the properties file, creating it if it does not exist
     * @return the file
     * @throws IOException
     */
    private File getPersistenceFile() throws IOException {
        final File file = new File(persistenceFile);
        // Creates an empty file when none exists, so a first start loads nothing instead of
        // failing. An existing file is reused as it is.
        file.createNewFile();
        return file;
    }


    /**
     * Method responsible for persisting last alarm sent timestamps
     * @param alarmId the alarm id
     * @param timestamp the last timestamp sent by the alarmId
     */
    public void writeAlarmTimestamp(String alarmId, long timestamp) {

        // A stored timestamp may only stay equal or grow: an equal value is accepted and a smaller
        // one throws. A blank id throws IllegalArgumentException from this lookup.
        long lastReceived = getAlarmTimestamp(alarmId);
        if (lastReceived > timestamp){
            throw new IllegalStateException("Something went wrong in alarm collection. There should never be an attempt to decrease the last alarm recieved time");
        }

        alarmProperties.setProperty(alarmId, String.valueOf(timestamp));
        // Each write rewrites the whole file, so the cost grows with the number of stored alarms.
        persistFile();
    }

    /**
     * Method responsible for persisting the handler properties to disk
     */
    private void persistFile(){
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;

        try {
            // Write errors are logged, not thrown. The in-memory value is kept either way, so
            // callers see the new timestamp until the next restart.
            fileWriter = new FileWriter(persistenceFile);
            bufferedWriter = new BufferedWriter(fileWriter);
            alarmProperties.store(bufferedWriter, null);

        } catch (IOException e) {
            Log.fatal("Alarm persistence failed. Alarms that exist across probe restart may be resent.", e);
        }finally {
            try {
                if (bufferedWriter != null){
                    bufferedWriter.close();
                }
                if (fileWriter != null){
                    fileWriter.close();
                }
            } catch (IOException e){
                Log.warn("Closing alarm persistence file failed.", e);
            }
        }
    }

    /**
     * Retrievies the last updated timestamp for the alarmId.  Will return 0 if no timestamp is found
     * for the passed in alarm Id
     * @param alarmId the alarm Id
     * @return last timestamp or 0 if no timestamp is stored for the alarmId
     */
    public long getAlarmTimestamp(String alarmId) {

        if (Utils.isBlank(alarmId)){
            throw new IllegalArgumentException("Cannot retrieve last alarm timestampe for null or empty alarm Id");
        }

        // An id with no entry reads as 0, so the first write of any non-negative timestamp passes
        // the ordering check. A stored value that is not a valid long throws
        // NumberFormatException.
        final String lastUpdateString = alarmProperties.getProperty(alarmId, "0");
        final long lastMsgTimestamp = Long.parseLong(lastUpdateString);

        return lastMsgTimestamp;

    }



    /**
     * Does the alarm properties instance contain the passed in alarm Id?
     * @param alarmId the alarm id
     * @return true if the alarmId is contained by this properties instance
     */
    public boolean containsAlarmId(String alarmId){
        if (Utils.isBlank(alarmId)){
            throw new IllegalArgumentException("Cannot retrieve last alarm timestampe for null or empty alarm Id");
        }

        return alarmProperties.containsKey(alarmId);
    }


    /**
     * Drops the stored timestamp and rewrites the file, even when the id had no entry. After
     * removal the id reads as 0 again, so an older timestamp can be written for it.
     */
    public void removeAlarmTimestamp(String alarmId){
        if (Utils.isBlank(alarmId)){
            throw new IllegalArgumentException("Cannot retrieve last alarm timestampe for null or empty alarm Id");
        }
        alarmProperties.remove(alarmId);
        persistFile();
    }


}
