/*
 * Reads a monitor-definition config through ProbeSchemaCfgFormatTranslator, wraps it in a
 * GenMonitorDefsMgr and walks each GenMonitorType in declaration order, emitting each definition
 * either as text or as a nested map. The Writer path prints one JSON object per definition. The
 * map path keeps only active definitions, and GenStandardTypes builds on it. Each instance call
 * and each static helper opens the config file again, so nothing is cached between calls.
 */
package com.brivedex.probe.framework.genprobe.tools;

import com.brivedex.ids.ctd.serializers.CtdSerialize;
import com.brivedex.nimbus.extension.OrderedConfig;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorDefsMgr;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;

import java.io.StringWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tool to generate metrics dump of probe metrics in JSON. The dump is formatted by metric type (i.e. resource definition).  <br>
 * <br>
 * To generate JSON use API<br>
 * 1. GenPrintMetricsAsJson( 'mondef-file-path' ) - constructor <br>
 * 2. gInstance.printMetricsAsJson() or static gPrintMetrics('mondef-file-path' ) - generate JSON and send to standard output<br>
 * 3. gInstance.printMetricsAsJson(Writer) - generate JSON <br>
 * 
 **/
public class GenPrintMetricsAsJson
{
	private final String cfgFile;

	public GenPrintMetricsAsJson( String cfgFile )
	{
		this.cfgFile = cfgFile;
	}

	/**
	 * Generate JSON table and send to standard output
	 * 
	 * @throws Exception
	 */
	public void printMetricsAsJson() throws Exception
	{
		// The text is gathered in memory and printed with a single println, so nothing reaches
		// standard output if generation throws partway.
		Writer writer = new StringWriter();
		printMetricsAsJson( writer );
		System.out.println( writer.toString() );
	}

	/**
	 * Generate JSON
	 * 
	 * @throws Exception
	 */

	public void printMetricsAsJson( Writer writer ) throws Exception
	{
		// get table definition
		printTableHeader( writer );

		// The header and tail methods write nothing, so the output consists of the metric objects
		// alone.
		printProbeMetrics( writer );

		// close table definition
		printTableTail( writer );
		
	}

	/**
	 * Every definition is written here, whether active or not. Each object is followed by a blank
	 * line, so the result is a series of separate JSON objects rather than a single array.
	 */
	private void printProbeMetrics( Writer writer ) throws Exception
	{
		OrderedConfig cfg = ProbeSchemaCfgFormatTranslator.openMondefFormat( cfgFile );
		GenMonitorDefsMgr mgr = new GenMonitorDefsMgr( cfg );

		// getEnumConstants returns constants in declaration order, which fixes the order of types
		// in the output.
		for ( GenMonitorType type : GenMonitorType.class.getEnumConstants() )
		{
			List<MonitorDef<GenMonitorType>> defs = mgr.getMonitorDefs( type );
			for ( MonitorDef<GenMonitorType> def : defs )
			{
				// A LinkedHashMap keeps the keys in the order they are put here.
				LinkedHashMap metric = new LinkedHashMap();
				metric.put("type", def.getType());
				metric.put("name", def.getName());
				metric.put("var_name", def.getName());
				metric.put("description", def.getDescription());
				metric.put("metric_type", def.getMiPath());
				metric.put("qos", def.getQos());
				metric.put("unit", def.getUnit());
				// The enum key is added only for a non-null, non-empty conversion map, so both
				// null and empty maps leave it out.
				if( def.getConversionMap() != null && !def.getConversionMap().isEmpty() ) metric.put("enum", def.getConversionMap());
				writer.append(CtdSerialize.INSTANCE.toJson(metric));

				writer.append("\n\n");
			}
		}
	}

	static void printTableHeader( Writer writer ) throws Exception 
	{
		
	}
	
	static void printTableTail( Writer writer ) throws Exception
	{
		
	}

	/**
	 * Builds {typeName: {metricName: {fields}}}, skipping inactive definitions and leaving out any
	 * type that ends up with no active ones. If two active definitions in one type share a name,
	 * the later one's fields replace the earlier ones but keep the first entry's position.
	 */
	private Map getProbeMetricsAsMap() throws Exception
	{
		OrderedConfig cfg = ProbeSchemaCfgFormatTranslator.openMondefFormat( cfgFile );
		GenMonitorDefsMgr mgr = new GenMonitorDefsMgr( cfg );		
		LinkedHashMap rTypes = new LinkedHashMap(); 
		for ( GenMonitorType type : GenMonitorType.class.getEnumConstants() )
		{
			LinkedHashMap rTypeProperties = new LinkedHashMap();

			List<MonitorDef<GenMonitorType>> defs = mgr.getMonitorDefs( type );
			for ( MonitorDef<GenMonitorType> def : defs )
			{
				if( def.isActive() )
				{
					LinkedHashMap metricDef = new LinkedHashMap();
					metricDef.put("type", def.getType());
					metricDef.put("name", def.getName());
					// Unlike the Writer path, var_name here is derived from the key, and the key
					// itself is stored as well.
					metricDef.put("var_name", GenMonitorDefsMgr.makeVariableName(def.getKey()));
					metricDef.put("key", def.getKey());
					metricDef.put("description", def.getDescription());
					metricDef.put("metric_type", def.getMiPath());
					metricDef.put("qos", def.getQos());
					metricDef.put("unit", def.getUnit());
					if( def.getConversionMap() != null && !def.getConversionMap().isEmpty() ) metricDef.put("enum", def.getConversionMap());
					rTypeProperties.put(def.getName(), metricDef);
				}
			}

			if( !rTypeProperties.isEmpty() )
			{
				// The type key is the enum's toString, which GenStandardTypes uses as both the
				// class name and the file name.
				rTypes.put(type.toString(), rTypeProperties);
			}
		}

		return rTypes;
	}

	/**
	 * Construct probe metrics dumper and send JSON table to standard output
	 * 
	 * @throws Exception
	 */
	public static void main( String[] args ) throws Exception
	{
		// Serializes the whole map as one JSON document, read from a fixed path.
		Map m = gGetProbeMetricsAsMap( "/tmp/mondef.cfg" );
		System.out.println( CtdSerialize.INSTANCE.toJson(m));
	}
	
	
	public static void gPrintMetrics(String mondefPath) throws Exception
	{
		GenPrintMetricsAsJson metricsDump = new GenPrintMetricsAsJson( mondefPath );
		metricsDump.printMetricsAsJson();		
	}
	
	public static Map gGetProbeMetricsAsMap(String mondefPath) throws Exception
	{
		GenPrintMetricsAsJson metricsDump = new GenPrintMetricsAsJson( mondefPath );
		return metricsDump.getProbeMetricsAsMap();		
	}	
}
