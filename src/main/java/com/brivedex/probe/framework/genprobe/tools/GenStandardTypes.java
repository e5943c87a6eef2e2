/*
 * Generates one Java source file per monitor type in a mondef config. run takes the nested
 * type-to-metrics map from GenPrintMetricsAsJson.gGetProbeMetricsAsMap. For each type except
 * RESOURCE it writes, in order: a package line, the class text from helperClassTemplate.txt, the
 * CTD builder text from helperCtdBuilderTemplate.txt when a CTD type is configured, one block per
 * active metric from helperAttribTemplate.txt, and a closing brace. The templates are class-loader
 * resources whose ${...} placeholders are filled by literal string replacement. The config opened
 * by the constructor serves only the per-type TypeDefinitionInfo lookups, while run reads the file
 * again for the metrics.
 */
package com.brivedex.probe.framework.genprobe.tools;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Tool to generate Java types definitions for CTDs.
 *
 **/
public class GenStandardTypes {

    /**
     * This config is read only by getBaseElementType and getCtdElementType.
     */
    private final NimConfig nimConfig;
    private final String mondefFile;
    private final String packageName;
    private final File targetDir;

    /**
     * Opening the config can throw NimException here, so a bad path fails before any output file
     * is created.
     */
    public GenStandardTypes(String mondefFilePathName, String packageName, File targetDir) throws NimException {
        mondefFile = mondefFilePathName;
        nimConfig = ProbeSchemaCfgFormatTranslator.openMondefFormat(mondefFile);
        this.packageName = packageName;
        this.targetDir = targetDir;
    } 
    
    public static void main(String[] args) throws NimException {
        // The mondef path is required; running without arguments throws
        // ArrayIndexOutOfBoundsException.
        String mondefFilePathname = args[0];
        
        String packageName = "";
        if(args.length>1) packageName = args[1];
        else{
            // Without a package argument, the last segment of the class loader root path is used.
            // "/a/b/myprobe/" splits to [..., "myprobe"], since split drops trailing empty
            // strings, giving "com.brivedex.custom.probe.myprobe.montypes".
            String resourcePath = GenStandardTypes.class.getClassLoader().getResource("").getPath();
            String[] path = resourcePath.split("/");
            String pkgName = path[path.length-1];
            packageName = "com.brivedex.custom.probe." + pkgName + ".montypes";
        }
        
        // The output directory defaults to montypes relative to the working directory. mkdir
        // creates only the last level and its result is ignored, so if the parent is missing, each
        // file open later fails and is reported per type in run.
        String outputPath = "montypes";
        if(args.length>2) outputPath = args[2];
        File targetDir = new File(outputPath);
        targetDir.mkdir();
        
        GenStandardTypes generator = new GenStandardTypes(mondefFilePathname, packageName, targetDir);
        generator.run();
    }
    
    /**
     * If the lookup throws, for example because the type has no TypeDefinitionInfo section, the
     * default "Element" is kept.
     */
    private String getBaseElementType(String typeName)
    {
        String baseElement = "Element";
        try
        {
            baseElement = nimConfig.getValueAsString(new String[] {"readonly", "monitors", typeName, "TypeDefinitionInfo"}, "base_element_type");
        }
        catch (Exception ex) {}
        return baseElement;
    }
    
    /**
     * Tries ctd_type first and falls back to CtdType only when the first is null or empty. An
     * empty result means run writes no CTD builder block for the type.
     */
    private String getCtdElementType(String typeName)
    {
        String ctdType = "";
        try
        {
            ctdType = nimConfig.getValueAsString(new String[]{"readonly", "monitors", typeName, "TypeDefinitionInfo"}, "ctd_type");
        }
        catch (Exception ex) {}
        if(StringUtils.isEmpty(ctdType))
        {
            try
            {
                ctdType = nimConfig.getValueAsString(new String[]{"readonly", "monitors", typeName, "TypeDefinitionInfo"}, "CtdType");
            }
            catch (Exception ex) {}            
        }
        return ctdType;
    }
    
    /**
     * The template is reloaded on every call. On IOException the returned text is a marker line
     * instead of a class, and run writes it into the file unchanged.
     */
    public String buildClass(String className, String baseElementName)
    {
        String classText;
        try (InputStream template = this.getClass().getClassLoader().getResourceAsStream("helperClassTemplate.txt"))
        {
            classText = IOUtils.toString(template);        
        }
        catch (IOException ex)
        {
            Logger.getLogger(GenStandardTypes.class.getName()).log(Level.SEVERE, null, ex);
            classText = "<missing class template!>\n" + ex.getStackTrace();
            return classText;
        }
            
        // String.replace is literal, not a regex, and replaces every occurrence of the
        // placeholder.
        classText = classText.replace("${type}", className);
        classText = classText.replace("${base_element_type}", baseElementName);
        return classText;
    }
    
    public String addClassCtdTypeBuilders(String className, String ctdClassName)
    {
        String classText;
        try (InputStream template = this.getClass().getClassLoader().getResourceAsStream("helperCtdBuilderTemplate.txt"))
        {
            classText = IOUtils.toString(template);
        }
        catch (IOException ex)
        {
            Logger.getLogger(GenStandardTypes.class.getName()).log(Level.SEVERE, null, ex);
            classText = "<missing class template!>\n" + ex.getStackTrace();
            return classText;
        }
            
        classText = classText.replace("${type}", className);
        classText = classText.replace("${ctd_type}", ctdClassName);
        return classText;        
    }
    
    /**
     * When a required key is absent or null, this returns an error sentence instead of code, and
     * run writes that sentence into the generated file. A null description or qos becomes an empty
     * string.
     */
    public String buildAttrib(LinkedHashMap<String, Object> values)
    {
        if(!(   values.containsKey("var_name") &&
                values.containsKey("description") &&
                values.containsKey("metric_type") &&
                values.containsKey("qos") &&
                values.containsKey("name"))) return "failed to read attributes!: " + values.toString();
                
                // The casts expect String values. A ClassCastException propagates to run's outer
                // catch, which stops generation for all remaining types.
                String var_name = (String) values.get("var_name");
                String metric_type = (String) values.get("metric_type");
                String metric_name = (String) values.get("name");
                String descr = (String) values.get("description");
                String qos = (String) values.get("qos");
        
        if(var_name == null || metric_type == null || metric_name == null) return "failed to use attributes - null attributes: " + values.toString();
        
        StringBuilder attribTemplate;
        try (InputStream template = this.getClass().getClassLoader().getResourceAsStream("helperAttribTemplate.txt"))
        {
            attribTemplate = new StringBuilder(IOUtils.toString(template));        
        }
        catch (IOException ex)
        {
            Logger.getLogger(GenStandardTypes.class.getName()).log(Level.SEVERE, null, ex);
            attribTemplate = new StringBuilder("<missing class template!>\n");
            return attribTemplate.append(ex.getStackTrace()).toString();
        }

        String attrib = attribTemplate.toString();
        // Replacements run in sequence, so a description containing the text ${metric_type} or
        // ${qos} is itself substituted by the later steps.
        attrib = attrib.replace("${metric_name}", metric_name);
        attrib = attrib.replace("${var_name}", var_name);
        // The description goes into a string literal, so its quotes and backslashes are escaped.
        attrib = attrib.replace("${description}", descr == null ? "" : StringEscapeUtils.escapeJava(descr));
        attrib = attrib.replace("${metric_type}", metric_type);
        attrib = attrib.replace("${qos}", qos == null ? "" : qos);
        return attrib;
    }

    public void run() throws NimException {
        try
        {
            
            // The unchecked cast holds because getProbeMetricsAsMap builds LinkedHashMaps at every
            // level.
            LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Object>>> metricsByType 
                = (LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Object>>>) GenPrintMetricsAsJson.gGetProbeMetricsAsMap(mondefFile);

            for(Map.Entry<String, LinkedHashMap<String, LinkedHashMap<String, Object>>> mondefItem : metricsByType.entrySet())
            {
                BufferedWriter bw = null;
                String itemTypeName = mondefItem.getKey();

                // The match is against the enum name as produced by toString in the map.
                if(itemTypeName.equals("RESOURCE"))
                {
                    System.out.println("Skipping type RESOURCE");
                    continue;
                }
                String baseElementName = getBaseElementType(itemTypeName);
                String ctdTypeName = getCtdElementType(itemTypeName);
                
                try
                {
                    // The file is named after the type, as in TypeName.java, and FileOutputStream
                    // truncates any existing file of that name.
                    File outputFile =  new File(targetDir, itemTypeName + ".java");
                    System.out.println("Generating " + outputFile.getAbsolutePath());
                    // OutputStreamWriter without a charset uses the platform default encoding.
                    bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputFile)));
                    
                    bw.write("package " + packageName + ";");
                    bw.newLine();
                    bw.newLine();
                }
                catch (Exception e)
                {
                    // This type gets no file; the next types are still generated.
                    e.printStackTrace();
                    continue;
                }

                // An IOException from here on goes to the outer catch, which ends the loop for all
                // remaining types. This differs from an open failure, which skips only the one
                // type.
                bw.write(buildClass(itemTypeName, baseElementName));
                if(!StringUtils.isEmpty(ctdTypeName)) bw.write(addClassCtdTypeBuilders(itemTypeName, ctdTypeName));

                for(Map.Entry<String, LinkedHashMap<String, Object>> monitor : mondefItem.getValue().entrySet())
                {
                    bw.write(buildAttrib(monitor.getValue()));

                    bw.newLine();
                }
                
                if(bw != null)
                {
                    try
                    {
                        // This brace closes the class opened by helperClassTemplate.txt, so that
                        // template must leave its class body open.
                        bw.write("}");
                        bw.newLine();
                        bw.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // Done is printed even after failures, because every exception above is caught and only
        // printed.
        System.out.println("Done");
    }
}
