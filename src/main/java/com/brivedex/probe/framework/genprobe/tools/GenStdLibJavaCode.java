package com.brivedex.probe.framework.genprobe.tools;

import com.brivedex.nimbus.extension.OrderedConfig;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorDefsMgr;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Tool to generate Java property metrics definitions  
 * 
 **/
public class GenStdLibJavaCode
{
	private final String cfgFile;

	public GenStdLibJavaCode( String cfgFile )
	{
		this.cfgFile = cfgFile;
	}

	/**
	 * Generate property definitions and send to standard output
	 * 
	 * @throws Exception
	 */
	public void printPropertyDefinitions() throws Exception
	{
		Writer writer = new StringWriter();
		printPropertyDefinitions( writer );
		System.out.println( writer.toString() );
	}

	/**
	 * Generate property definitions
	 * 
	 * @throws Exception
	 */

	public void printPropertyDefinitions( Writer writer ) throws Exception
	{
		// get table definition
		printTableHeader( writer );

		printProbeMetrics( writer );

		// close table definition
		printTableTail( writer );
	}

	/**
	 * Definitions are written in enum order, then def list order, without sorting. Inactive defs
	 * are included.
	 */
	private void printProbeMetrics( Writer writer ) throws Exception
	{
		OrderedConfig cfg = ProbeSchemaCfgFormatTranslator.openMondefFormat( cfgFile );
		GenMonitorDefsMgr mgr = new GenMonitorDefsMgr( cfg );

		for ( GenMonitorType type : GenMonitorType.class.getEnumConstants() )
		{
			List<MonitorDef<GenMonitorType>> defs = mgr.getMonitorDefs( type );
			for ( MonitorDef<GenMonitorType> def : defs )
			{
				printPropDef( def, writer );
			}
		}
	}

	/**
	 * Writes one Java field per def. The key is both the field name and the first argument, so it
	 * must be a valid Java identifier. Key "cpu_usage" gives public static final PropertyDef
	 * cpu_usage = new PropertyDef("cpu_usage", ...).
	 */
	private void printPropDef( MonitorDef<GenMonitorType> def, Writer writer ) throws IOException
	{
		String name = def.getKey();
		String description = def.getDescription();
		String metricType = def.getMiPath();
		String qos = def.getQos();

		String frmt = "\t\tpublic static final PropertyDef %s = new PropertyDef(\"%s\", \"%s\", \"%s\", \"%s\");";
		// The description is escaped for its string literal. A null value appears as the text null
		// inside the quotes.
		String stmt = String.format( frmt, name, name, metricType, qos, StringEscapeUtils.escapeJava( description ) );
		writer.append(stmt);
		
		writer.append("\n\n");
	}

	static void printTableHeader( Writer writer ) throws Exception
	{
	}

	static void printTableTail( Writer writer ) throws Exception
	{
	}

	/**
	 * Construct probe metrics dumper and send property definitions to standard output
	 * 
	 * @throws Exception
	 */
	public static void main( String[] args ) throws Exception
	{
		GenStdLibJavaCode metricsDump = new GenStdLibJavaCode( "src/test/resources/com/brivedex/probe/genprobe/mondef.cfg" );
		metricsDump.printPropertyDefinitions();
	}

}
