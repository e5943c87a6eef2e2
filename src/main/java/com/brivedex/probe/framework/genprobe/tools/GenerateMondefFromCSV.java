/*
 * Converts a comma-separated list of monitors into a mondef.cfg file with a readonly/monitors
 * tree. Each row gives type, display name, unit, abbreviation and MiPath in its first five fields.
 * The loop opens a type section whenever the first field differs from the previous row's, so rows
 * of one type must be adjacent or that type gets a second section. The type of the previous row is
 * kept in currentType.
 */
package com.brivedex.probe.framework.genprobe.tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.apache.commons.io.IOUtils;

public class GenerateMondefFromCSV {

	/**
	 * args[0] is the path of the CSV file to read.
	 */
	public static void main(String[] args) {
		GenerateMondefFromCSV generator = new GenerateMondefFromCSV();
		generator.run(args[0]);
	}

	public void run(String csvFile) {
		BufferedReader br = null;
		String line = "";
		String csvSplitBy = ",";
		BufferedWriter bw = null;
		// An empty value means no type section is open yet.
		String currentType = "";
		String[] fields;
		
		try
		{
			br = new BufferedReader(new InputStreamReader(new FileInputStream(csvFile), "UTF-8"));
		    // Output always goes to mondef.cfg in the working directory, replacing any existing
		    // file once the CSV is open. If either cannot be opened, nothing is written.
		    bw = new BufferedWriter(new OutputStreamWriter(
		            new FileOutputStream("mondef.cfg"), "UTF-8"));
		} catch (Exception e)
		{
			e.printStackTrace();
			// Closes the reader when the CSV opened but mondef.cfg could not be created.
			IOUtils.closeQuietly(br);
			return;
		}
		
				

		try {
			bw.write("<readonly>");
			bw.newLine();
			
			bw.write("    <monitors>");
			bw.newLine();
			
			while ((line = br.readLine()) != null) {
				// An empty line holds no monitor.
				if (line.trim().isEmpty()) {
					continue;
				}

			    // use comma as separator
				fields = line.split(csvSplitBy);
				
				// Quotes are stripped from the name once here, so the later quote removals find
				// none left.
				fields[1] = fields[1].replace("\"", "");
				
				// A new type closes the previous section and starts its own, beginning with an
				// inactive TypeDefinitionInfo block.
				if(!fields[0].equals(currentType))
				{
					// The first row has no earlier section to close.
					if(!currentType.isEmpty())
					{
						bw.write("        </" + currentType + ">");
						bw.newLine();
					}
					bw.write("        <" + fields[0] + ">");
					bw.newLine();
					bw.write("            <TypeDefinitionInfo>");
					bw.newLine();
					bw.write("                active = no");
					bw.newLine();
					bw.write("                key = TypeDefinitionInfo");
					bw.newLine();
					bw.write("                name = TypeDefinitionInfo");
					bw.newLine();
					bw.write("                descr = The CtdType is specified along with other related info.");
					bw.newLine();
					bw.write("                CtdType = ");
					bw.newLine();
					bw.write("                icon = ");
					bw.newLine();
					bw.write("            </TypeDefinitionInfo>");
					bw.newLine();
				}
				
				// Tag and key drop spaces, turn "/" into "Per" and "µs" into "Microseconds", e.g.
				// "Bytes Sent/µs" becomes "BytesSentPerMicroseconds".
				bw.write("            <" + fields[1].replaceAll("[ \"]", "").replace("/", "Per").replace("\u00b5s", "Microseconds") + ">");
				bw.newLine();
				bw.write("                key = " + fields[1].replaceAll("[ \"]", "").replace("/", "Per").replace("\u00b5s", "Microseconds"));
				bw.newLine();
				bw.write("                name = " + fields[1].replace("\"", ""));
				bw.newLine();
				bw.write("                active = yes");
				bw.newLine();
				bw.write("                descr = " + fields[1].replace("\"", ""));
				bw.newLine();
				bw.write("                unit = " + fields[2].replace("\u00b5s", "Microseconds"));
				bw.newLine();
				bw.write("                abbr = " + fields[3]);
				bw.newLine();
				// Example: type "Network.Interface" and name "Bytes/s" give
				// "QOS_NET_INTERFACE_BYTES_PER_S".
				bw.write("                qos = QOS_"  + fields[0].replace(".", "_").replace("Network", "NET").replace("System", "SYS").toUpperCase() + "_" + fields[1].replace("\"", "").replace(" ", "_").replace("/", "_Per_").replace("\u00b5s", "MicroSec").toUpperCase());
				bw.newLine();
				bw.write("                MiPath = " + fields[4]);
				bw.newLine();
				bw.write("            </" + fields[1].replaceAll("[ \"]", "").replace("/", "Per").replace("\u00b5s", "Microseconds") + ">");
				bw.newLine();
				currentType = fields[0];
			

			}
			// Closes the section of the last type read.
			bw.write("        </" + currentType + ">");
			bw.newLine();
			bw.write("    </monitors>");
			bw.newLine();
			bw.write("</readonly>");
			bw.newLine();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the writer also flushes its buffered output to mondef.cfg.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		System.out.println("Done");
	}


}
