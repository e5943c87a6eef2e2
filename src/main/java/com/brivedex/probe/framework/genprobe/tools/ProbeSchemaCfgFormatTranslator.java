package com.brivedex.probe.framework.genprobe.tools;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.extension.OrderedConfig;
import com.brivedex.pf.common.log.Log;

import java.io.File;

/**
 * 
 * Translates probe configurations between the probe_schema format and the mondef.cfg format.
 * 
 */
public class ProbeSchemaCfgFormatTranslator {

	
	
	/**
	 * Opens a (probe) config in probe_schema format and translate it to mondef.cfg format. If the file is already in the mondef.cfg format it will leave it unchanged.
	 * 
	 * @param filepathname Full path and filename to translate into mondef.cfg format. 
	 * @return The loaded and translated config file.
	 * @throws NimException
	 */
	public static OrderedConfig  openMondefFormat(String filepathname) throws NimException {
		// If the file has no subsections under probe_schema, it is returned as loaded, without
		// translation.
		OrderedConfig cfg = new OrderedConfig(filepathname); 
		if (isProbeSchemaFormat(cfg)) {
			// translate to Mondef format 
			cfg = translateToMondefFormat(cfg);
		}
		return cfg;
	}
	
	
	
	/**
	 * Translates the complete content of an OrderedConfig object from "probe_schema" format to "mondef.cfg" format. It does not modify the file on disk. 
	 * It also places the content in sections as expected by mondef.cfg format. 
	 * 
	 * Remark: The <probe_context> section and associated keys are not touched. 
	 * 
	 * NOTE: No attempt is made to validate the integrity of the original section. Any errors caused by missing entries or broken content in the original section will get translated in a best effort manner. 
	 * 
	 * 
	 * @param cfg 
	 * @throws NimException 
	 */
	public static OrderedConfig translateToMondefFormat(OrderedConfig cfg) throws NimException {
		
		// The top-level section is renamed first, so every path below starts with "readonly".
		cfg.moveSection(  new String[] {"probe_schema"} , new String[] {"readonly"} );
		    
		final String[]  psElementsSection = {"readonly", "element_types"};
		String[] psElements = cfg.getSectionList(psElementsSection);
		// The properties of each element type become its TypeDefinitionInfo monitor. The four
		// fixed keys set below overwrite any keys of the same name.
		for (String ele : psElements) {
			// The element properties become the TypeDefinitionInfo monitor of the element
			final String[] psElePropertiesSection =  { "readonly", "element_types", ele, "properties"};
			final String[] mdEleMonTypeDefinitionInfoSection =  { "readonly", "monitors", ele, "TypeDefinitionInfo"};
			cfg.moveSection(  psElePropertiesSection, mdEleMonTypeDefinitionInfoSection );
	    	cfg.setValue(mdEleMonTypeDefinitionInfoSection, "active", "no");
			cfg.setValue(mdEleMonTypeDefinitionInfoSection, "key", "TypeDefinitionInfo");
			cfg.setValue(mdEleMonTypeDefinitionInfoSection, "name", "TypeDefinitionInfo");
	    	cfg.setValue(mdEleMonTypeDefinitionInfoSection, "descr", "The CtdType is specified, and other related info.");
			
			final String[]  psEleMonitorsSection = { "readonly", "element_types" , ele, "qos_metric_types"};
			final String[]  psEleMonitors = cfg.getSectionList(psEleMonitorsSection);
			// Each QoS metric type becomes a monitor keyed by its own section name. name_label
			// becomes name, metric_type becomes MiPath and qos_name becomes qos.
			for ( String mon: psEleMonitors) {
				final String[] psEleMonSection = { "readonly", "element_types", ele, "qos_metric_types", mon};
				final String[] mdEleMonSection = { "readonly", "monitors", ele, mon};
				cfg.moveSection(psEleMonSection, mdEleMonSection);
			    cfg.setValue(mdEleMonSection, "key", mon);
				renameKey(cfg, mdEleMonSection, "name_label", "name");
				renameKey(cfg, mdEleMonSection, "metric_type", "MiPath");
				renameKey(cfg, mdEleMonSection, "qos_name", "qos");
			
			}

			
		}
		// Removes what is left of element_types, including any subsections other than properties
		// and qos_metric_types.
		cfg.remove( new String[] {"readonly", "element_types"});
		
		// Saves a copy of the translation when a debug directory exists
		if (new File("debug").exists()) {
			try {			
				Log.info("Saving mondef translation to debug/mondef.translation_from_probe_schema.cfg");
				cfg.save("debug/mondef.translation_from_probe_schema.cfg");
			} catch (Exception ex) {
				Log.error("WARN: could not save debug/mondef.translation_from_probe_schema.cfg", ex);
			}
		}

		return cfg;
	}

	
	
	/**
	 * Detect if a config is in probe_schema format and needs to be translated
	 * 
	 * @param cfg
	 * @return true if it has sections below <probe_schema>, false otherwise or if the lookup fails.
	 */
	public static boolean isProbeSchemaFormat(NimConfig cfg) {
		try {
			final String[]  sections = cfg.getSectionList(new String[] {"probe_schema"});
			// A probe_schema section that holds only keys and no subsections counts as not being
			// in probe_schema format.
			return sections.length > 0;			
		} catch (Exception ex) {
			return false;
		}
	}
	
	
	/**
	 * Translates the complete content of an OrderedConfig object from "mondef.cfg" format to "probe_schema" format. 
	 * It does not modify the file on disk. 
	 * 
	 * @param cfg 
	 * @throws NimException 
	 */
	public static OrderedConfig translateToProbeSchemaFormat(OrderedConfig cfg) throws NimException {
		
		cfg.moveSection(  new String[] {"readonly"} , new String[] {"probe_schema"});
		    
		final String[]  mdElementsSection = {"probe_schema", "monitors"};
		String[] mdElements = cfg.getSectionList(mdElementsSection);
		for (String ele : mdElements) {
			final String[]  mdEleMonitorsSection = {"probe_schema", "monitors", ele};
			final String[]  mdEleMonitors = cfg.getSectionList(mdEleMonitorsSection);
			for (String mon : mdEleMonitors) {
				// The element-level monitor definition TypeDefinitionInfo does not exist in probe_schema format,
				// its content becomes the element properties
				if (mon.equals("TypeDefinitionInfo")) {
					final String[] mdEleMonTypeDefinitionInfoSection =  { "probe_schema", "monitors", ele, "TypeDefinitionInfo"};
					final String[] psElePropertiesSection =  { "probe_schema", "element_types", ele, "properties"};
					cfg.moveSection(  mdEleMonTypeDefinitionInfoSection, psElePropertiesSection );
					cfg.remove(psElePropertiesSection, "active");
					cfg.remove(psElePropertiesSection, "key");
					cfg.remove(psElePropertiesSection, "name");
					cfg.remove(psElePropertiesSection, "descr");
				} else {
					final String[] mdEleMonSection = { "probe_schema", "monitors", ele, mon};
					final String[] psEleMonSection = { "probe_schema", "element_types", ele, "qos_metric_types", mon};
					cfg.moveSection(mdEleMonSection, psEleMonSection);
					cfg.remove(psEleMonSection, "key");
					// mondef.cfg format --> probe_schema format
					renameKey(cfg, psEleMonSection, "name", "name_label");
					renameKey(cfg, psEleMonSection, "MiPath", "metric_type");
					renameKey(cfg, psEleMonSection, "qos", "qos_name");
				}
			}
					
		}
		// Removes anything left under monitors after the moves.
		cfg.remove( new String[] {"probe_schema", "monitors"});

		return cfg;
	}


	/**
	 * Copies the value first and then removes the old key. An existing key with the new name is
	 * overwritten.
	 */
	private static void renameKey(OrderedConfig cfg, String[] section, String oldKeyName, String newKeyName)
			throws NimException {
        cfg.setValue(section, newKeyName, cfg.getValue(section, oldKeyName));
		cfg.remove(section, oldKeyName);
	}
	
	
	
	
	
	// === BELOW: command line entry point. ===

    
	/**
		Translates a cfg between mondef.cfg format and probe_schema format and writes the result to another file.
	
		@param args - args[0]: "tomondef" or "toprobeschema", args[1]: The source config file, args[2]: Target config file
		@throws NimException - If any error occurs.
	 */
	public static void  main(String[] args) throws NimException {
		// printUsageAndExit ends the JVM, so a wrong argument count never reaches the lookups
		// below.
		if (args.length != 3) {
			printUsageAndExit();
		}
		String direction = args[0];
		String srcName = args[1];
		String destName = args[2];
		
		// The direction is matched ignoring case. Unlike openMondefFormat, "tomondef" translates
		// without first checking the current format.
		if (direction.equalsIgnoreCase("tomondef")) {
			OrderedConfig cfg = new OrderedConfig(srcName); 
			cfg = translateToMondefFormat(cfg);
			cfg.save(destName);
		} else if (direction.equalsIgnoreCase("toprobeschema")) {
			OrderedConfig cfg = new OrderedConfig(srcName); 
			cfg = translateToProbeSchemaFormat(cfg);
			cfg.save(destName);
		} else {
			printUsageAndExit();
		}
		
	}

	private static void printUsageAndExit() {
		System.err.println("Usage: TranslateProbeSchemaCfg  tomondef  srcfile destfile   # translates from probe_schema format to mondef format");
		System.err.println("Usage: TranslateProbeSchemaCfg  toprobeschema  srcfile destfile   # translates from mondef format to probe_schema forma");
		System.exit(1);
	}
	
		
	
}
