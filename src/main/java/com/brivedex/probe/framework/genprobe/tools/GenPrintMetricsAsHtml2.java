package com.brivedex.probe.framework.genprobe.tools;

import com.brivedex.nimbus.extension.OrderedConfig;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorDefsMgr;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.TreeMap;

/**
 * Tool to generate HTML table of the probe metrics. <br>
 * <br>
 * To generate HTML use API<br>
 * 1. GenPrintMetricsAsHtml2( 'mondef-file-path' ) - constructor <br>
 * 2. gInstance.printMetricsAsHtml() - generate HTML and send to standard output<br>
 * 3. gInstance.printMetricsAsHtml(Writer) - generate HTML table<br>
 * 
 **/
public class GenPrintMetricsAsHtml2
{
	private final String cfgFile;

	public GenPrintMetricsAsHtml2( String cfgFile )
	{
		this.cfgFile = cfgFile;
	}

	/**
	 * Generate HTML table and send to standard output
	 * 
	 * @throws Exception
	 */
	public void printMetricsAsHtml() throws Exception
	{
		// The whole table is buffered first, so nothing is printed if generation throws partway.
		Writer writer = new StringWriter();
		printMetricsAsHtml( writer );
		System.out.println( writer.toString() );
	}

	/**
	 * Generate HTML table
	 * 
	 * @throws Exception
	 */

	public void printMetricsAsHtml( Writer writer ) throws Exception
	{
		// get table definition
		printTableHeader( writer );

		printProbeMetrics( writer );

		// close table definition
		printTableTail( writer );

	}

	/**
	 * Emits one block of rows per GenMonitorType, in enum declaration order. The mondef file is
	 * opened again on every call.
	 */
	private void printProbeMetrics( Writer writer ) throws Exception
	{
		OrderedConfig cfg = ProbeSchemaCfgFormatTranslator.openMondefFormat( cfgFile );
		GenMonitorDefsMgr mgr = new GenMonitorDefsMgr( cfg );

		for ( GenMonitorType type : GenMonitorType.class.getEnumConstants() )
		{
			// Rows are keyed by metric name, so within a type they come out sorted by name. A
			// later def with the same name overwrites the earlier row.
			TreeMap<String,String> defMap = new TreeMap<String,String>();

			List<MonitorDef<GenMonitorType>> defs = mgr.getMonitorDefs( type );
			for ( MonitorDef<GenMonitorType> def : defs )
			{
				StringBuilder row = new StringBuilder();
				// After the Resource Entity cell, these six cells must keep the header order:
				// name, unit, description, MI path, QoS, conversion map. Values go in as-is, and a
				// null prints as "null".
				row.append( String.format( "     <td>%s</td>%n", def.getName() ) );
				row.append( String.format( "     <td>%s</td>%n", def.getUnit() ) );
				row.append( String.format( "     <td>%s</td>%n", def.getDescription() ) );
				row.append( String.format( "     <td>%s</td>%n", def.getMiPath() ) );
				row.append( String.format( "     <td>%s</td>%n", def.getQos() ) );
				row.append( String.format( "     <td>%s</td>%n", def.getConversionMap() ) );

				defMap.put(def.getName(), row.toString());
			}
			
			// print
			boolean first = true;
			for ( String entry : defMap.keySet() )
			{
				writer.append( String.format( "   <tr>%n" ) );
				
				// The type cell is written only on the first row and spans the type's rows. With 3
				// rows the first row gets rowspan="3" and seven cells, and the other two rows get
				// six. A type with no defs writes no rows at all.
				if(first)
				{
					first = false;
					writer.append( String.format( "     <td valign=\"top\" rowspan=\"%d\">%s</td>%n", defMap.size(), type ) );
				}
				// The row text already ends in a line break, so this adds an empty line inside the
				// row.
				writer.append( String.format("%s%n", defMap.get(entry)));
				
				writer.append( String.format( "   </tr>%n" ) );				
			}
		}
	}

	/**
	 * The seven header columns here must match the cells written per row in printProbeMetrics.
	 */
	static void printTableHeader( Writer writer ) throws Exception
	{
		writer.append( String.format( "<html>%n" ) );
		writer.append( String.format( "<table border=\"1\">%n" ) );
		writer.append( String.format( "    <tbody>%n" ) );
		writer.append( String.format( "        <tr height=\"10\">%n" ) );
		writer.append( String.format( "            <th align=\"left\">Resource Entity</th>%n" ) );
		writer.append( String.format( "            <th align=\"left\">Metric Name</th>%n" ) );
		writer.append( String.format( "            <th align=\"left\">Unit</th>%n" ) );
		writer.append( String.format( "            <th align=\"left\">Description</th>%n" ) );
		writer.append( String.format( "            <th align=\"left\">CI Metric Type</th>%n" ) );
		writer.append( String.format( "            <th align=\"left\">QoS</th>%n" ) );
		writer.append( String.format( "            <th align=\"left\">Enumerations</th>%n" ) );
		writer.append( String.format( "        </tr>%n" ) );
	}

	static void printTableTail( Writer writer ) throws Exception
	{
		writer.append( String.format( "    </tbody>%n" ) );
		writer.append( String.format( "</table>%n" ) );
		writer.append( String.format( "</html>%n" ) );

	}

	/**
	 * Construct probe metrics dumper and send HTML table to standard output
	 * 
	 * @throws Exception
	 */
	public static void main( String[] args ) throws Exception
	{
		GenPrintMetricsAsHtml2 metricsDump = new GenPrintMetricsAsHtml2( "src/test/resources/com/brivedex/probe/genprobe/mondef.cfg" );
		metricsDump.printMetricsAsHtml();
	}

}
